/*
 * Edits the configuration of a DR230FLT logger and writes it to the device over BLE. The screen is
 * filled from the loggerStopData and configData intent extras. On confirm,
 * validateAndPrepareConfiguration builds loggerConfigDto, prepareParamData patches those values
 * into the configData bytes, and the block goes out in 128-byte packets, each one sent only after
 * the device acknowledges the previous offset. Without a link, connect leads through
 * onServicesDiscovered, onMtuChanged and DEVICE_SERVICES_DISCOVERED before sending. After the last
 * packet a reset command is sent, and a successful reply finishes the activity with RESULT_OK. The
 * connection and notification callbacks post messages to mHandler, handleCallBack does the work,
 * and both share the activeStop, setConfig and reConnect flags.
 */
package com.torritro.f.ch.bleLogger.main.activity

import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.smart.ble.model.bluetooth.CommonBluetoothUuid
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.base.BLEDataParse
import com.torritro.f.ch.bleLogger.base.BaseBTActivity
import com.torritro.f.ch.bleLogger.config.model.LoggerConfigDto
import com.torritro.f.ch.bleLogger.data.activity.Dr230ConfigHelper
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData
import com.torritro.f.ch.bleLogger.utils.ActivityUtil
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundIntervalUtil
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundUtil
import com.torritro.f.ch.bleLogger.utils.ConfigDateUtil
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil
import com.torritro.f.ch.bleLogger.utils.ConfigLimitAlarmDelayUtil
import com.torritro.f.ch.bleLogger.utils.ConfigTimeZoneUtil
import com.torritro.f.ch.bleLogger.utils.ConfigUnitUtil
import com.torritro.f.ch.bleLogger.utils.PickerUtils
import com.torritro.f.ch.databinding.ActivityLoggerStartDr230FltBinding
import com.torritro.f.ch.databinding.LoggerConfigAlarmDr230FltBinding
import com.torritro.f.ch.databinding.LoggerConfigBaseDr230Binding
import com.torritro.f.ch.kotlin.filelog.logD
import com.torritro.f.ch.kotlin.filelog.logE
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.appContext
import com.torritro.f.ch.kotlin.utils.gone
import com.torritro.f.ch.kotlin.utils.onClick
import com.torritro.f.ch.util.log.AppLogger
import unnamed.OnConnectListener
import unnamed.BleConnectionManager
import unnamed.BleDataUtils
import unnamed.BleDeviceListener
import unnamed.OnMtuChangedListener
import unnamed.OnServicesDiscoveredListener
import unnamed.OnLeScanListener
import kotlin.math.ceil

/**
 * DR230FLT记录仪启动配置Activity
 * 
 * 此Activity负责DR230FLT型号温湿度记录仪的参数配置与下发。
 * 
 * 配置项：
 * - 记录间隔、时区、温度单位
 * - 报警声音及报警间隔
 * - 通道1温湿度上下限、报警延迟和校准
 * - H1-H4四组温度设置
 * 
 * @see BaseBTActivity 继承自蓝牙基础Activity
 * @see LoggerDevice 记录仪设备模型
 * @see LoggerStopData 记录仪配置数据模型
 * @see LoggerConfigDto 配置数据传输对象
 * @see BleConnectionManager 蓝牙连接管理器
 */
class StartLoggerActivityDR230FLT : BaseBTActivity(), OnLeScanListener, OnMtuChangedListener,
    BleDeviceListener, OnConnectListener, OnServicesDiscoveredListener {

    /**
     * Message codes posted to mHandler by the Bluetooth callbacks and by sendData, and switched on
     * in handleCallBack, plus the packet size and the resend delay. PACKAGE_LENGTH sets both the
     * first slice in sendParamData and the offset-to-index arithmetic in RECEIVE_SET_CONFIG_DATA,
     * so changing it changes how acknowledged offsets map to packets.
     */
    companion object {
        /** 日志标签 */
        const val TAG = "StartLoggerActDR230FLT"

        /** 消息处理相关常量 */
        //设备连接成功
        private const val DEVICE_CONNECTED = 101
        //设备断开成功
        private const val DEVICE_DISCONNECTED = 102
        //设置记录仪参数通知
        private const val RECEIVE_SET_CONFIG_DATA = 103
        //设置记录仪参数时APP需要重置通知
        private const val RECEIVE_RESET_CONFIG = 104
        //服务就绪，可以通信
        private const val DEVICE_SERVICES_DISCOVERED = 105
        //重新发送设备扫描
        private const val MESSAGE_RESCAN = 106
        //接收通知消息体
        private const val MSG_EXTRA_RECEIVE_DATA = "receiveData"
        //重发
        private const val RESEND_DATA = 108

        /** 数据传输相关常量 */
        //蓝牙单次传输最大字节数
        private const val PACKAGE_LENGTH = 128
        //未收到响应时的重发延迟
        private const val RESEND_DATA_DELAY = 1000L
    }

    /** 基础配置数据 */
    //蓝牙连接的mac地址
    private lateinit var mac: String
    //记录仪设备实体
    private lateinit var device: LoggerDevice
    //二进制记录仪设置数据
    private lateinit var configData: ByteArray
    //记录仪开始记录需要参数
    private lateinit var loggerStopData: LoggerStopData

    /** 温度单位配置 */
    //上次选择的温度单位
    private lateinit var lastTempUnit: String
    //是否是摄氏度单位
    private var isLastTempC = false
    
    /** H1-H4探头开关状态 */
    /** H1探头是否启用 */
    private var isH1SetOpen = false
    /** H2探头是否启用 */
    private var isH2SetOpen = false
    /** H3探头是否启用 */
    private var isH3SetOpen = false
    /** H4探头是否启用 */
    private var isH4SetOpen = false
    
    /** 连接和状态管理 */
    private var deviceStatus = 0
    //重连次数
    private var reConnect = 0
    private var setConfigIndex = 0
    //连接状态进度框
    private var connectDialog: ProgressDialog? = null
    //发送状态进度框
    private var setConfigDialog: MaterialDialog? = null
    //是否主动停止
    private var activeStop = false
    //是否设置中
    private var setConfig = false
    
    /** 记录仪配置参数 */
    //记录仪配置实体
    private lateinit var loggerConfigDto: LoggerConfigDto

    /**
     * Assigned first in onCreate; every setup and fill method reads it, so none of them may run
     * before inflate.
     */
    private lateinit var mBinding: ActivityLoggerStartDr230FltBinding

    /**
     * Offset in the framed first packet at which sendParamData copies the parameter block; it is
     * read only there.
     */
    private  val headByte = 6

    /**
     * Activity创建时的初始化方法
     * 
     * 初始化绑定和数据加载，设置界面内容。
     * 
     * @param savedInstanceState 保存的实例状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLoggerStartDr230FltBinding.inflate(layoutInflater)
        this.setContentView(mBinding.root)
        // Must run first: it fills the lateinit fields (configData, device, loggerStopData,
        // lastTempUnit) that the pickers, the fill methods and the send path read later.
        initializeDataFromIntent()
        // Listeners are installed before any value is set, so the setText and isChecked calls in
        // initializeData fire them. The switch listener records the initial H1-H4 state, and the
        // alarm-sound watcher sets the interval row visibility.
        initializeView()
        // Fills the views from loggerStopData; the texts are shown as received, with no unit
        // conversion.
        initializeData()
    }

    /**
     * 初始化界面数据
     * 
     * 根据记录仪状态数据设置各个配置项的初始值，包括基础配置、报警配置和H1-H4探头配置。
     */
    private fun initializeData() {
        // 根据记录仪数据设置基础配置
        mBinding.containerBaseConfig.apply {
            // This fires the unit TextWatcher, which updates lastTempUnit and isLastTempC. The
            // channel 1 and H values are written afterwards by setChannel1Data and setHValues, so
            // they do not pass through updateTextViewUnit here.
            tvLoggerConfigUnit.setText(loggerStopData.unit)
            tvLoggerConfigTimeZone.setText(loggerStopData.timeZone)
            tvLoggerConfigInterval.setText(loggerStopData.loggerInterval)
            tvLoggerConfigProbeType.setText(getString(R.string.external_th_probe))
            tvLoggerConfigAlarmSound.setText(loggerStopData.alarmSound)

            // 如果禁用报警声音，隐藏间隔设置
            if (loggerStopData.alarmSound == getString(R.string.logger_export_cycle_disable)) {
                llLoggerConfigAlarmSoundInterval.visibility = View.GONE
            } else {
                tvLoggerConfigAlarmSoundInterval.setText(loggerStopData.alarmSoundInterval)
            }
        }

        // 初始化警报配置数据
        setChannel1Data()

        // 设置H1~H4界面状态
        setHValues()
    }

    /**
     * 从Intent中获取传递的数据
     * 
     * 解析配置数据、设备信息和记录仪状态，并初始化相关的实例变量和状态标志。
     */
    private fun initializeDataFromIntent() {
        // A missing extra falls back to an empty array, but prepareParamData writes offsets up to
        // 425 and sendParamData copies 128 bytes, so the send path needs a block at least that
        // long.
        configData = intent.getByteArrayExtra("configData") ?: byteArrayOf()
        // The unchecked casts throw if either Serializable extra is absent or of another type.
        device = intent.getSerializableExtra("device") as LoggerDevice
        loggerStopData = intent.getSerializableExtra("loggerStopData") as LoggerStopData
        mac = device.mac
        // Only the exact "℃" string counts as Celsius; any other unit text is treated as
        // Fahrenheit by the temperature pickers.
        isLastTempC = loggerStopData.unit == "℃"
        lastTempUnit = loggerStopData.unit
    }

    /**
     * 初始化界面控制器
     * 
     * 设置所有用户交互组件，包括导航栏、各种配置选择器、事件监听器等。
     */
    private fun initializeView() {
        setupNavigationBar()
        setupUnitConfiguration()
        setupTimeZoneConfiguration()
        setupIntervalConfiguration()
        setupAlarmConfiguration()
        // The probe type row is hidden because validateAndPrepareConfiguration always sends probe
        // type 5, whatever this row would show.
        mBinding.containerBaseConfig.llLoggerConfigProbeType.gone()

        // 初始化通道1警报设置
        setupChannel1Alarm()

        // 设置H1~H4开关监听
        setupHSwitches()

        // 初始化蓝牙连接管理器
        BleConnectionManager.initialize()
    }

    /**
     * 设置导航栏
     * 
     * 配置导航栏的标题、按钮文本和点击事件。点击确认时校验配置，
     * 设备已连接则直接发送配置，否则先建立连接。
     */
    private fun setupNavigationBar() {
        mBinding.navBar.apply {
            setTitleString(getString(R.string.logger_data_config))
            setBtnText(getString(R.string.label_confirm))
            setRightTextClickListener {
                // Nothing is sent unless every field validates. A failed check has already shown
                // its own toast and leaves setConfig unchanged.
                if (validateAndPrepareConfiguration()) {
                    // Tells the DEVICE_SERVICES_DISCOVERED branch of handleCallBack to send the
                    // configuration once a connection is ready. Without it, connecting would only
                    // close the progress dialog.
                    setConfig = true
                    val connectedAddresses = BleConnectionManager.getConnectedAddressList()

                    // A null address list is treated as "not connected", so the device is
                    // connected before anything is written.
                    if (connectedAddresses?.contains(mac) == true) {
                        // 设备已连接，直接发送配置
                        showConfigurationDialog()
                        // The progress dialog is created before the first packet so that the
                        // acknowledgement handling in handleCallBack has a dialog to update and
                        // cancel.
                        sendParamData()
                    } else {
                        // 需要建立连接
                        showConnectionDialog()
                    }
                }
            }
        }
    }

    /**
     * 设置单位配置
     * 
     * 初始化温度单位选择功能，允许用户在摄氏度和华氏度之间切换。
     */
    private fun setupUnitConfiguration() {
        mBinding.containerBaseConfig.apply {
            llLoggerConfigUnit.onClick {
                // The picker writes the chosen unit into tvLoggerConfigUnit; the watcher below
                // reacts to that text change rather than to the picker.
                PickerHelper.pickUnit(this@StartLoggerActivityDR230FLT, tvLoggerConfigUnit)
            }
            tvLoggerConfigUnit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Runs for every text change, including the initial setText in initializeData. It
                // keeps lastTempUnit and isLastTempC in step with the field and relabels every
                // temperature value.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        updateTemperatureUnit(it.toString())
                    }
                }
            })
        }
    }

    /**
     * 设置时区配置
     * 
     * 初始化时区选择功能，允许用户设置记录仪的时区。
     */
    private fun setupTimeZoneConfiguration() {
        mBinding.containerBaseConfig.llLoggerConfigTimeZone.onClick {
            PickerHelper.pickTimeZone(this, mBinding.containerBaseConfig.tvLoggerConfigTimeZone)
        }
    }

    /**
     * 设置记录间隔配置
     * 
     * 初始化记录间隔选择功能，设置数据采样的时间间隔。
     */
    private fun setupIntervalConfiguration() {
        mBinding.containerBaseConfig.llLoggerConfigInterval.onClick {
            // The picker receives bounds 1 and 120 for the interval choice;
            // validateAndPrepareConfiguration turns the chosen text back into a number.
            PickerHelper.pickInterval(this, mBinding.containerBaseConfig.tvLoggerConfigInterval, 1, 120)
        }
    }

    /**
     * 设置报警配置
     * 
     * 初始化报警相关的配置选项，包括报警声音类型和报警间隔的设置。
     */
    private fun setupAlarmConfiguration() {
        mBinding.containerBaseConfig.apply {
            llLoggerConfigAlarmSound.onClick {
                // Offers the DR230-specific sound list; the chosen label is mapped to a number
                // later in validateAndPrepareConfiguration.
                PickerUtils.onSinglePicker(this@StartLoggerActivityDR230FLT, tvLoggerConfigAlarmSound,
                    ConfigAlarmSoundUtil.getAlarmSoundListDR230(mContext))
            }
            tvLoggerConfigAlarmSound.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // For a null Editable, toString() yields "null", which never matches the
                    // disable label, so the interval row becomes visible.
                    val isDisabled = s.toString() == getString(R.string.logger_export_cycle_disable)
                    llLoggerConfigAlarmSoundInterval.visibility = if (isDisabled) View.GONE else View.VISIBLE
                }
            })
            llLoggerConfigAlarmSoundInterval.onClick {
                PickerUtils.onSinglePicker(this@StartLoggerActivityDR230FLT, tvLoggerConfigAlarmSoundInterval,
                    ConfigAlarmSoundIntervalUtil.getAlarmSoundIntervalList(mContext))
            }
        }
    }

    /**
     * 设置通道1警报配置
     * 
     * 初始化温度和湿度的警报阈值设置，包括上限、下限、延迟时间和校准的配置。
     */
    private fun setupChannel1Alarm() {
        mBinding.containerAlarmConfig.apply {
            // 温度上限设置
            llCh1AlarmTempUpperLimit.onClick {
                // lastTempUnit and isLastTempC are read at click time, so the picker follows the
                // current unit field through updateTemperatureUnit.
                PickerHelper.pickTemp(this@StartLoggerActivityDR230FLT, tvCh1AlarmTempUpperLimit, lastTempUnit, isLastTempC)
            }
            //上限延迟时间
            llCh1AlarmTempUpperLimitDelay.onClick {
                PickerHelper.pickHms(this@StartLoggerActivityDR230FLT, tvCh1AlarmTempUpperLimitDelay)
            }
            // 温度下限设置
            llCh1AlarmTempLowerLimit.onClick {
                PickerHelper.pickTemp(this@StartLoggerActivityDR230FLT, tvCh1AlarmTempLowerLimit, lastTempUnit, isLastTempC)
            }
            //下限延迟时间
            llCh1AlarmTempLowerLimitDelay.onClick {
                PickerHelper.pickHms(this@StartLoggerActivityDR230FLT, tvCh1AlarmTempLowerLimitDelay)
            }
            //校准
            llCh1AlarmTempComp.onClick {
                // The temperature calibration passes the current temperature unit with true; the
                // humidity calibration below passes "%RH" with false.
                PickerHelper.pickTempOrHumComp(this@StartLoggerActivityDR230FLT, tvCh1AlarmTempComp,lastTempUnit,true)
            }
            // 湿度上限设置
            llCh1AlarmHumUpperLimit.onClick {
                // Humidity rows always use the fixed "%RH" unit; a temperature unit change does
                // not touch them.
                PickerHelper.pickHumidity(this@StartLoggerActivityDR230FLT, tvCh1AlarmHumUpperLimit, "%RH")
            }
            //上限延迟时间
            llCh1AlarmHumUpperLimitDelay.onClick {
                PickerHelper.pickHms(this@StartLoggerActivityDR230FLT, tvCh1AlarmHumUpperLimitDelay)
            }
            // 湿度下限设置
            llCh1AlarmHumLowerLimit.onClick {
                PickerHelper.pickHumidity(this@StartLoggerActivityDR230FLT, tvCh1AlarmHumLowerLimit, "%RH")
            }
            //下限延迟时间
            llCh1AlarmHumLowerLimitDelay.onClick {
                PickerHelper.pickHms(this@StartLoggerActivityDR230FLT, tvCh1AlarmHumLowerLimitDelay)
            }
            //校准
            llCh1AlarmHumComp.onClick {
                PickerHelper.pickTempOrHumComp(this@StartLoggerActivityDR230FLT, tvCh1AlarmHumComp,"%RH",false)
            }
        }
    }

    /**
     * 设置H1-H4开关监听器
     * 
     * 初始化H1到H4四路通道的开关监听和对应的温度数值点击事件监听器。
     */
    private fun setupHSwitches() {
        // A single listener serves all four switches and picks the flag by view identity.
        // CompoundButton calls it only when the checked state actually changes, so a switch that
        // stays unchecked leaves its flag at the default false.
        val switchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            when (buttonView) {
                mBinding.containerAlarmConfig.switchLoggerConfigH1 -> isH1SetOpen = isChecked
                mBinding.containerAlarmConfig.switchLoggerConfigH2 -> isH2SetOpen = isChecked
                mBinding.containerAlarmConfig.switchLoggerConfigH3 -> isH3SetOpen = isChecked
                mBinding.containerAlarmConfig.switchLoggerConfigH4 -> isH4SetOpen = isChecked
            }
        }
        // These flags gate only the value pickers. setHValuesConfiguration reads the switches'
        // isChecked directly.
        mBinding.containerAlarmConfig.switchLoggerConfigH1.setOnCheckedChangeListener(switchListener)
        mBinding.containerAlarmConfig.switchLoggerConfigH2.setOnCheckedChangeListener(switchListener)
        mBinding.containerAlarmConfig.switchLoggerConfigH3.setOnCheckedChangeListener(switchListener)
        mBinding.containerAlarmConfig.switchLoggerConfigH4.setOnCheckedChangeListener(switchListener)

        // 设置H1~H4数值点击事件
        setupHValueClickListeners()
    }

    /**
     * 设置H1-H4数值点击监听器
     * 
     * 初始化四路通道温度设置区域的点击事件处理，根据开关状态显示相应的温度选择器。
     */
    private fun setupHValueClickListeners() {
        // The cast holds because this listener is registered only on the four tvHxValue TextViews.
        val clickListener = View.OnClickListener { view ->
            val targetView = view as TextView
            // A click on a value whose switch is off does nothing, so a disabled H value can only
            // change when its switch is turned on.
            val isSetActive = when (targetView) {
                mBinding.containerAlarmConfig.tvH1Value -> isH1SetOpen
                mBinding.containerAlarmConfig.tvH2Value -> isH2SetOpen
                mBinding.containerAlarmConfig.tvH3Value -> isH3SetOpen
                mBinding.containerAlarmConfig.tvH4Value -> isH4SetOpen
                else -> false
            }
            if (isSetActive) {
                // The unit is read from the unit field at click time, which matches lastTempUnit
                // once the unit watcher has run.
                val currentUnit = mBinding.containerBaseConfig.tvLoggerConfigUnit.text.toString()
                val isCelsius = currentUnit == "℃"
                // The picker gets the range 20 to 45. The later relabelling in updateTextViewUnit
                // checks these fields against its default -196 to 150 range instead.
                PickerHelper.pickTempWithRange(this, targetView, currentUnit, isCelsius,20,45)
            }
        }

        mBinding.containerAlarmConfig.apply {
            tvH1Value.setOnClickListener(clickListener)
            tvH2Value.setOnClickListener(clickListener)
            tvH3Value.setOnClickListener(clickListener)
            tvH4Value.setOnClickListener(clickListener)
        }
    }

    /**
     * 发送蓝牙数据
     * 
     * 将字节数组数据通过蓝牙发送到指定设备，并启动重发机制以确保数据传输的可靠性。
     * 
     * @param address MAC地址
     * @param data 要发送的字节数组
     * @return 发送是否成功
     */
    private fun sendData(address: String, data: ByteArray): Boolean {
        // Writes go to characteristic Ff02 of service Ff00. The replies come back as notifications
        // on Ff01, which onMtuChanged enables.
        logD("send data -> " + BleDataUtils.bytesToHex(data), Companion.TAG)
        val result = BleConnectionManager.writeCharacteristic(
            address, CommonBluetoothUuid.uuidFf00.uuid.toString(),
            CommonBluetoothUuid.uuidFf02.uuid.toString(), data
        )
        logD("发送 -> $result", Companion.TAG)
        // An accepted write schedules RESEND_DATA with the same bytes after 1000 ms.
        // onCharacteristicChanged and DEVICE_DISCONNECTED remove it. Because the resend calls
        // sendData again, the packet is repeated every second until a notification arrives or the
        // link drops.
        if (result) {
            val message = Message()
            message.what = RESEND_DATA
            message.obj = data
            mHandler.sendMessageDelayed(message, RESEND_DATA_DELAY)
        }
        // False means the manager did not accept the write and no resend was scheduled; every
        // caller then disconnects.
        return result
    }

    /**
     * 发送参数配置数据
     * 
     * 准备配置参数数据并发送第一个数据包，后续数据包在收到设备响应后继续发送；发送失败时断开连接。
     */
    private fun sendParamData() {
        // The configData bytes must be patched before the first slice is taken, because later
        // packets are cut from the same, already modified array.
        prepareParamData()

        val dataPackage = ByteArray(PACKAGE_LENGTH)
        // The first packet is bytes 0 to 127; the device's acknowledgement of offset 0 triggers
        // the next slice in handleCallBack.
        System.arraycopy(configData, 0, dataPackage, 0, PACKAGE_LENGTH)
        // Offset 0 is passed with the data, matching the nextOffset argument used for later
        // packets.
        val block = BLEDataParse.generateSetParamData(dataPackage, 0)
        val sendData = BLEDataParse.appendHeader(block, 8)
        // The parameter block is copied into the framed array at headByte.
        System.arraycopy(block, 0, sendData, headByte, block.size)

        // On failure the toast appears only when no stop is under way. Setting activeStop before
        // disconnecting makes the later DEVICE_DISCONNECTED close the dialogs instead of
        // reconnecting.
        if (!sendData(mac, sendData)) {
            if (!activeStop) Toast.makeText(mActivity, R.string.toast_send_error, Toast.LENGTH_SHORT).show()
            setConfigDialog?.cancel()
            activeStop = true
            BleConnectionManager.disconnect(mac)
        }
    }

    /**
     * 准备配置参数数据
     * 
     * 将用户输入的各种配置参数转换为字节格式，填充到配置数据字节数组中。
     */
    private fun prepareParamData() {

        //时间显示格式，探头通道数量，单位
        var temp: Int = loggerConfigDto.unit
        // Byte 33 is rebuilt as unit * 8 plus three bits kept from its current string form
        // (characters 7, 6 and 5 weighted 1, 2 and 4), plus the fixed 160. For example, unit 1
        // with kept characters "1", "0", "1" gives 8 + 1 + 0 + 4 + 160 = 173.
        temp = temp * 8
        val unitBit = BleDataUtils.byteToString(configData[33]).substring(7, 8)
        temp += BleDataUtils.parseInt(unitBit, 2)
        val hourDisBit = BleDataUtils.byteToString(configData[33]).substring(6, 7)
        temp += BleDataUtils.parseInt(hourDisBit, 2) * 2
        val tempChannelBit = BleDataUtils.byteToString(configData[33]).substring(5, 6)
        temp += BleDataUtils.parseInt(tempChannelBit, 2) * 4
        temp += 160
        configData[33] = BleDataUtils.intToByte(temp)

        //探头类型
        var temp1: Int = loggerConfigDto.probeType
        // The first four characters of byte 35's string form are kept as the high nibble and
        // probeType is added. With "0010" and probe type 5, this gives 2 * 16 + 5 = 37.
        val probeBit = BleDataUtils.byteToString(configData[35]).substring(0, 4)
        temp1 += BleDataUtils.parseInt(probeBit, 2) * 16
        configData[35] = BleDataUtils.intToByte(temp1)

        //时区
        val temp2: Int = loggerConfigDto.timeZone
        configData[36] = BleDataUtils.intToByte(temp2)

        //设置开始记录时间
        val timeBCD = ConfigDateUtil.setTime(mBinding.containerBaseConfig.tvLoggerConfigTimeZone.text.toString())
        // The time from ConfigDateUtil.setTime, computed for the selected time zone text, is
        // written from offset 40 onward, for as many bytes as it returns.
        System.arraycopy(timeBCD, 0, configData, 40, timeBCD.size)

        //记录间隔
        val byteInterval = ConfigIntervalUtil.getByteInterval(loggerConfigDto.logInterval)
        // Each two-byte field is written in the order returned by its util: index 0 goes to the
        // lower offset.
        configData[76] = byteInterval[0]
        configData[77] = byteInterval[1]

        //内部温度校准
        val ch1TempComp = ConfigAlarmLimitUtil.getByteAlarmLimit2(loggerConfigDto.ch1TempComp)
        configData[78] = ch1TempComp[0]
        configData[79] = ch1TempComp[1]

        //通道1温度上限
        val byteAlarmLimit1 = ConfigAlarmLimitUtil.getByteAlarmLimit(loggerConfigDto.temUpLimit1)
        configData[84] = byteAlarmLimit1[0]
        configData[85] = byteAlarmLimit1[1]

        //通道1温度下限
        val byteAlarmLimit2 = ConfigAlarmLimitUtil.getByteAlarmLimit(loggerConfigDto.temLowLimit1)
        configData[86] = byteAlarmLimit2[0]
        configData[87] = byteAlarmLimit2[1]

        //通道1温度上限延迟
        val byteTemUpAlarmDelay = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(loggerConfigDto.temUpAlarmDelay1)
        configData[100] = byteTemUpAlarmDelay[0]
        configData[101] = byteTemUpAlarmDelay[1]

        //通道1温度下限延迟
        val byteTemLowAlarmDelay = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(loggerConfigDto.temLowAlarmDelay1)
        configData[102] = byteTemLowAlarmDelay[0]
        configData[103] = byteTemLowAlarmDelay[1]

        //通道1湿度上限
        val byteHumAlarmLimit1 = ConfigAlarmLimitUtil.getByteAlarmLimit(loggerConfigDto.humUpLimit1)
        configData[112] = byteHumAlarmLimit1[0]
        configData[113] = byteHumAlarmLimit1[1]

        //通道1湿度下限
        val byteHumAlarmLimit2 = ConfigAlarmLimitUtil.getByteAlarmLimit(loggerConfigDto.humLowLimit1)
        configData[114] = byteHumAlarmLimit2[0]
        configData[115] = byteHumAlarmLimit2[1]

        //通道1湿度上限延迟
        val byteHumUpAlarmDelay = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(loggerConfigDto.humUpAlarmDelay1)
        configData[120] = byteHumUpAlarmDelay[0]
        configData[121] = byteHumUpAlarmDelay[1]

        //通道1湿度下限延迟
        val byteHumLowAlarmDelay = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(loggerConfigDto.humLowAlarmDelay1)
        configData[122] = byteHumLowAlarmDelay[0]
        configData[123] = byteHumLowAlarmDelay[1]

        //报警声音
        configData[124] = BleDataUtils.intToByte(loggerConfigDto.alarmSound)

        //报警间隔
        configData[125] = BleDataUtils.intToByte(loggerConfigDto.alarmSoundInterval / 5)

        //内部湿度校准
        val ch1HumComp = ConfigAlarmLimitUtil.getByteAlarmLimit2(loggerConfigDto.ch1HumComp)
        configData[94] = ch1HumComp[0]
        configData[95] = ch1HumComp[1]

        // The confirm path sets probeType to 5 in validateAndPrepareConfiguration, so the H1-H4
        // block is written on each send from that path.
        if (loggerConfigDto.probeType == 5){

            //H1
            val h1Data = ConfigAlarmLimitUtil.getByteAlarmLimit2(loggerConfigDto.h1)
            // The H slots are not in H order: H1 goes to 416-417 and H2 to 414-415, H3 to 424-425
            // and H4 to 422-423.
            configData[416] = h1Data[0]
            configData[417] = h1Data[1]

            //H2
            val h2Data = ConfigAlarmLimitUtil.getByteAlarmLimit2(loggerConfigDto.h2)
            configData[414] = h2Data[0]
            configData[415] = h2Data[1]

            //H3
            val h3Data = ConfigAlarmLimitUtil.getByteAlarmLimit2(loggerConfigDto.h3)
            configData[424] = h3Data[0]
            configData[425] = h3Data[1]

            //H4
            val h4Data = ConfigAlarmLimitUtil.getByteAlarmLimit2(loggerConfigDto.h4)
            configData[422] = h4Data[0]
            configData[423] = h4Data[1]

        }

        // Logs the whole block in 16-byte rows; the inclusive range is clipped on the last row.
        // With 430 bytes, the last row starts at 416 and ends at 429.
        var i = 0;
        while (i < configData.size) {
            var end = i + 15;
            if (end >= configData.size) {
                end = configData.size - 1
            }
            val temp = configData.slice(IntRange(i, end))

            logD("configData[" + i + "] = " + ByteUtil.getHexString(temp.toByteArray()), Companion.TAG)
            i += 16;
        }


    }

    /**
     * 设置通道1报警数据
     * 
     * 将记录仪当前的温湿度上下限、报警延迟时间和校准值设置到对应的文本视图中显示。
     */
    private fun setChannel1Data() {
        // The loggerStopData strings already carry their units. They are written as received and
        // only parsed back to numbers at validation.
        mBinding.containerAlarmConfig.apply {
            tvCh1AlarmTempUpperLimit.setText(loggerStopData.high1TempLimit)
            tvCh1AlarmTempUpperLimitDelay.setText(loggerStopData.high1TempLimitDelay)
            tvCh1AlarmTempLowerLimit.setText(loggerStopData.low1TempLimit)
            tvCh1AlarmTempLowerLimitDelay.setText(loggerStopData.low1TempLimitDelay)
            tvCh1AlarmHumUpperLimit.setText(loggerStopData.high1HumLimit)
            tvCh1AlarmHumUpperLimitDelay.setText(loggerStopData.high1HumLimitDelay)
            tvCh1AlarmHumLowerLimit.setText(loggerStopData.low1HumLimit)
            tvCh1AlarmHumLowerLimitDelay.setText(loggerStopData.low1HumLimitDelay)

            //校准
            tvCh1AlarmTempComp.setText(loggerStopData.ch1TempCompStr)
            tvCh1AlarmHumComp.setText(loggerStopData.ch1HumCompStr)
        }
    }

    /**
     * 设置H1-H4界面状态
     * 
     * 值不含"--"时打开对应开关，并显示H1-H4的数值。
     */
    private fun setHValues() {
        mBinding.containerAlarmConfig.apply {
            // A value containing "--" means disabled, so its switch is left off. Setting isChecked
            // fires switchListener, which syncs the isHxSetOpen flag that gates the value picker.
            switchLoggerConfigH1.isChecked = !loggerStopData.h1.contains("--")
            switchLoggerConfigH2.isChecked = !loggerStopData.h2.contains("--")
            switchLoggerConfigH3.isChecked = !loggerStopData.h3.contains("--")
            switchLoggerConfigH4.isChecked = !loggerStopData.h4.contains("--")
            // The text is shown even for disabled entries; setHValuesConfiguration later ignores
            // any value whose switch is off or which contains "--".
            tvH1Value.setText(loggerStopData.h1.toString())
            tvH2Value.setText(loggerStopData.h2.toString())
            tvH3Value.setText(loggerStopData.h3.toString())
            tvH4Value.setText(loggerStopData.h4.toString())
        }
    }

    /**
     * 解析时间字符串
     * 
     * 将包含小时和分钟的时间字符串解析为独立的小时和分钟数值。
     * 
     * @param time 包含小时和分钟信息的时间字符串
     * @return TimeComponents 包含小时和分钟的数据对象
     */
    private fun parseTimeString(time: String): TimeComponents {
        // Takes the two characters before the localized hour and minute markers, trimmed. If the
        // markers were "H" and "M", "12H05M" would give 12 and 5. The call throws when a marker is
        // missing or too near the start, or when the characters are not digits.
        val hour = time.substring(time.indexOf(getString(R.string.logger_hour)) - 2,
            time.indexOf(getString(R.string.logger_hour))).trim().toInt()
        val minute = time.substring(time.indexOf(getString(R.string.logger_minute)) - 2,
            time.indexOf(getString(R.string.logger_minute))).trim().toInt()
        return TimeComponents(hour, minute)
    }

    /**
     * Hours and minutes as parsed by parseTimeString.
     */
    data class TimeComponents(val hours: Int, val minutes: Int)

    /**
     * 处理设置提交时的连接对话框
     * 
     * 显示连接进度对话框，并通过蓝牙管理器建立与设备的连接。
     */
    private fun showConnectionDialog() {
        val dialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.pd_logger_message))
            // Outside touches cannot dismiss the dialog; the back key cancels the connection
            // through onBackPressed.
            setCanceledOnTouchOutside(false)
            show()
        }
        connectDialog = dialog
        /**
         * Resets the counter so this attempt gets all three automatic reconnects in
         * DEVICE_DISCONNECTED.
         */
        reConnect = 0
        /**
         * The result arrives through onConnectionStateChange, then onServicesDiscovered and
         * onMtuChanged. Sending starts in the DEVICE_SERVICES_DISCOVERED branch because setConfig
         * is set.
         */
        BleConnectionManager.connect(mac)
    }

    /**
     * 显示配置发送对话框
     * 
     * 显示配置数据发送进度对话框，并处理用户取消操作。
     */
    private fun showConfigurationDialog() {
        // Dismisses any earlier dialog first, so repeated confirms do not stack progress dialogs.
        setConfigDialog?.dismiss()
        setConfigDialog = MaterialDialog.Builder(this)
            .title(R.string.dialog_logger_title_config)
            .content(R.string.dialog_logger_content_config)
            .progress(false, 100, true)
            .cancelable(false)
            .negativeText(R.string.label_cancel)
            .onNegative { dialog, _ ->
                dialog.cancel()
                // connectDialog is reused to show the cancelling message. When the device was
                // already connected, no connection dialog was created and nothing is shown.
                connectDialog?.setMessage(getString(R.string.toast_logger_cancel_send))
                connectDialog?.show()
                BleConnectionManager.disconnect(mac)
                // activeStop is set after disconnect is called. This still takes effect because
                // onConnectionStateChange posts DEVICE_DISCONNECTED with a 1000 ms delay, so the
                // reconnect check sees the flag.
                activeStop = true
            }
            .show()
    }

    /**
     * 验证和准备配置参数
     * 
     * 验证用户输入的各项配置参数，并将其转换为记录仪配置对象。
     * 
     * @return 验证是否成功
     */
    private fun validateAndPrepareConfiguration(): Boolean {
        // A fresh DTO on every confirm, so values from an earlier, failed attempt cannot leak into
        // this one.
        loggerConfigDto = LoggerConfigDto()
        mBinding.containerBaseConfig.apply {
            //记录间隔时间
            val interval = ConfigIntervalUtil.getIntIntervalNFC(
                this@StartLoggerActivityDR230FLT,
                tvLoggerConfigInterval.text.toString()
            )
            // A non-positive result from getIntIntervalNFC means the interval text was not
            // accepted; the whole confirm is rejected.
            if (interval <= 0) {
                Toast.makeText(this@StartLoggerActivityDR230FLT, R.string.toast_logger_interval, Toast.LENGTH_SHORT).show()
                return false
            }
            loggerConfigDto.logInterval = interval

            //时区
            loggerConfigDto.timeZone = ConfigTimeZoneUtil.getIntTimezone(tvLoggerConfigTimeZone.text.toString())

            //单位
            val unit = tvLoggerConfigUnit.text.toString()
            loggerConfigDto.unit =ConfigUnitUtil.getIntUnit(unit)
            // Fixed here, so the hidden probe type row never affects what is sent. It also enables
            // the H1-H4 block in prepareParamData.
            loggerConfigDto.probeType = 5

            //报警声音
            val alarmSound = tvLoggerConfigAlarmSound.text.toString()
            loggerConfigDto.alarmSound = ConfigAlarmSoundUtil.getIntAlarmSound(
                this@StartLoggerActivityDR230FLT,
                alarmSound,
                loggerStopData.protocolVersion.toInt()
            )

            //报警间隔时间
            loggerConfigDto.alarmSoundInterval = if (alarmSound == getString(R.string.logger_export_cycle_disable)) {
                0
            } else {
                val alarmSoundInterval = tvLoggerConfigAlarmSoundInterval.text.toString()
                ConfigAlarmSoundIntervalUtil.getIntAlarmSoundInterval(this@StartLoggerActivityDR230FLT, alarmSoundInterval)
            }

            //通道1
            if (!setChannel1Limits(unit)) return false

            //通道1湿度
            if (!setChannel1HumidityLimits()) return false

            //通道h1-h4

            if (!setHValuesConfiguration(unit)) return false
        }
        return true
    }


    /**
     * 校验已启用的H1-H4数值按顺序不递减
     * 
     * @param list (序号, 是否启用, 数值) 列表
     * @return 校验是否通过
     */
    fun checkH1ToH4Valid(list: List<Triple<Int, Boolean, Double>>): Boolean {
        // 筛选所有启用的元素
        val enabledList = list.filter { it.second }

        // 如果只剩一个或没有，不用检查
        if (enabledList.size <= 1) return true

        // Only neighbours within the enabled list are compared, so disabled entries are skipped
        // and equal values pass. With H1 = 25 on, H2 off and H3 = 22 on, 25 is compared with 22
        // and the check fails, naming 1 and 3.
        for (i in 0 until enabledList.size - 1) {
            val curr = enabledList[i]
            val next = enabledList[i + 1]

            if (curr.third > next.third) {
                // The toast text takes the two H numbers, not list positions.
                val format = appContext.getString(R.string.temp_limit_compare, curr.first, next.first)
                Toast.makeText(this, format, Toast.LENGTH_SHORT).show()
                return false
            }
        }
        return true
    }


    /**
     * 设置通道1温度限制
     * 
     * 获取并设置通道1的温度上下限阈值，包括延时设置。
     * 
     * @param unit 温度单位
     * @return 验证是否成功
     */
    private fun setChannel1Limits(unit: String): Boolean {
        val alarm = mBinding.containerAlarmConfig
        loggerConfigDto.apply {
            // Limits are parsed with the unit shown in the unit field, so the numbers are in that
            // unit.
            temUpLimit1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(alarm.tvCh1AlarmTempUpperLimit.text.toString(), unit)
            temUpAlarmDelay1 = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(this@StartLoggerActivityDR230FLT,
                alarm.tvCh1AlarmTempUpperLimitDelay.text.toString())
            temLowLimit1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(alarm.tvCh1AlarmTempLowerLimit.text.toString(), unit)
            temLowAlarmDelay1 = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(this@StartLoggerActivityDR230FLT,
                alarm.tvCh1AlarmTempLowerLimitDelay.text.toString())

            // Equal limits are rejected as well, for example 25 and 25. The delays are parsed
            // before this check, and the calibration only after it.
            if (loggerConfigDto.temLowLimit1 >= loggerConfigDto.temUpLimit1) {
                Toast.makeText(this@StartLoggerActivityDR230FLT, R.string.toast_logger_set_temp_limit, Toast.LENGTH_SHORT).show()
                return false
            }

            // A leading "+" from the calibration display is removed before parsing; a "-" is kept.
            ch1TempComp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(alarm.tvCh1AlarmTempComp.text.toString().replace("+", ""), unit)
        }
        return true
    }

    /**
     * 设置通道1湿度限制
     * 
     * 获取并设置通道1的湿度上下限阈值，包括延时设置。
     * 
     * @return 验证是否成功
     */
    private fun setChannel1HumidityLimits(): Boolean {
        val alarm = mBinding.containerAlarmConfig
        loggerConfigDto.apply {
            // Humidity values always use "%RH", whatever the temperature unit is.
            humUpLimit1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(alarm.tvCh1AlarmHumUpperLimit.text.toString(), "%RH")
            humUpAlarmDelay1 = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(this@StartLoggerActivityDR230FLT,
                alarm.tvCh1AlarmHumUpperLimitDelay.text.toString())
            humLowLimit1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(alarm.tvCh1AlarmHumLowerLimit.text.toString(), "%RH")
            humLowAlarmDelay1 = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(this@StartLoggerActivityDR230FLT,
                alarm.tvCh1AlarmHumLowerLimitDelay.text.toString())

            // The same strict rule as for temperature: the lower limit must stay below the upper.
            if (loggerConfigDto.humLowLimit1 >= loggerConfigDto.humUpLimit1) {
                Toast.makeText(this@StartLoggerActivityDR230FLT, R.string.toast_logger_set_hum_limit, Toast.LENGTH_SHORT).show()
                return false
            }

            ch1HumComp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(alarm.tvCh1AlarmHumComp.text.toString().replace("+", ""), "%RH")
        }
        return true
    }

    /**
     * 设置H1-H4配置值
     * 
     * 获取并验证H1-H4四路通道的温度设置值。
     * 
     * @param unit 温度单位
     * @return 验证是否成功
     */
    private fun setHValuesConfiguration(unit: String): Boolean {
        val alarm = mBinding.containerAlarmConfig
        // run returns the ordering check's result, so the confirm fails if any enabled pair
        // decreases.
        return loggerConfigDto.run {

            // H1
            val h1Value = alarm.tvH1Value.text.toString()
            // Disabled means the switch is off or the text contains "--". That includes values
            // updateTextViewUnit replaced with "--" for being out of range. Such entries are
            // stored as Dr230ConfigHelper's invalidTemp.
            val shouldUseInvalidH1 = !alarm.switchLoggerConfigH1.isChecked || h1Value.contains("--")
            h1 = if (shouldUseInvalidH1) {
                Dr230ConfigHelper.INSTANCE.invalidTemp
            } else {
                ConfigAlarmLimitUtil.getDoubleAlarmLimit(h1Value, unit)
            }

            // H2
            val h2Value = alarm.tvH2Value.text.toString()
            val shouldUseInvalidH2 = !alarm.switchLoggerConfigH2.isChecked || h2Value.contains("--")
            h2 = if (shouldUseInvalidH2) {
                Dr230ConfigHelper.INSTANCE.invalidTemp
            } else {
                ConfigAlarmLimitUtil.getDoubleAlarmLimit(h2Value, unit)
            }

            // H3
            val h3Value = alarm.tvH3Value.text.toString()
            val shouldUseInvalidH3 = !alarm.switchLoggerConfigH3.isChecked || h3Value.contains("--")
            h3 = if (shouldUseInvalidH3) {
                Dr230ConfigHelper.INSTANCE.invalidTemp
            } else {
                ConfigAlarmLimitUtil.getDoubleAlarmLimit(h3Value, unit)
            }

            // H4
            val h4Value = alarm.tvH4Value.text.toString()
            val shouldUseInvalidH4 = !alarm.switchLoggerConfigH4.isChecked || h4Value.contains("--")
            h4 = if (shouldUseInvalidH4) {
                Dr230ConfigHelper.INSTANCE.invalidTemp
            } else {
                ConfigAlarmLimitUtil.getDoubleAlarmLimit(h4Value, unit)
            }

            // 构造 (序号, 是否启用, 数值) 列表
            val limitList = listOf(
                Triple(1, !shouldUseInvalidH1, h1),
                Triple(2, !shouldUseInvalidH2, h2),
                Triple(3, !shouldUseInvalidH3, h3),
                Triple(4, !shouldUseInvalidH4, h4)
            )

            // Only enabled entries take part in the ordering check, via the Boolean in each
            // Triple.
            checkH1ToH4Valid(limitList)
        }
    }


    /**
     * 所有设置返回值处理方法
     * <p>
     * 处理连接成功、断开重连、配置数据分包发送、复位结果、服务就绪后下发配置以及超时重发。
     */
    override fun handleCallBack(msg: Message) {
        when (msg.what) {
            // Closes the connecting dialog and resets retries. Sending still waits for the
            // DEVICE_SERVICES_DISCOVERED message posted from onMtuChanged.
            DEVICE_CONNECTED -> {
                // 关闭连接对话框
                connectDialog?.dismiss()
                reConnect = 0
            }

            DEVICE_DISCONNECTED -> {
                val device = msg.obj as BluetoothDevice
                // A pending resend is dropped because the link it would write to is gone.
                mHandler.removeMessages(RESEND_DATA)
                //非主动断开时尝试重连
                if (!activeStop) {
                    // Up to three reconnects: disconnects seen with a counter of 0, 1 or 2
                    // reconnect, and the next one toasts a failure and gives up.
                    if (reConnect < 3) {
                        //重连
                        BleConnectionManager.connect(device.address)
                        reConnect++
                        connectDialog?.setMessage(getString(R.string.pd_logger_reconnect))
                    } else {
                        reConnect = 0
                        connectDialog?.dismiss()
                        Toast.makeText(this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    try {
                        Thread.sleep(1000)
                        // On an intentional stop, both dialogs are closed and the counter reset;
                        // there is no reconnect.
                        connectDialog?.dismiss()
                        setConfigDialog?.dismiss()
                        reConnect = 0
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                }
            }


            //发送配置数据
            RECEIVE_SET_CONFIG_DATA -> {
                // A null address ends handling; an acknowledgement without a bundle is logged and
                // ignored.
                val mac = msg.obj as String? ?: return
                val bundle = msg.data ?: run {
                    logE("has no received data!", Companion.TAG); return
                }
                val btData = bundle.getByteArray("receiveData")
                logD("generated data -> " + BleDataUtils.bytesToHex(btData), Companion.TAG)
                // At least 9 bytes are needed, because bytes 7 and 8 carry the acknowledged
                // offset.
                if (btData == null || btData.size < 9) {
                    logE("generated data error", Companion.TAG)
                    return
                }
                // data[7..8]为已写入成功的数据偏移
                val temp = BleDataUtils.bytesToInt(btData.copyOfRange(7, 9))
                //总条数
                val dataSize = (configData.size + PACKAGE_LENGTH - 1) / PACKAGE_LENGTH
                // 下一包数据的起始偏移
                val nextOffset = temp + PACKAGE_LENGTH
                // 当前发送成功的索引
                val curSucIndex = nextOffset / PACKAGE_LENGTH
                // With 430 bytes, dataSize is (430 + 127) / 128 = 4. An acknowledgement of 0 gives
                // nextOffset 128, index 1, and a full packet. Acknowledging 256 gives nextOffset
                // 384, index 3 (the last), and 430 - 384 = 46 bytes. Acknowledging 384 gives index
                // 4, equal to dataSize, so the reset follows.
                if (curSucIndex == dataSize) {
                    // 写入成功 发送重置指令
                    setConfigDialog?.setProgress(99)
                    // The reset is command 0xC0 with payload 2. onCharacteristicChanged forwards
                    // the reply only when byte 4 is 0xC0 and byte 5 is 2.
                    val data = BLEDataParse.generateBleData(0xc0, byteArrayOf(2))
                    val sendData = BLEDataParse.appendHeader(data, 8)
                    if (sendData(mac, sendData)) {
                        setConfigDialog?.setContent(R.string.dialog_logger_content_reset)
                    } else {
                        // If the reset write fails, the dialog is cancelled without disconnecting,
                        // and no resend is scheduled.
                        setConfigDialog?.setContent(R.string.dialog_logger_content_reset_fail)
                        setConfigDialog?.cancel()
                    }
                } else {
                    // Every packet is 128 bytes except the final one, which takes the remainder
                    // from nextOffset.
                    val nextSendPackSize =
                        if (curSucIndex == dataSize - 1) configData.size - nextOffset else PACKAGE_LENGTH
                    logD("nextSendPackSize -> $nextSendPackSize curSucIndex -> $curSucIndex configData = ${configData.size}")
                    val progress = temp * 100 / (dataSize + 1)
                    setConfigDialog?.incrementProgress(progress)
                    val dataByte = ByteArray(nextSendPackSize)
                    // Each packet is cut from the same patched configData at the offset that
                    // follows the acknowledged one.
                    System.arraycopy(configData, nextOffset, dataByte, 0, nextSendPackSize)
                    val sendData = BLEDataParse.generateSetParamData(dataByte, nextOffset)
                    val byteData = BLEDataParse.appendHeader(sendData, 8)
                    // Same failure handling as in sendParamData: toast unless stopping, cancel the
                    // dialog, mark the stop, then disconnect.
                    if (!sendData(mac, byteData)) {
                        if (!activeStop) Toast.makeText(mActivity, R.string.toast_send_error, Toast.LENGTH_SHORT).show()
                        setConfigDialog?.cancel()
                        activeStop = true
                        BleConnectionManager.disconnect(mac)
                    }
                }
            }

            //返回复位结果
            RECEIVE_RESET_CONFIG -> {
                val mac = msg.obj as String? ?: return
                val bundle = msg.data
                if (bundle == null) {
                    AppLogger.e(Companion.TAG, "has no received data!")
                    return
                }
                val btData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA)
                logD("generated data -> " + BleDataUtils.bytesToHex(btData), Companion.TAG)
                // Parses the status reply for this address; only extended command 2 is acted on
                // below.
                val config = BLEDataParse.getConfigStatusFromBytes(btData, mac)
                // The dialog closes whatever the outcome, so a failed reset leaves only the toast.
                setConfigDialog?.setProgress(100)
                setConfigDialog?.cancel()
                // On success the caller receives RESULT_OK and this screen closes. On failure the
                // screen stays open, and the user can confirm again.
                if (config.extenedCommand == 2) {
                    if (config.isResult) {
                        Toast.makeText(mContext, R.string.toast_logger_config_sync_ok, Toast.LENGTH_SHORT).show()
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        Toast.makeText(this, R.string.dialog_logger_content_reset_fail, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            DEVICE_SERVICES_DISCOVERED -> {
                // Posted 400 ms after onMtuChanged has enabled notifications, so replies to the
                // first packet can be received.
                val device = msg.obj as BluetoothDevice
                // 关闭连接对话框，设置中则发送配置数据
                connectDialog?.dismiss()
                if (setConfig) {
                    // Setting activeStop here means no later disconnect triggers a reconnect. It
                    // also stops sendParamData from showing its failure toast.
                    activeStop = true
                    setConfigDialog?.dismiss()
                    // Builds the same dialog as showConfigurationDialog, but its cancel
                    // disconnects the address of the device that became ready.
                    setConfigDialog = MaterialDialog.Builder(this).title(R.string.dialog_logger_title_config).content(
                        R.string.dialog_logger_content_config).progress(false, 100, true).cancelable(false).negativeText(R.string.label_cancel)
                        .onNegative { dialog, _ ->
                            dialog.cancel()
                            connectDialog?.setMessage(getString(R.string.toast_logger_cancel_send))
                            connectDialog?.show()
                            BleConnectionManager.disconnect(device.address)
                            activeStop = true
                        }.show()
                    sendParamData()
                }
            }
            RESEND_DATA -> {
                // The bytes resent are those of the last accepted write. They go to
                // loggerStopData.mac, and sendData schedules the next retry again.
                val data = msg.obj as ByteArray
                AppLogger.e(Companion.TAG, "重发！")
                sendData(loggerStopData.mac, data)
            }
        }
    }

    /**
     * 更新温度单位
     */
    private fun updateTemperatureUnit(tempUnit: String) {
        mBinding.containerAlarmConfig.apply {
            // Only the exact "℃" string counts as Celsius; the flags feed the channel 1
            // temperature pickers.
            val isC = "℃" == tempUnit
            isLastTempC = isC
            lastTempUnit = tempUnit

            // 更新 TextView 单位
            tvCh1AlarmTempUpperLimit.updateTextViewUnit(tempUnit)
            tvCh1AlarmTempLowerLimit.updateTextViewUnit(tempUnit)
            tvCh1AlarmTempComp.updateTextViewUnit(tempUnit)

            // The channel 2 views in the shared alarm layout are relabelled as well.
            tvCh2AlarmTempUpperLimit.updateTextViewUnit(tempUnit)
            tvCh2AlarmTempLowerLimit.updateTextViewUnit(tempUnit)
            tvCh2AlarmTempComp.updateTextViewUnit(tempUnit)

            // The H values are relabelled too; one that falls outside the default range becomes
            // "--" and is treated as disabled at validation.
            tvH1Value.updateTextViewUnit(tempUnit)
            tvH2Value.updateTextViewUnit(tempUnit)
            tvH3Value.updateTextViewUnit(tempUnit)
            tvH4Value.updateTextViewUnit(tempUnit)
        }
    }

    /**
     * Values are not converted: the number is kept, range-checked and relabelled. For Fahrenheit
     * the bounds become (-196 * 1.8 + 32).toInt() = -320 and ceil(150 * 1.8 + 32) = 302. Switching
     * "30.5℃" to ℉ gives "30.5 ℉"; "25℃" gives "25.0 ℉".
     */
    private fun TextView.updateTextViewUnit(tempUnit: String, minTemp:Int = -196, maxTemp:Int = 150) {
        val raw = text.toString()
        // Empty or blank fields are left as they are.
        if (raw.isBlank()) return

        // 替换单位
        if (raw.contains("--")) {
            // 替换可能出现的单位符号
            val replaced = raw.replace("℃", tempUnit).replace("℉", tempUnit)
            // A "--" placeholder only has its unit symbol swapped, so "--℃" becomes "--℉".
            text = replaced
        } else {
            val isCelsius = tempUnit == "℃"

            // 去掉单位后的数字部分（可能带符号，如 +15.5）
            val numberText = raw.replace("℃", "")
                .replace("℉", "")
                .trim()
            // Any sign is stripped and a leading "-" reapplied, so "+15.5" gives 15.5 and "-3"
            // gives -3. toFloat throws if anything other than digits, a sign and a decimal point
            // is left.
            val hasPlusSign = !numberText.startsWith("-")

            val value = numberText.replace("[+-]".toRegex(), "").toFloat()
            val value1 = if (!hasPlusSign) -value else value

            // 按当前单位的范围校验数值，超出范围显示 --
            val convertedValue = if (isCelsius) {
                // 摄氏
                when {
                    // Out-of-range values become "--", which marks an H value as disabled at
                    // validation.
                    value1 < minTemp -> "--"
                    value1 > maxTemp -> "--"
                    else -> value1
                }
            } else {
                // 华氏
                val minTemp = (minTemp * 1.8f + 32).toInt()
                val maxTemp = ceil(maxTemp * 1.8f + 32).toInt()
                when {
                    value1 < minTemp -> "--"
                    value1 > maxTemp -> "--"
                    else -> value1
                }
            }

            // 构造最终字符串
            text = "$convertedValue $tempUnit"
        }
    }

    /**
     * Scan callbacks required by the implemented listener; this screen connects by the known mac
     * and ignores scan results.
     */
    override fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {

    }

    override fun onLeScanStarted() {

    }

    override fun onLeScanStoped() {
    }

    /**
     * Required by an implemented listener interface and left empty here.
     */
    override fun retrieveConnectedDevices() {
    }

    /**
     * 蓝牙特征值变化回调
     * <p>
     * 收到设备的响应命令：
     * 1.0x04 为配置数据写入响应
     * 2.0xC0 且扩展命令为 2 为复位结果
     * 均交给 Handler 处理。
     */
    override fun onCharacteristicChanged(address: String, receiveData: ByteArray) {
        logD("onCharacteristicChanged called ,address:$address,receiveData:" + BleDataUtils.bytesToHex(receiveData), Companion.TAG)

        // Any notification cancels the pending resend, even one that matches neither branch below.
        mHandler.removeMessages(RESEND_DATA)
        // Notifications received while the activity is not in the foreground are dropped after the
        // resend has been cancelled.
        if (ActivityUtil.isForeground(this)) {
            val message = Message()
            // Byte 4 holds the command, and the array must have at least 5 bytes.
            val flag = receiveData[4]
            // 设备通讯正常的响应数据
            if (flag.toInt() == 0x04) {
                message.what = RECEIVE_SET_CONFIG_DATA
                message.obj = address
                val bundle = Bundle()
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData)
                message.data = bundle
                mHandler.sendMessage(message)
            } else if (flag == BleDataUtils.intToByte(0xC0) && receiveData[5].toInt() == 2) {
                message.what = RECEIVE_RESET_CONFIG
                message.obj = address
                val bundle = Bundle()
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData)
                message.data = bundle
                mHandler.sendMessage(message)
            }
        }
    
    }

    /**
     * 蓝牙连接回调
     * <p>
     * 关闭和连接设备回调参数
     */
    override fun onConnectionStateChange(device: BluetoothDevice, newState: Int) {
        logD("onConnectionStateChange called", Companion.TAG)
        val bluetoothCmd: String
        // State changes are ignored when the activity is not in the foreground.
        if (ActivityUtil.isForeground(this)) {
            when (newState) {
                BluetoothProfile.STATE_DISCONNECTED -> {
                    bluetoothCmd = "Disconnected from GATT server."
                    logD(bluetoothCmd, Companion.TAG)
                    val message = Message()
                    message.what = DEVICE_DISCONNECTED
                    message.obj = device
                    // The 1000 ms delay lets a cancel from the progress dialog set activeStop
                    // before the reconnect decision in handleCallBack.
                    mHandler.sendMessageDelayed(message, 1000)
                }
                BluetoothProfile.STATE_CONNECTED -> {
                    bluetoothCmd = "Connected to GATT server."
                    logD(bluetoothCmd, Companion.TAG)
                    val message = Message()
                    message.what = DEVICE_CONNECTED
                    message.obj = device
                    mHandler.sendMessageDelayed(message, 1000)
                }
                // Intermediate states are only logged.
                BluetoothProfile.STATE_CONNECTING -> {
                    bluetoothCmd = "Connecting to GATT server."
                    logD(bluetoothCmd, Companion.TAG)
                }
                BluetoothProfile.STATE_DISCONNECTING -> {
                    bluetoothCmd = "Disconnecting from GATT server."
                    logD(bluetoothCmd, Companion.TAG)
                }
            }
        }
    }

    override fun onMtuChanged(device: BluetoothDevice, mtu: Int, status: Int) {
        var bluetoothCmd: String
        // Enables notifications on Ff01, where the replies arrive, then posts
        // DEVICE_SERVICES_DISCOVERED after 400 ms. The MTU status is not checked.
        if (ActivityUtil.isForeground(this)) {
            bluetoothCmd = "onMtuChanged called,and then you can communicate with this device"
            logD(bluetoothCmd, Companion.TAG)
            val deviceAddress = device.address

            val serviceUuid = CommonBluetoothUuid.uuidFf00.uuid.toString()
            val characteristicUuid = CommonBluetoothUuid.uuidFf01.uuid.toString()
            BleConnectionManager.enableNotify(deviceAddress, serviceUuid, characteristicUuid)
            bluetoothCmd = "connected and start notify device:" + device.address
            logD(bluetoothCmd, Companion.TAG)
            val message = Message()
            message.what = DEVICE_SERVICES_DISCOVERED
            message.obj = device
            mHandler.sendMessageDelayed(message, 400)
        }
    }

    /**
     * 蓝牙服务扫描回调
     * */
    override fun onServicesDiscovered(bluetoothDevice: BluetoothDevice, status: Int) {
        var bluetoothCmd: String
        if (ActivityUtil.isForeground(this)) {
            bluetoothCmd = "onServicesDiscovered called,and then you can communicate with this device"
            logD(bluetoothCmd, Companion.TAG)

            val deviceAddress = bluetoothDevice.address
            // Requests a 512-byte MTU; onMtuChanged continues the chain. The !! throws if the
            // manager has no service.
            val setMtu = BleConnectionManager.service!!.requestMtu(deviceAddress, 512)
            bluetoothCmd = "onServicesDiscovered called,and setMtu $setMtu"
            logD(bluetoothCmd, Companion.TAG)
        }
    }

    override fun onBackPressed() {
        // handle back button
        if (connectDialog?.isShowing == true) {
            connectDialog?.dismiss()
            BleConnectionManager.service?.disconnectAll()
            activeStop = true
            reConnect = 0
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both dialogs are dismissed while the window still exists, and all links are closed when
        // the screen goes away.
        connectDialog?.dismiss()
        setConfigDialog?.dismiss()

        BleConnectionManager.service?.disconnectAll()
    }
}
