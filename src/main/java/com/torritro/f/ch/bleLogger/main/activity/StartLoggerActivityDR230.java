/*
 * Shows a data logger's current settings, taken from the LoggerStopData in the intent, lets the
 * user change them through pickers, and writes them back to the device over BLE. On confirm,
 * getParamDataDtoFlag reads and checks the screen into a LoggerConfigDto. prepareParamData patches
 * those values into the raw configData image from the intent, and sendParamData sends its first
 * 128 bytes. Each acknowledgement that onCharacteristicChanged posts to mHandler is answered in
 * handleCallBack with the next chunk, and after the last chunk a final command is sent whose reply
 * closes the screen. If the device is not connected yet, the chain connect, onServicesDiscovered,
 * onMtuChanged and DEVICE_SERVICES_DISCOVERED starts the same send once setConfig is true. Every
 * successful write schedules a one-second resend that any incoming notification or disconnect
 * cancels, and activeStop and reConnect decide whether a disconnect leads to reconnect attempts.
 */
package com.torritro.f.ch.bleLogger.main.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.base.BLEDataParse;
import com.torritro.f.ch.bleLogger.base.BaseBTActivity;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfigDto;
import com.torritro.f.ch.bleLogger.config.model.SetConfigResponse;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigDateUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigLimitAlarmDelayUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigProbeTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigTimeZoneUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigUnitUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityLoggerStartDr230Binding;
import com.torritro.f.ch.databinding.LoggerConfigAlarmDr230Binding;
import com.torritro.f.ch.databinding.LoggerConfigBaseDr230Binding;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BleConnectionManager;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.OnServicesDiscoveredListener;
import unnamed.ByteUtils;
import androidx.databinding.DataBindingUtil;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

/**
 * The scan callbacks and retrieveConnectedDevices have empty bodies; the connection, service, MTU
 * and characteristic callbacks do no UI work themselves but post Messages that handleCallBack acts
 * on.
 */
public class StartLoggerActivityDR230 extends BaseBTActivity implements OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {
	/**
	 * 连接设备信息
	 */
	private ProgressDialog connectDialog;
	/**
	 * 设置参数
	 */
	private MaterialDialog setConfigDialog;
	NavigationBar mNav;
	/**
	 * Each ll_ row opens a picker when tapped and writes the chosen text into its matching tv_
	 * view; getParamDataDtoFlag later parses those texts, so the text format a picker produces is
	 * what the parsing utilities must accept. All of them are bound in onCreate before initView
	 * runs.
	 */
	LinearLayout ll_logger_config_unit;
	LinearLayout ll_logger_config_timeZone;
	LinearLayout ll_logger_config_interval;
	LinearLayout ll_logger_config_probeType;
	LinearLayout ll_logger_config_alarmSound;
	LinearLayout ll_logger_config_alarmSound_interval;
	TextView tv_logger_config_unit;
	TextView tv_logger_config_timeZone;
	TextView tv_logger_config_interval;
	TextView tv_logger_config_probeType;
	TextView tv_logger_config_alarmSound;
	TextView tv_logger_config_alarmSound_interval;

	LinearLayout ll_alarm_ch1;
	LinearLayout ll_ch1_alarm_temp_upper_limit;
	TextView tv_ch1_alarm_temp_upper_limit;
	LinearLayout ll_ch1_alarm_temp_upper_limit_delay;
	TextView tv_ch1_alarm_temp_upper_limit_delay;
	LinearLayout ll_ch1_alarm_temp_lower_limit;
	TextView tv_ch1_alarm_temp_lower_limit;
	LinearLayout ll_ch1_alarm_temp_lower_limit_delay;
	TextView tv_ch1_alarm_temp_lower_limit_delay;
	LinearLayout ll_ch1_alarm_temp_comp;
	TextView tv_ch1_alarm_temp_comp;
	LinearLayout ll_ch1_alarm_hum_upper_limit;
	TextView tv_ch1_alarm_hum_upper_limit;
	LinearLayout ll_ch1_alarm_hum_upper_limit_delay;
	TextView tv_ch1_alarm_hum_upper_limit_delay;
	LinearLayout ll_ch1_alarm_hum_lower_limit;
	TextView tv_ch1_alarm_hum_lower_limit;
	LinearLayout ll_ch1_alarm_hum_lower_limit_delay;
	TextView tv_ch1_alarm_hum_lower_limit_delay;
	LinearLayout ll_ch1_alarm_hum_comp;
	TextView tv_ch1_alarm_hum_comp;
	/**
	 * The second-channel section is shown only for the double probe type, both in initData (probe
	 * type 5) and in the probe type watcher (matching text).
	 */
	LinearLayout ll_alarm_ch2;
	LinearLayout ll_ch2_alarm_temp_upper_limit;
	TextView tv_ch2_alarm_temp_upper_limit;
	LinearLayout ll_ch2_alarm_temp_upper_limit_delay;
	TextView tv_ch2_alarm_temp_upper_limit_delay;
	LinearLayout ll_ch2_alarm_temp_lower_limit;
	TextView tv_ch2_alarm_temp_lower_limit;
	LinearLayout ll_ch2_alarm_temp_lower_limit_delay;
	TextView tv_ch2_alarm_temp_lower_limit_delay;
	LinearLayout ll_ch2_alarm_temp_comp;
	TextView tv_ch2_alarm_temp_comp;
	LinearLayout ll_ch2_alarm_hum_upper_limit;
	TextView tv_ch2_alarm_hum_upper_limit;
	LinearLayout ll_ch2_alarm_hum_upper_limit_delay;
	TextView tv_ch2_alarm_hum_upper_limit_delay;
	LinearLayout ll_ch2_alarm_hum_lower_limit;
	TextView tv_ch2_alarm_hum_lower_limit;
	LinearLayout ll_ch2_alarm_hum_lower_limit_delay;
	TextView tv_ch2_alarm_hum_lower_limit_delay;
	LinearLayout ll_ch2_alarm_hum_comp;
	TextView tv_ch2_alarm_hum_comp;

	/**
	 * Raw settings image received in the intent. prepareParamData patches it in place, and the
	 * send steps cut it into chunks up to byte 443, so it must hold at least 444 bytes. Bytes not
	 * written by prepareParamData go back to the device unchanged.
	 */
	private byte[] configData;

	private LoggerDevice device;

	/**
	 * Source of the texts shown at start, of the protocol version that getParamDataDtoFlag parses,
	 * and of the MAC used for resends.
	 */
	private LoggerStopData loggerStopData;

	/**
	 * Rebuilt from scratch on every confirm; it may be left half-filled when checking fails, but
	 * prepareParamData only runs after a true result.
	 */
	private LoggerConfigDto loggerConfigDto;

	/**
	 * Taken from the device extra; used for the connected-list check, for connecting and
	 * disconnecting, and for the first chunk's write.
	 */
	private String mac;

	private List<CharSequence> timeZoneList = new ArrayList<>();
	private List<CharSequence> unitList = new ArrayList<>();
	private List<CharSequence> probeTypeList = new ArrayList<>();
	private List<CharSequence> alarmSoundList = new ArrayList<>();
	private List<CharSequence> alarmSoundIntervalList = new ArrayList<>();

	/**
	 * Whole-number choices for the temperature limit pickers. onCreate fills -196 to 150, but the
	 * unit watcher replaces that with -40 to 80 (121 entries) for ℃ or -40 to 176 (217 entries)
	 * otherwise.
	 */
	private final ArrayList<String> limitTempData = new ArrayList<>();
	private final ArrayList<String> limitHumData = new ArrayList<>();
	/**
	 * The digits 0 to 9, used by the limit and compensation pickers as the decimal digit.
	 */
	private final ArrayList<String> limitData = new ArrayList<>();

	/**
	 * Two-digit hour, minute and second choices for the alarm delay pickers, filled once in
	 * onCreate.
	 */
	private final ArrayList<String> hourList = new ArrayList<>();
	private final ArrayList<String> minuteList = new ArrayList<>();
	private final ArrayList<String> secondList = new ArrayList<>();

	/**
	 * Sign choices and the whole-number compensation ranges: 0 to 10 for temperature and 0 to 20
	 * for humidity.
	 */
	private final ArrayList<String> symbolDataList = new ArrayList<>();
	private final ArrayList<String> compTemDataList = new ArrayList<>();
	private final ArrayList<String> compHumDataList = new ArrayList<>();

	/**
	 * 是否主动停止 true-主动停止，false-被动停止
	 */
	private boolean activeStop = false;
	/**
	 * 重连次数
	 */
	private int reConnect = 0;

	private int deviceStatus = 0;

	/**
	 * Bundle key under which onCharacteristicChanged stores the raw notification bytes for
	 * handleCallBack.
	 */
	private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
	/**
	 * 连接设备
	 */
	private static final int DEVICE_CONNECTED = 101;
	/**
	 * 设备断开
	 */
	private static final int DEVICE_DISCONNECTED = 102;
	/**
	 * 同步配置数据
	 */
	private static final int RECEIVE_SET_CONFIG_DATA = 103;

	/**
	 * Posted when a notification has 0xC0 at byte 4 and 0x02 at byte 5, which is the reply to the
	 * command 192 with payload 0x02 sent after the last chunk.
	 */
	private static final int RECEIVE_RESET_CONFIG = 104;
	/**
	 * 服务发现回调
	 */
	private static final int DEVICE_SERVICES_DISCOVERED = 105;
	/**
	 * 重扫设备
	 */
	private static final int MESSAGE_RESCAN = 106;
	/**
	 * 重发数据
	 */
	private static final int RESEND_DATA = 108;

	/**
	 * Milliseconds before sendData repeats a write that no notification has answered.
	 */
	private static final int RESEND_DATA_DELAY = 1000;

	/**
	 * 协议头字节长
	 */
	private int headByte = 6;
	/**
	 * 是否已请求下发配置
	 */
	private boolean setConfig = false;

	/**
	 * Tag for AppLogger output, taken from the runtime class name.
	 */
	protected final String LOG_TAG = this.getClass().getSimpleName();

	/**
	 * Copies the stopped logger's values into the text views. It runs after initView, so every
	 * setText here also fires the unit, alarm sound and probe type watchers registered there.
	 */
	private void initData() {
		tv_logger_config_unit.setText(loggerStopData.getUnit());
		tv_logger_config_timeZone.setText(loggerStopData.getTimeZone());
		tv_logger_config_interval.setText(loggerStopData.getLoggerInterval());
		tv_logger_config_probeType.setText(ConfigProbeTypeUtil.getStrProbeType(mContext, loggerStopData.getProbeType()));
		tv_logger_config_alarmSound.setText(loggerStopData.getAlarmSound());
		// When the alarm sound is the disable text, the interval row stays hidden and its text is
		// left empty. Otherwise the watcher has already made the row visible and only the text is
		// filled.
		if (loggerStopData.getAlarmSound().equals(getString(R.string.logger_export_cycle_disable))) {
			ll_logger_config_alarmSound_interval.setVisibility(View.GONE);
		} else {
			tv_logger_config_alarmSound_interval.setText(loggerStopData.getAlarmSoundInterval());
		}
		tv_ch1_alarm_temp_upper_limit.setText(loggerStopData.getHigh1TempLimit());
		tv_ch1_alarm_temp_upper_limit_delay.setText(loggerStopData.getHigh1TempLimitDelay());
		tv_ch1_alarm_temp_lower_limit.setText(loggerStopData.getLow1TempLimit());
		tv_ch1_alarm_temp_lower_limit_delay.setText(loggerStopData.getLow1TempLimitDelay());
		tv_ch1_alarm_hum_upper_limit.setText(loggerStopData.getHigh1HumLimit());
		tv_ch1_alarm_hum_upper_limit_delay.setText(loggerStopData.getHigh1HumLimitDelay());
		tv_ch1_alarm_hum_lower_limit.setText(loggerStopData.getLow1HumLimit());
		tv_ch1_alarm_hum_lower_limit_delay.setText(loggerStopData.getLow1HumLimitDelay());
		tv_ch1_alarm_temp_comp.setText(loggerStopData.getCh1TempCompStr());
		tv_ch1_alarm_hum_comp.setText(loggerStopData.getCh1HumCompStr());
		// Probe type 5 is the only type whose second-channel alarms are shown; the same value
		// gates the second-channel fields in getParamDataDtoFlag and prepareParamData.
		if (loggerStopData.getProbeType() == 5) {
			ll_alarm_ch2.setVisibility(View.VISIBLE);
		} else {
			ll_alarm_ch2.setVisibility(View.GONE);
		}
		// Second-channel texts are filled even when the section is hidden, so switching the probe
		// type later shows the device's values and not blanks.
		tv_ch2_alarm_temp_upper_limit.setText(loggerStopData.getCh2TempUpperLimit());
		tv_ch2_alarm_temp_upper_limit_delay.setText(loggerStopData.getCh2TempUpperLimitDelay());
		tv_ch2_alarm_temp_lower_limit.setText(loggerStopData.getCh2TempLowerLimit());
		tv_ch2_alarm_temp_lower_limit_delay.setText(loggerStopData.getCh2TempLowerLimitDelay());
		tv_ch2_alarm_hum_upper_limit.setText(loggerStopData.getCh2HumUpperLimit());
		tv_ch2_alarm_hum_upper_limit_delay.setText(loggerStopData.getCh2HumUpperLimitDelay());
		tv_ch2_alarm_hum_lower_limit.setText(loggerStopData.getCh2HumLowerLimit());
		tv_ch2_alarm_hum_lower_limit_delay.setText(loggerStopData.getCh2HumLowerLimitDelay());
		tv_ch2_alarm_temp_comp.setText(loggerStopData.getCh2TempCompStr());
		tv_ch2_alarm_hum_comp.setText(loggerStopData.getCh2HumCompStr());
	}

	/**
	 * Wires the confirm button, the pickers and the text watchers, then starts a BLE scan. It must
	 * run after the views are bound in onCreate and before initData, so the watchers react to the
	 * initial texts.
	 */
	private void initView() {
		mNav.setTitleString(getString(R.string.logger_data_config));
		mNav.setBtnText(getString(R.string.label_confirm) + "  ");
		mNav.setRightTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is sent unless every field parses and each lower limit is below its
				// upper limit; on failure a toast has already been shown.
				if (getParamDataDtoFlag()) {
					// Marks that the user asked to send, so a later DEVICE_SERVICES_DISCOVERED
					// starts the send when the connection finishes.
					setConfig = true;
					List<String> deviceList = new ArrayList<>();
					// The empty list built on the line above is replaced at once; the null check
					// guards the value returned by the manager.
					deviceList = BleConnectionManager.getConnectedAddressList();
					if (deviceList != null && deviceList.contains(mac)) {
						// Closes a dialog left from an earlier attempt so only one progress dialog
						// is on screen.
						if (setConfigDialog != null && setConfigDialog.isShowing()) {
							setConfigDialog.dismiss();
						}
						// Already connected: show a non-cancelable progress dialog (0 to 100) and
						// send the first chunk right away. Later chunks raise the progress from
						// the acknowledgement handler.
						setConfigDialog = new MaterialDialog.Builder(mActivity)
								.title(R.string.dialog_logger_title_config)
								.content(R.string.dialog_logger_content_config)
								.progress(false, 100, true)
								.cancelable(false)
								.negativeText(R.string.label_cancel)
								.onNegative(new MaterialDialog.SingleButtonCallback() {
									@Override
									public void onClick(MaterialDialog dialog, DialogAction which) {
										// Cancel disconnects on purpose. connectDialog shows the
										// cancel message only if it was created in an earlier
										// connect attempt; on the already-connected path it may
										// still be null.
										dialog.cancel();

										if (connectDialog != null) {
											connectDialog.setMessage(getString(R.string.toast_logger_cancel_send));
											connectDialog.show();
										}
										BleConnectionManager.disconnect(mac);
										// Setting activeStop makes the DEVICE_DISCONNECTED handler
										// close dialogs instead of reconnecting; the disconnect
										// message is posted with a one-second delay, so setting it
										// after the call still takes effect.
										activeStop = true;
									}
								}).show();
						// 准备数据
						sendParamData();
					} else {
						// Not connected: show a wait dialog and connect. Sending then waits for
						// the MTU and notify steps to post DEVICE_SERVICES_DISCOVERED, which sends
						// because setConfig is now true.
						connectDialog = new ProgressDialog(mActivity);
						connectDialog.setMessage(getString(R.string.pd_logger_message));
						connectDialog.setCanceledOnTouchOutside(false);
						connectDialog.show();
						// A fresh connect starts with the full budget of three reconnect attempts.
						reConnect = 0;
						BleConnectionManager.connect(mac);
					}
				}
			}
		});

		ll_logger_config_unit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onSinglePicker(mActivity, tv_logger_config_unit, unitList);
			}
		});

		ll_logger_config_timeZone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onSinglePicker(mActivity, tv_logger_config_timeZone, timeZoneList);
			}
		});

		ll_logger_config_interval.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = tv_logger_config_interval.getText().toString();
				// Reads the two characters just before the hour label and drops a leading zero.
				// For example, "05" before the label gives 5 and "12" gives 12. The text must
				// contain both labels, each at index 2 or later, or substring throws.
				int defaultHour = Integer.parseInt(text.substring(text.indexOf(getString(R.string.logger_hour)) - 2, text.indexOf(getString(R.string.logger_hour))).startsWith("0")
						? text.substring(text.indexOf(getString(R.string.logger_hour)) - 1, text.indexOf(getString(R.string.logger_hour))) :
						text.substring(text.indexOf(getString(R.string.logger_hour)) - 2, text.indexOf(getString(R.string.logger_hour))));
				int defaultMinute = Integer.parseInt(text.substring(text.indexOf(getString(R.string.logger_minute)) - 2, text.indexOf(getString(R.string.logger_minute))).startsWith("0")
						? text.substring(text.indexOf(getString(R.string.logger_minute)) - 1, text.indexOf(getString(R.string.logger_minute))) :
						text.substring(text.indexOf(getString(R.string.logger_minute)) - 2, text.indexOf(getString(R.string.logger_minute))));
				// Opens the time picker at the current hour and minute; the picked text replaces
				// the interval text as given, so it must keep the label format parsed above.
				PickerUtils.onTimePicker(mActivity, defaultHour, defaultMinute,
						getString(R.string.logger_hour),
						getString(R.string.logger_minute), 1, 24,
						new PickerUtils.MyPickClickListener() {
							@Override
							public void onPickClick(String pickedValue) {
								tv_logger_config_interval.setText(pickedValue);
							}
						});
			}
		});

		ll_logger_config_probeType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onSinglePicker(mActivity, tv_logger_config_probeType, probeTypeList);
			}
		});
		/**
		 * 根据温度单位设定
		 */
		tv_logger_config_unit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Swaps the unit sign in all six temperature texts without converting their
				// numbers, then rebuilds the whole-number range for the limit pickers to suit the
				// new unit.
				String unit = s.toString();
				changeTempUnit(unit, tv_ch1_alarm_temp_upper_limit);
				changeTempUnit(unit, tv_ch1_alarm_temp_lower_limit);
				changeTempUnit(unit, tv_ch1_alarm_temp_comp);
				changeTempUnit(unit, tv_ch2_alarm_temp_upper_limit);
				changeTempUnit(unit, tv_ch2_alarm_temp_lower_limit);
				changeTempUnit(unit, tv_ch2_alarm_temp_comp);
				// For example, switching to ℃ leaves -40 to 80, and any other unit text gives -40
				// to 176; the list is cleared first so ranges never pile up.
				if (unit.equals("℃")) {
					limitTempData.clear();
					for (int i = -40; i <= 80; i++) {
						limitTempData.add(i + "");
					}
				} else {
					limitTempData.clear();
					for (int i = -40; i <= 176; i++) {
						limitTempData.add(i + "");
					}
				}
			}
		});

		ll_logger_config_alarmSound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onSinglePicker(mActivity, tv_logger_config_alarmSound, alarmSoundList);
			}
		});
		tv_logger_config_alarmSound.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The interval row is shown for every alarm sound choice except the disable text,
				// matching the check getParamDataDtoFlag uses to send an interval of 0.
				if (s.toString().equals(getString(R.string.logger_export_cycle_disable))) {
					ll_logger_config_alarmSound_interval.setVisibility(View.GONE);
				} else {
					ll_logger_config_alarmSound_interval.setVisibility(View.VISIBLE);
				}
			}
		});
		// Hidden by default; the watcher above and initData decide whether it appears.
		ll_logger_config_alarmSound_interval.setVisibility(View.GONE);
		ll_logger_config_alarmSound_interval.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onSinglePicker(mActivity, tv_logger_config_alarmSound_interval, alarmSoundIntervalList);
			}
		});
		tv_logger_config_probeType.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only the double probe text shows the second-channel section; any other type
				// hides it, and its values are then neither checked nor written.
				String strProbeType = s.toString();
				if (strProbeType.equals(mContext.getString(R.string.double_th_probe))) {// 双通道温湿度传感器
					ll_alarm_ch2.setVisibility(View.VISIBLE);
				} else {
					ll_alarm_ch2.setVisibility(View.GONE);
				}
			}
		});

		initCH1AlarmView();

		initCH2AlarmView();

		BleConnectionManager.startScan();
	}

	/**
	 * Gives each first-channel alarm row its picker. Limits pick a whole number and a decimal
	 * digit, delays pick hours, minutes and seconds, and compensations pick a sign, a whole number
	 * and a digit.
	 */
	private void initCH1AlarmView() {
		ll_ch1_alarm_temp_upper_limit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The unit text is read when the row is tapped, so the picker's suffix follows any
				// unit change made after initView.
				String text = tv_logger_config_unit.getText().toString();
				PickerUtils.onDoublePicker(mActivity, tv_ch1_alarm_temp_upper_limit, limitTempData, limitData, ".", text);
			}
		});
		ll_ch1_alarm_temp_upper_limit_delay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same hour, minute and second lists serve every delay row on both channels.
				PickerUtils.onTriplePicker(mActivity, tv_ch1_alarm_temp_upper_limit_delay, hourList, minuteList, secondList, getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
			}
		});
		ll_ch1_alarm_temp_lower_limit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = tv_logger_config_unit.getText().toString();
				PickerUtils.onDoublePicker(mActivity, tv_ch1_alarm_temp_lower_limit, limitTempData, limitData, ".", text);
			}
		});
		ll_ch1_alarm_temp_lower_limit_delay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onTriplePicker(mActivity, tv_ch1_alarm_temp_lower_limit_delay, hourList, minuteList, secondList, getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
			}
		});
		ll_ch1_alarm_temp_comp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = tv_logger_config_unit.getText().toString();
				// Temperature compensation uses the 0 to 10 list with the current unit; the
				// humidity rows below use 0 to 99 limits, 0 to 20 compensation and a fixed "%RH"
				// suffix.
				PickerUtils.onTriplePicker2(mActivity, tv_ch1_alarm_temp_comp, symbolDataList, compTemDataList, limitData, text);
			}
		});
		ll_ch1_alarm_hum_upper_limit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Humidity limits always carry "%RH", which is also the unit text
				// getParamDataDtoFlag passes when parsing them.
				PickerUtils.onDoublePicker(mActivity, tv_ch1_alarm_hum_upper_limit, limitHumData, limitData, ".", "%RH");
			}
		});
		ll_ch1_alarm_hum_upper_limit_delay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onTriplePicker(mActivity, tv_ch1_alarm_hum_upper_limit_delay, hourList, minuteList, secondList, getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
			}
		});
		ll_ch1_alarm_hum_lower_limit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onDoublePicker(mActivity, tv_ch1_alarm_hum_lower_limit, limitHumData, limitData, ".", "%RH");
			}
		});
		ll_ch1_alarm_hum_lower_limit_delay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onTriplePicker(mActivity, tv_ch1_alarm_hum_lower_limit_delay, hourList, minuteList, secondList, getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
			}
		});
		ll_ch1_alarm_hum_comp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onTriplePicker2(mActivity, tv_ch1_alarm_hum_comp, symbolDataList, compHumDataList, limitData, "%RH");
			}
		});
	}

	/**
	 * Same picker wiring as initCH1AlarmView for the second-channel rows, which only matter when
	 * the probe type is 5.
	 */
	private void initCH2AlarmView() {
		ll_ch2_alarm_temp_upper_limit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = tv_logger_config_unit.getText().toString();
				PickerUtils.onDoublePicker(mActivity, tv_ch2_alarm_temp_upper_limit, limitTempData, limitData, ".", text);
			}
		});
		ll_ch2_alarm_temp_upper_limit_delay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onTriplePicker(mActivity, tv_ch2_alarm_temp_upper_limit_delay, hourList, minuteList, secondList, getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
			}
		});
		ll_ch2_alarm_temp_lower_limit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = tv_logger_config_unit.getText().toString();
				PickerUtils.onDoublePicker(mActivity, tv_ch2_alarm_temp_lower_limit, limitTempData, limitData, ".", text);
			}
		});
		ll_ch2_alarm_temp_lower_limit_delay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onTriplePicker(mActivity, tv_ch2_alarm_temp_lower_limit_delay, hourList, minuteList, secondList, getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
			}
		});
		ll_ch2_alarm_temp_comp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = tv_logger_config_unit.getText().toString();
				PickerUtils.onTriplePicker2(mActivity, tv_ch2_alarm_temp_comp, symbolDataList, compTemDataList, limitData, text);
			}
		});
		ll_ch2_alarm_hum_upper_limit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onDoublePicker(mActivity, tv_ch2_alarm_hum_upper_limit, limitHumData, limitData, ".", "%RH");
			}
		});
		ll_ch2_alarm_hum_upper_limit_delay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onTriplePicker(mActivity, tv_ch2_alarm_hum_upper_limit_delay, hourList, minuteList, secondList, getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
			}
		});
		ll_ch2_alarm_hum_lower_limit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onDoublePicker(mActivity, tv_ch2_alarm_hum_lower_limit, limitHumData, limitData, ".", "%RH");
			}
		});
		ll_ch2_alarm_hum_lower_limit_delay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onTriplePicker(mActivity, tv_ch2_alarm_hum_lower_limit_delay, hourList, minuteList, secondList, getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
			}
		});
		ll_ch2_alarm_hum_comp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onTriplePicker2(mActivity, tv_ch2_alarm_hum_comp, symbolDataList, compHumDataList, limitData, "%RH");
			}
		});
	}

	/**
	 * Replaces the ℃ sign if present, otherwise the ℉ sign, with the given unit. For example,
	 * "25.0℃" with unit "℉" becomes "25.0℉". Text with neither sign is set back unchanged.
	 */
	private void changeTempUnit(String unit, TextView tv) {
		String str = tv.getText().toString();
		if (str.contains("℃")) {
			str = str.replace("℃", unit);
		} else {
			str = str.replace("℉", unit);
		}
		tv.setText(str);
	}

	/**
	 * Builds a new loggerConfigDto from the screen texts and returns false, after a toast, at the
	 * first failed check. The interval must be positive, and for channel 1, and channel 2 when
	 * probe type is 5, the lower temperature and humidity limits must be strictly below the upper
	 * ones.
	 */
	private boolean getParamDataDtoFlag() {
		loggerConfigDto = new LoggerConfigDto();
		String str = tv_logger_config_interval.getText().toString();
		int interval = ConfigIntervalUtil.getIntIntervalNFC(mActivity, str);
		// A parsed interval of 0 or less stops the confirm here, before any other field is read.
		if (ConfigIntervalUtil.getIntIntervalNFC(mContext, str) <= 0) {
			Toast.makeText(mContext, R.string.toast_logger_interval, Toast.LENGTH_SHORT).show();
			return false;
		}
		loggerConfigDto.setLogInterval(interval);
		str = tv_logger_config_timeZone.getText().toString();
		int timeZone = ConfigTimeZoneUtil.getIntTimezone(str);
		loggerConfigDto.setTimeZone(timeZone);
		// From here on str holds the unit text, and it is passed as the unit when every
		// temperature limit and compensation is parsed.
		str = tv_logger_config_unit.getText().toString();
		int unit = ConfigUnitUtil.getIntUnit(str);
		loggerConfigDto.setUnit(unit);
		String fieldText = tv_logger_config_probeType.getText().toString();
		int probeType = ConfigProbeTypeUtil.getIntProbeType(mContext, fieldText);
		loggerConfigDto.setProbeType(probeType);
		String alarmSoundText = tv_logger_config_alarmSound.getText().toString();
		// The protocol version is parsed with Integer.parseInt, so a version string that is not a
		// decimal integer throws NumberFormatException here.
		loggerConfigDto.setAlarmSound(ConfigAlarmSoundUtil.getIntAlarmSound(mContext, alarmSoundText, Integer.parseInt(loggerStopData.getProtocolVersion())));
		// A disabled alarm sound sends an interval of 0, whatever the hidden interval row may
		// show.
		if (alarmSoundText.equals(getString(R.string.logger_export_cycle_disable))) {
			loggerConfigDto.setAlarmSoundInterval(0);
		} else {
			fieldText = tv_logger_config_alarmSound_interval.getText().toString();
			loggerConfigDto.setAlarmSoundInterval(ConfigAlarmSoundIntervalUtil.getIntAlarmSoundInterval(mContext, fieldText));
		}
		fieldText = tv_ch1_alarm_temp_upper_limit.getText().toString();
		// Limits are parsed from the displayed text with its unit suffix. The delays are stored on
		// the DTO before the limit check, so a failed check leaves them set on a DTO that is never
		// sent.
		double high1TempLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(fieldText, str);
		loggerConfigDto.setTemUpLimit1(high1TempLimit);
		fieldText = tv_ch1_alarm_temp_upper_limit_delay.getText().toString();
		int high1TempLimitDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mContext, fieldText);
		loggerConfigDto.setTemUpAlarmDelay1(high1TempLimitDelay);
		fieldText = tv_ch1_alarm_temp_lower_limit.getText().toString();
		double low1TempLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(fieldText, str);
		loggerConfigDto.setTemLowLimit1(low1TempLimit);
		fieldText = tv_ch1_alarm_temp_lower_limit_delay.getText().toString();
		int low1TempLimitDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mContext, fieldText);
		loggerConfigDto.setTemLowAlarmDelay1(low1TempLimitDelay);
		// Equal limits fail too. For example, lower 20.0 and upper 20.0 stop the confirm.
		if (low1TempLimit >= high1TempLimit) {
			Toast.makeText(mContext, R.string.toast_logger_set_temp_limit, Toast.LENGTH_SHORT).show();
			return false;
		}
		fieldText = tv_ch1_alarm_temp_comp.getText().toString();
		// A leading plus is removed before parsing, so "+1.5" is read as 1.5; a minus sign is kept
		// and gives a negative compensation.
		if (fieldText.contains("+")) {
			fieldText = fieldText.replace("+", "");
		}
		double ch1TempComp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(fieldText, str);
		loggerConfigDto.setCh1TempComp(ch1TempComp);
		fieldText = tv_ch1_alarm_hum_upper_limit.getText().toString();
		double high1HumLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(fieldText, "%RH");
		loggerConfigDto.setHumUpLimit1(high1HumLimit);
		fieldText = tv_ch1_alarm_hum_upper_limit_delay.getText().toString();
		int high1HumLimitDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mContext, fieldText);
		loggerConfigDto.setHumUpAlarmDelay1(high1HumLimitDelay);
		fieldText = tv_ch1_alarm_hum_lower_limit.getText().toString();
		double low1HumLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(fieldText, "%RH");
		loggerConfigDto.setHumLowLimit1(low1HumLimit);
		fieldText = tv_ch1_alarm_hum_lower_limit_delay.getText().toString();
		int low1HumLimitDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mContext, fieldText);
		loggerConfigDto.setHumLowAlarmDelay1(low1HumLimitDelay);
		if (low1HumLimit >= high1HumLimit) {
			Toast.makeText(mContext, R.string.toast_logger_set_hum_limit, Toast.LENGTH_SHORT).show();
			return false;
		}
		fieldText = tv_ch1_alarm_hum_comp.getText().toString();
		if (fieldText.contains("+")) {
			fieldText = fieldText.replace("+", "");
		}
		double ch1HumComp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(fieldText, "%RH");
		loggerConfigDto.setCh1HumComp(ch1HumComp);
		// Second-channel values are read and checked only for probe type 5; for other types the
		// DTO's second-channel fields stay unset and prepareParamData does not write them.
		if (probeType == 5) {//双通道专有
			fieldText = tv_ch2_alarm_temp_upper_limit.getText().toString();
			high1TempLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(fieldText, str);
			loggerConfigDto.setCh2TempUpperLimit(high1TempLimit);
			fieldText = tv_ch2_alarm_temp_upper_limit_delay.getText().toString();
			high1TempLimitDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mContext, fieldText);
			loggerConfigDto.setCh2TempUpperLimitDelay(high1TempLimitDelay);
			fieldText = tv_ch2_alarm_temp_lower_limit.getText().toString();
			low1TempLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(fieldText, str);
			loggerConfigDto.setCh2TempLowerLimit(low1TempLimit);
			fieldText = tv_ch2_alarm_temp_lower_limit_delay.getText().toString();
			low1TempLimitDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mContext, fieldText);
			loggerConfigDto.setCh2TempLowerLimitDelay(low1TempLimitDelay);
			if (low1TempLimit >= high1TempLimit) {
				Toast.makeText(mContext, R.string.toast_logger_set_temp_limit, Toast.LENGTH_SHORT).show();
				return false;
			}
			fieldText = tv_ch2_alarm_temp_comp.getText().toString();
			if (fieldText.contains("+")) {
				fieldText = fieldText.replace("+", "");
			}
			ch1TempComp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(fieldText, str);
			loggerConfigDto.setCh2TempComp(ch1TempComp);
			fieldText = tv_ch2_alarm_hum_upper_limit.getText().toString();
			high1HumLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(fieldText, "%RH");
			loggerConfigDto.setCh2HumUpperLimit(high1HumLimit);
			fieldText = tv_ch2_alarm_hum_upper_limit_delay.getText().toString();
			high1HumLimitDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mContext, fieldText);
			loggerConfigDto.setCh2HumUpperLimitDelay(high1HumLimitDelay);
			fieldText = tv_ch2_alarm_hum_lower_limit.getText().toString();
			low1HumLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(fieldText, "%RH");
			loggerConfigDto.setCh2HumLowerLimit(low1HumLimit);
			fieldText = tv_ch2_alarm_hum_lower_limit_delay.getText().toString();
			low1HumLimitDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mContext, fieldText);
			loggerConfigDto.setCh2HumLowerLimitDelay(low1HumLimitDelay);
			if (low1HumLimit >= high1HumLimit) {
				Toast.makeText(mContext, R.string.toast_logger_set_hum_limit, Toast.LENGTH_SHORT).show();
				return false;
			}
			fieldText = tv_ch2_alarm_hum_comp.getText().toString();
			if (fieldText.contains("+")) {
				fieldText = fieldText.replace("+", "");
			}
			ch1HumComp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(fieldText, "%RH");
			loggerConfigDto.setCh2HumComp(ch1HumComp);
		}
		// Reaching here means the DTO is complete for the chosen probe type and prepareParamData
		// may use it.
		return true;
	}

	/**
	 * Writes the checked DTO into configData at fixed byte offsets, two bytes per limit,
	 * compensation and delay. It keeps existing bits in the bytes it only partly owns.
	 * Second-channel offsets 414 to 435 are written only for probe type 5; otherwise they keep the
	 * values from the intent.
	 */
	private void prepareParamData() {
		byte[] bytes = null;
		int unit = loggerConfigDto.getUnit();
		// Keeps the low three bits of byte 33 by reading the last three characters of its
		// 8-character binary string: the last is reserved, the one before is logMode and the third
		// from last is uplinkSelection.
		int reserved = ByteUtils.parseInt(ByteUtils.toBinaryString(configData[33]).substring(7, 8), 2);
		int logMode = ByteUtils.parseInt(ByteUtils.toBinaryString(configData[33]).substring(6, 7), 2);
		int uplinkSelection = ByteUtils.parseInt(ByteUtils.toBinaryString(configData[33]).substring(5, 6), 2);
		// Rebuilds byte 33 with 10 in the high four bits, the unit in bit 3 and the kept bits
		// below it. For example, unit 1, uplinkSelection 1, logMode 0 and reserved 1 give 160 + 8
		// + 4 + 0 + 1 = 173.
		int decimal = 10 * 16 + unit * 8 + uplinkSelection * 4 + logMode * 2 + reserved;
		configData[33] = ByteUtils.toByte(decimal);
		int probeType = loggerConfigDto.getProbeType();
		// Keeps the high four bits of byte 35 and puts the probe type in the low four. For
		// example, workMode 2 and probe type 5 give 2 * 16 + 5 = 37, so the probe type must stay
		// below 16 or it spills into the kept bits.
		int workMode = ByteUtils.parseInt(ByteUtils.toBinaryString(configData[35]).substring(0, 4), 2);
		decimal = workMode * 16 + probeType;
		configData[35] = ByteUtils.toByte(decimal);
		int timeZone = loggerConfigDto.getTimeZone();
		configData[36] = ByteUtils.toByte(timeZone);
		// 开始时间
		bytes = ConfigDateUtil.setTime(tv_logger_config_timeZone.getText().toString());
		// The start time bytes built from the time zone text go in from offset 40, for as many
		// bytes as ConfigDateUtil returns.
		System.arraycopy(bytes, 0, configData, 40, bytes.length);
		//间隔
		bytes = ConfigIntervalUtil.getByteInterval(loggerConfigDto.getLogInterval());
		// Interval bytes go to 76 and 77, followed by channel 1 limits at 84 to 87, delays at 100
		// to 103, humidity limits at 112 to 115 and humidity delays at 120 to 123.
		configData[76] = bytes[0];
		configData[77] = bytes[1];
		// ch1 温度补偿 二字节 需换算
		bytes = ConfigAlarmLimitUtil.getByteAlarmLimit2(loggerConfigDto.getCh1TempComp());
		configData[78] = bytes[0];
		configData[79] = bytes[1];
		//上限 二字节 需换算
		bytes = ConfigAlarmLimitUtil.getByteAlarmLimit(loggerConfigDto.getTemUpLimit1());
		configData[84] = bytes[0];
		configData[85] = bytes[1];
		//下限
		bytes = ConfigAlarmLimitUtil.getByteAlarmLimit(loggerConfigDto.getTemLowLimit1());
		configData[86] = bytes[0];
		configData[87] = bytes[1];
		//上限延时
		bytes = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(loggerConfigDto.getTemUpAlarmDelay1());
		configData[100] = bytes[0];
		configData[101] = bytes[1];
		//下限延时
		bytes = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(loggerConfigDto.getTemLowAlarmDelay1());
		configData[102] = bytes[0];
		configData[103] = bytes[1];
		//湿度上限 二字节 需换算
		bytes = ConfigAlarmLimitUtil.getByteAlarmLimit(loggerConfigDto.getHumUpLimit1());
		configData[112] = bytes[0];
		configData[113] = bytes[1];
		//下限
		bytes = ConfigAlarmLimitUtil.getByteAlarmLimit(loggerConfigDto.getHumLowLimit1());
		configData[114] = bytes[0];
		configData[115] = bytes[1];
		//上限延时
		bytes = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(loggerConfigDto.getHumUpAlarmDelay1());
		configData[120] = bytes[0];
		configData[121] = bytes[1];
		//下限延时
		bytes = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(loggerConfigDto.getHumLowAlarmDelay1());
		configData[122] = bytes[0];
		configData[123] = bytes[1];
		//蜂鸣器
		configData[124] = ByteUtils.toByte(loggerConfigDto.getAlarmSound());
		// The alarm sound interval is stored divided by 5 with integer division. For example, 30
		// gives 6, and 32 would also give 6.
		configData[125] = ByteUtils.toByte(loggerConfigDto.getAlarmSoundInterval()/5);

		// Channel 1 humidity compensation at 94 and 95 uses the same two-byte encoder as the
		// temperature compensation at 78 and 79, which differs from the one used for limits.
		bytes = ConfigAlarmLimitUtil.getByteAlarmLimit2(loggerConfigDto.getCh1HumComp());
		configData[94] = bytes[0];
		configData[95] = bytes[1];


		// Same probe type check as getParamDataDtoFlag, so second-channel bytes are written only
		// when they were read and checked.
		if (probeType == 5) {//双通道专有
			//补偿 二字节 需换算
			bytes = ConfigAlarmLimitUtil.getByteAlarmLimit2(loggerConfigDto.getCh2TempComp());
			configData[432] = bytes[0];
			configData[433] = bytes[1];
			//上限
			bytes = ConfigAlarmLimitUtil.getByteAlarmLimit(loggerConfigDto.getCh2TempUpperLimit());
			configData[414] = bytes[0];
			configData[415] = bytes[1];
			//下限
			bytes = ConfigAlarmLimitUtil.getByteAlarmLimit(loggerConfigDto.getCh2TempLowerLimit());
			configData[416] = bytes[0];
			configData[417] = bytes[1];
			//上限延时
			bytes = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(loggerConfigDto.getCh2TempUpperLimitDelay());
			configData[418] = bytes[0];
			configData[419] = bytes[1];
			//下限延时
			bytes = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(loggerConfigDto.getCh2TempLowerLimitDelay());
			configData[420] = bytes[0];
			configData[421] = bytes[1];
			//ch2 湿度上限 二字节 需换算
			bytes = ConfigAlarmLimitUtil.getByteAlarmLimit(loggerConfigDto.getCh2HumUpperLimit());
			configData[422] = bytes[0];
			configData[423] = bytes[1];
			//下限
			bytes = ConfigAlarmLimitUtil.getByteAlarmLimit(loggerConfigDto.getCh2HumLowerLimit());
			configData[424] = bytes[0];
			configData[425] = bytes[1];
			//上限延时
			bytes = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(loggerConfigDto.getCh2HumUpperLimitDelay());
			configData[428] = bytes[0];
			configData[429] = bytes[1];
			//下限延时
			bytes = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(loggerConfigDto.getCh2HumLowerLimitDelay());
			configData[430] = bytes[0];
			configData[431] = bytes[1];

			bytes = ConfigAlarmLimitUtil.getByteAlarmLimit2(loggerConfigDto.getCh2HumComp());
			configData[434] = bytes[0];
			configData[435] = bytes[1];
		}
	}

	/**
	 * Writes one frame to characteristic ff02 of service ff00 on the given device and returns the
	 * manager's result. Only a successful write schedules a RESEND_DATA carrying the same array,
	 * which repeats every second until a notification or a disconnect removes it.
	 */
	private boolean sendData(String device, byte[] data) {
		AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.toHexString(data));
		// Each success here adds another delayed resend, so the repeat continues through the
		// RESEND_DATA handler until removeMessages clears it.
		boolean result = BleConnectionManager.writeCharacteristic(device, CommonBluetoothUuid.uuidFf00.getUuid().toString(), CommonBluetoothUuid.uuidFf02.getUuid().toString(), data);
		AppLogger.e(LOG_TAG, "发送 -> " + result);
		if (result) {
			Message msg = new Message();
			msg.what = RESEND_DATA;
			msg.obj = data;
			mHandler.sendMessageDelayed(msg, RESEND_DATA_DELAY);
		}
		return result;
	}

	/**
	 * Patches configData, then sends bytes 0 to 127 as the first chunk with offset 0. The device's
	 * acknowledgement drives the remaining chunks in handleCallBack, and a failed write ends the
	 * attempt by disconnecting with activeStop set.
	 */
	private void sendParamData() {
		prepareParamData();
		byte[] sendData = null;
		// The first frame is preceded by headByte zero bytes; the later chunks sent from
		// handleCallBack carry no such prefix.
		byte[] sendDataHead = new byte[headByte];
		byte[] bytes = new byte[128];
		// Only the first 128 bytes of the freshly patched image go in this frame.
		System.arraycopy(configData, 0, bytes, 0, bytes.length);
		// This local array shadows the configData field, which is why handleCallBack reads the
		// field as this.configData for later chunks.
		byte[] configData = BLEDataParse.generateSetParamData(bytes, 0);
		sendData = new byte[sendDataHead.length + configData.length];
		System.arraycopy(sendDataHead, 0, sendData, 0, sendDataHead.length);
		System.arraycopy(configData, 0, sendData, sendDataHead.length, configData.length);
		boolean result = sendData(mac, sendData);
		// On failure the toast is skipped if the user already stopped the attempt; setting
		// activeStop before disconnecting keeps the disconnect handler from reconnecting.
		if (!result) {
			if (!activeStop)
				Toast.makeText(mActivity, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
			setConfigDialog.cancel();
			activeStop = true;
			BleConnectionManager.disconnect(mac);
		}
	}

	/**
	 * Runs the work posted by the BLE callbacks: dialog updates on connect and disconnect, the
	 * reconnect budget, the chunk sequence driven by acknowledgements, the final reply and
	 * resends.
	 */
	@Override
	public void handleCallBack(Message msg) {
		String address = null;
		Bundle bundle = null;
		byte[] receivedData = null;
		switch (msg.what) {
			// A connection resets the reconnect budget and closes the wait dialog; sending waits
			// for DEVICE_SERVICES_DISCOVERED.
			case DEVICE_CONNECTED:
				if (connectDialog != null && connectDialog.isShowing())
					connectDialog.dismiss();
				reConnect = 0;
				break;
			case DEVICE_DISCONNECTED:
				BluetoothDevice device2 = (BluetoothDevice) msg.obj;
				// A disconnect drops any pending resend so nothing is written to a closed link.
				mHandler.removeMessages(RESEND_DATA);
				if (!activeStop) {
					// Unless activeStop is set, up to three reconnects are tried: reConnect goes
					// 0, 1, 2 on successive disconnects, and the fourth shows a failure toast and
					// resets the count. activeStop is never set back to false in this class.
					if (reConnect < 3) {
						BleConnectionManager.connect(device2.getAddress());
						reConnect++;
						if (connectDialog != null) {
							connectDialog.setMessage(getString(R.string.pd_logger_reconnect));
						}
					} else {
						reConnect = 0;
						if (connectDialog != null && connectDialog.isShowing())
							connectDialog.dismiss();
						Toast.makeText(this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
					}
				} else {
					try {
						// When the stop was on purpose, this sleeps one second on the handler's
						// thread before closing both dialogs.
						Thread.sleep(1000);
						if (connectDialog != null && connectDialog.isShowing())
							connectDialog.dismiss();
						if (setConfigDialog != null && setConfigDialog.isShowing())
							setConfigDialog.dismiss();
						reConnect = 0;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				break;
			// Acknowledgement of a chunk: the offset the device reports in bytes 7 and 8 picks the
			// next step. For example, a reply with 0 sends bytes 128 to 255, 128 sends 256 to 383,
			// 256 (0x100) sends the 60 bytes 384 to 443, and anything above triggers the final
			// command.
			case RECEIVE_SET_CONFIG_DATA:
				address = (String) msg.obj;
				if (address != null) {
					bundle = msg.getData();
					if (bundle == null) {
						AppLogger.e(LOG_TAG, "has no received data!");
						return;
					}
					receivedData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
					AppLogger.i(LOG_TAG, "generated data -> " + ByteUtils.toHexString(receivedData));
					// The notification must be at least 9 bytes long, or copyOfRange pads the
					// missing bytes with zeros.
					int configContentIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(receivedData, 7, 9));
					byte[] nextData = null;
					byte[] data = null;
					// Each chunk acknowledgement adds 25 to the progress, so three
					// acknowledgements bring it to 75 before the final step sets 99.
					if (configContentIndex < 0x100) {
						setConfigDialog.incrementProgress(25);
						nextData = new byte[128];
						// Reads from the field, not the local copy in sendParamData, and labels
						// the chunk with its absolute offset so the device can place it.
						System.arraycopy(this.configData, configContentIndex + 128, nextData, 0, nextData.length);
						data = BLEDataParse.generateSetParamData(nextData, configContentIndex + 128);
						boolean result = sendData(address, data);
						if (!result) {
							if (!activeStop)
								Toast.makeText(mActivity, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
							setConfigDialog.cancel();
							activeStop = true;
							BleConnectionManager.disconnect(address);
						}
					} else if (configContentIndex == 0x100) {
						// The last chunk is only 60 bytes because the image handled here ends at
						// byte 443.
						setConfigDialog.incrementProgress(25);
						nextData = new byte[60];
						System.arraycopy(this.configData, 384, nextData, 0, nextData.length);
						data = BLEDataParse.generateSetParamData(nextData, 384);
						boolean result = sendData(address, data);
						if (!result) {
							if (!activeStop)
								Toast.makeText(mActivity, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
							setConfigDialog.cancel();
							activeStop = true;
							BleConnectionManager.disconnect(address);
						}
					} else {
						// After the last chunk comes command 192 with payload 0x02; its reply
						// arrives as RECEIVE_RESET_CONFIG. If the write fails the dialog is closed
						// without a disconnect.
						setConfigDialog.setProgress(99);
						data = new byte[1];
						data[0] = 0x02;
						byte[] resetData = BLEDataParse.generateBleData(192, data);
						boolean result = sendData(address, resetData);
						if (result) {
							setConfigDialog.setContent(R.string.dialog_logger_content_reset);
						} else {
							setConfigDialog.setContent(R.string.dialog_logger_content_reset_fail);
							setConfigDialog.cancel();
						}
					}
				}
				break;
			// Final reply: progress is set to 100 and the dialog closed whatever the result. Only
			// extended command 0x02 is acted on, and a true result returns RESULT_OK and closes
			// the screen.
			case RECEIVE_RESET_CONFIG:
				address = (String) msg.obj;
				if (address != null) {
					bundle = msg.getData();
					if (bundle == null) {
						AppLogger.e(LOG_TAG, "has no received data!");
						return;
					}
					receivedData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
					AppLogger.i(LOG_TAG, "generated data -> " + ByteUtils.toHexString(receivedData));
					// getConfigStatusFromBytes decodes the reply for this address into the
					// extended command and a success flag.
					SetConfigResponse response = BLEDataParse.getConfigStatusFromBytes(receivedData, address);
					setConfigDialog.setProgress(100);
					setConfigDialog.cancel();
					if (response.getExtenedCommand() == 0x02) {
						if (response.isResult()) {
							Toast.makeText(mContext, R.string.toast_logger_config_sync_ok, Toast.LENGTH_SHORT).show();
							setResult(RESULT_OK);
							finish();
						} else {
							Toast.makeText(this, R.string.dialog_logger_content_reset_fail, Toast.LENGTH_SHORT).show();
						}
					}
				}
				break;
			// Posted 400 ms after onMtuChanged has enabled notifications. The send starts here
			// only if the user already confirmed, which happens when confirm was tapped while not
			// connected.
			case DEVICE_SERVICES_DISCOVERED:
				BluetoothDevice device = (BluetoothDevice) msg.obj;
				if (connectDialog != null && connectDialog.isShowing())
					connectDialog.dismiss();
				if (setConfig) {
					// Set before sending, so any disconnect after this point closes dialogs
					// instead of reconnecting.
					activeStop = true;
					if (setConfigDialog != null && setConfigDialog.isShowing())
						setConfigDialog.dismiss();
					setConfigDialog = new MaterialDialog.Builder(this)
							.title(R.string.dialog_logger_title_config)
							.content(R.string.dialog_logger_content_config)
							.progress(false, 100, true)
							.cancelable(false)
							.negativeText(R.string.label_cancel)
							.onNegative(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(MaterialDialog dialog, DialogAction which) {
									dialog.cancel();
									if (connectDialog != null) {
										connectDialog.setMessage(getString(R.string.toast_logger_cancel_send));
										connectDialog.show();
									}
									BleConnectionManager.disconnect(device.getAddress());
									activeStop = true;
								}
							}).show();
					// 准备数据
					sendParamData();
				}
				break;
			// Repeats a write nobody answered; since sendData schedules another resend on success,
			// this repeats each second until a notification or disconnect removes it.
			case RESEND_DATA:
				byte[] resendData = (byte[]) msg.obj;
				AppLogger.e(LOG_TAG, "重发！");
				// Resends go to the MAC stored in loggerStopData, not to the mac field used for
				// the first chunk.
				sendData(loggerStopData.getMac(), resendData);
				break;
		}
	}

	/**
	 * While the connect dialog is showing, back cancels the connection attempt and keeps the
	 * screen open; otherwise it closes the screen. activeStop is set only when the connection
	 * service exists.
	 */
	@Override
	public void onBackPressed() {
		if (connectDialog != null && connectDialog.isShowing()) {
			connectDialog.dismiss();
			if (BleConnectionManager.service != null) {
				BleConnectionManager.service.disconnectAll();
				activeStop = true;
				reConnect = 0;
			}
		} else
			finish();
	}

	/**
	 * Turns incoming notifications into handler messages. Byte 4 equal to 0x04 means a chunk
	 * acknowledgement, and 0xC0 at byte 4 with 0x02 at byte 5 means the final reply; anything else
	 * is only logged.
	 */
	@Override
	public void onCharacteristicChanged(String address, byte[] data) {
		AppLogger.i(LOG_TAG, "onCharacteristicChanged called ,address:" + address + ",receiveData:" + ByteUtils.toHexString(data));
		// Any notification, even one ignored below or one arriving while in the background,
		// cancels the pending resend.
		mHandler.removeMessages(RESEND_DATA);
		Message message = null;
		// Notifications that arrive while another activity is in front are dropped, so a chunk
		// acknowledgement missed here stalls the sequence.
		if (ActivityUtil.isForeground(this)) {
			message = new Message();
			// Byte 4 is read without a length check, so the notification must be at least 5 bytes
			// long, and 6 for the second test.
			if (data[4] == 0x04) {
				message.what = RECEIVE_SET_CONFIG_DATA;
				message.obj = address;
				Bundle bundle = new Bundle();
				bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
				message.setData(bundle);
				mHandler.sendMessage(message);
			} else if (data[4] == ByteUtils.toByte(0xC0) && data[5] == 0x02) {
				// Carries the sender's address and the raw bytes to the RECEIVE_RESET_CONFIG
				// handler.
				message.what = RECEIVE_RESET_CONFIG;
				message.obj = address;
				Bundle bundle = new Bundle();
				bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
				message.setData(bundle);
				mHandler.sendMessage(message);
			}
		}
	}

	/**
	 * Only disconnect and connect lead to action, each posted with a one-second delay; connecting
	 * and disconnecting are only logged, and nothing is posted while in the background.
	 */
	@Override
	public void onConnectionStateChange(BluetoothDevice device, int newState) {
		AppLogger.i(LOG_TAG, "onConnectionStateChange called");
		Message message = null;
		if (ActivityUtil.isForeground(this)) {
			if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
				message = new Message();
				message.what = DEVICE_DISCONNECTED;
				message.obj = device;
				// The DEVICE_DISCONNECTED handler expects the BluetoothDevice as obj to reconnect
				// by its address.
				mHandler.sendMessageDelayed(message, 1000);
			} else if (newState == BluetoothProfile.STATE_CONNECTING) {
				AppLogger.i(LOG_TAG, "Connecting to GATT server.");
			} else if (newState == BluetoothProfile.STATE_CONNECTED) {
				AppLogger.i(LOG_TAG, "Connected to GATT server.");
				message = new Message();
				message.what = DEVICE_CONNECTED;
				message.obj = device;
				mHandler.sendMessageDelayed(message, 1000);
			} else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
				AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
			}
		}
	}

	/**
	 * Binds the views, reads the intent extras, builds the picker lists, then calls initView and
	 * initData in that order so the watchers see the initial texts.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityLoggerStartDr230Binding bindingActivityLoggerStart = DataBindingUtil.setContentView(this, R.layout.activity_logger_start_dr230);
		mNav = bindingActivityLoggerStart.navBar;

		LoggerConfigBaseDr230Binding bindingLoggerConfigBase = bindingActivityLoggerStart.bindingLoggerConfigBaseDr230;
		ll_logger_config_unit = bindingLoggerConfigBase.llLoggerConfigUnit;
		tv_logger_config_unit = bindingLoggerConfigBase.tvLoggerConfigUnit;
		ll_logger_config_timeZone = bindingLoggerConfigBase.llLoggerConfigTimeZone;
		tv_logger_config_timeZone = bindingLoggerConfigBase.tvLoggerConfigTimeZone;
		ll_logger_config_interval = bindingLoggerConfigBase.llLoggerConfigInterval;
		tv_logger_config_interval = bindingLoggerConfigBase.tvLoggerConfigInterval;
		ll_logger_config_alarmSound = bindingLoggerConfigBase.llLoggerConfigAlarmSound;
		tv_logger_config_alarmSound = bindingLoggerConfigBase.tvLoggerConfigAlarmSound;
		ll_logger_config_alarmSound_interval = bindingLoggerConfigBase.llLoggerConfigAlarmSoundInterval;
		tv_logger_config_alarmSound_interval = bindingLoggerConfigBase.tvLoggerConfigAlarmSoundInterval;
		ll_logger_config_probeType = bindingLoggerConfigBase.llLoggerConfigProbeType;
		tv_logger_config_probeType = bindingLoggerConfigBase.tvLoggerConfigProbeType;

		LoggerConfigAlarmDr230Binding bindingLoggerConfigAlarm = bindingActivityLoggerStart.bindingLoggerConfigAlarmDr230;
		ll_alarm_ch1 = bindingLoggerConfigAlarm.llAlarmCh1;
		ll_ch1_alarm_temp_upper_limit = bindingLoggerConfigAlarm.llCh1AlarmTempUpperLimit;
		tv_ch1_alarm_temp_upper_limit = bindingLoggerConfigAlarm.tvCh1AlarmTempUpperLimit;
		ll_ch1_alarm_temp_upper_limit_delay = bindingLoggerConfigAlarm.llCh1AlarmTempUpperLimitDelay;
		tv_ch1_alarm_temp_upper_limit_delay = bindingLoggerConfigAlarm.tvCh1AlarmTempUpperLimitDelay;
		ll_ch1_alarm_temp_lower_limit = bindingLoggerConfigAlarm.llCh1AlarmTempLowerLimit;
		tv_ch1_alarm_temp_lower_limit = bindingLoggerConfigAlarm.tvCh1AlarmTempLowerLimit;
		ll_ch1_alarm_temp_lower_limit_delay = bindingLoggerConfigAlarm.llCh1AlarmTempLowerLimitDelay;
		tv_ch1_alarm_temp_lower_limit_delay = bindingLoggerConfigAlarm.tvCh1AlarmTempLowerLimitDelay;
		ll_ch1_alarm_temp_comp = bindingLoggerConfigAlarm.llCh1AlarmTempComp;
		tv_ch1_alarm_temp_comp = bindingLoggerConfigAlarm.tvCh1AlarmTempComp;
		ll_ch1_alarm_hum_upper_limit = bindingLoggerConfigAlarm.llCh1AlarmHumUpperLimit;
		tv_ch1_alarm_hum_upper_limit = bindingLoggerConfigAlarm.tvCh1AlarmHumUpperLimit;
		ll_ch1_alarm_hum_upper_limit_delay = bindingLoggerConfigAlarm.llCh1AlarmHumUpperLimitDelay;
		tv_ch1_alarm_hum_upper_limit_delay = bindingLoggerConfigAlarm.tvCh1AlarmHumUpperLimitDelay;
		ll_ch1_alarm_hum_lower_limit = bindingLoggerConfigAlarm.llCh1AlarmHumLowerLimit;
		tv_ch1_alarm_hum_lower_limit = bindingLoggerConfigAlarm.tvCh1AlarmHumLowerLimit;
		ll_ch1_alarm_hum_lower_limit_delay = bindingLoggerConfigAlarm.llCh1AlarmHumLowerLimitDelay;
		tv_ch1_alarm_hum_lower_limit_delay = bindingLoggerConfigAlarm.tvCh1AlarmHumLowerLimitDelay;
		ll_ch1_alarm_hum_comp = bindingLoggerConfigAlarm.llCh1AlarmHumComp;
		tv_ch1_alarm_hum_comp = bindingLoggerConfigAlarm.tvCh1AlarmHumComp;

		ll_alarm_ch2 = bindingLoggerConfigAlarm.llAlarmCh2;
		ll_ch2_alarm_temp_upper_limit = bindingLoggerConfigAlarm.llCh2AlarmTempUpperLimit;
		tv_ch2_alarm_temp_upper_limit = bindingLoggerConfigAlarm.tvCh2AlarmTempUpperLimit;
		ll_ch2_alarm_temp_upper_limit_delay = bindingLoggerConfigAlarm.llCh2AlarmTempUpperLimitDelay;
		tv_ch2_alarm_temp_upper_limit_delay = bindingLoggerConfigAlarm.tvCh2AlarmTempUpperLimitDelay;
		ll_ch2_alarm_temp_lower_limit = bindingLoggerConfigAlarm.llCh2AlarmTempLowerLimit;
		tv_ch2_alarm_temp_lower_limit = bindingLoggerConfigAlarm.tvCh2AlarmTempLowerLimit;
		ll_ch2_alarm_temp_lower_limit_delay = bindingLoggerConfigAlarm.llCh2AlarmTempLowerLimitDelay;
		tv_ch2_alarm_temp_lower_limit_delay = bindingLoggerConfigAlarm.tvCh2AlarmTempLowerLimitDelay;
		ll_ch2_alarm_temp_comp = bindingLoggerConfigAlarm.llCh2AlarmTempComp;
		tv_ch2_alarm_temp_comp = bindingLoggerConfigAlarm.tvCh2AlarmTempComp;
		ll_ch2_alarm_hum_upper_limit = bindingLoggerConfigAlarm.llCh2AlarmHumUpperLimit;
		tv_ch2_alarm_hum_upper_limit = bindingLoggerConfigAlarm.tvCh2AlarmHumUpperLimit;
		ll_ch2_alarm_hum_upper_limit_delay = bindingLoggerConfigAlarm.llCh2AlarmHumUpperLimitDelay;
		tv_ch2_alarm_hum_upper_limit_delay = bindingLoggerConfigAlarm.tvCh2AlarmHumUpperLimitDelay;
		ll_ch2_alarm_hum_lower_limit = bindingLoggerConfigAlarm.llCh2AlarmHumLowerLimit;
		tv_ch2_alarm_hum_lower_limit = bindingLoggerConfigAlarm.tvCh2AlarmHumLowerLimit;
		ll_ch2_alarm_hum_lower_limit_delay = bindingLoggerConfigAlarm.llCh2AlarmHumLowerLimitDelay;
		tv_ch2_alarm_hum_lower_limit_delay = bindingLoggerConfigAlarm.tvCh2AlarmHumLowerLimitDelay;
		ll_ch2_alarm_hum_comp = bindingLoggerConfigAlarm.llCh2AlarmHumComp;
		tv_ch2_alarm_hum_comp = bindingLoggerConfigAlarm.tvCh2AlarmHumComp;

		// The intent must carry "configData", "device" and "loggerStopData"; a missing device
		// throws on the next line, and a missing loggerStopData throws in initData.
		Intent intent = getIntent();
		configData = intent.getByteArrayExtra("configData");
		device = (LoggerDevice) intent.getSerializableExtra("device");
		loggerStopData = (LoggerStopData) intent.getSerializableExtra("loggerStopData");
		// mac comes from the device extra, while resends use loggerStopData's MAC.
		mac = device.getMac();
		timeZoneList = Arrays.asList(getResources().getTextArray(R.array.logger_config_time_zone));
		unitList = Arrays.asList(getResources().getTextArray(R.array.logger_config_temperature_unit));
		probeTypeList = ConfigProbeTypeUtil.getProbeTypeList(mContext, device.getType());
        alarmSoundList = ConfigAlarmSoundUtil.getAlarmSoundListDR230(mContext);
		alarmSoundIntervalList = ConfigAlarmSoundIntervalUtil.getAlarmSoundIntervalList(mContext);
		// Initial range -196 to 150, replaced by the unit watcher as soon as initData sets the
		// unit text.
		for (int i = -196; i <= 150; i++) {
			limitTempData.add(i + "");
		}
		for (int i = 0; i < 100; i++) {
			limitHumData.add(i + "");
		}
		for (int i = 0; i < 10; i++) {
			limitData.add(i + "");
		}
		// Hours 00 to 24 give 25 entries, and minutes below give 00 to 59.
		for (int i = 0; i <= 24; i++) {
			if (i < 10) {
				hourList.add("0" + i);
			} else {
				hourList.add("" + i);
			}
		}
		for (int i = 0; i < 60; i++) {
			if (i < 10) {
				minuteList.add("0" + i);
			} else {
				minuteList.add("" + i);
			}
		}
		// Seconds go in steps of ten: 00, 10, 20, 30, 40, 50.
		for (int i = 0; i < 6; i++) {
			if (i == 0) {
				secondList.add("0" + i);
			} else {
				secondList.add("" + i * 10);
			}
		}
		symbolDataList.add("+");
		symbolDataList.add("-");
		for (int i = 0; i <= 10; i++) {
			compTemDataList.add("" + i);
		}

		for (int i = 0; i <= 20; i++) {
			compHumDataList.add("" + i);
		}
		// initView must come first so its watchers are in place when initData fills the texts.
		initView();
		initData();
	}

	/**
	 * Closes any open dialogs and disconnects every device held by the connection service, if it
	 * exists, whatever stage the send had reached.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (connectDialog != null && connectDialog.isShowing())
			connectDialog.dismiss();
		if (setConfigDialog != null && setConfigDialog.isShowing())
			setConfigDialog.dismiss();
		if (BleConnectionManager.service != null)
			BleConnectionManager.service.disconnectAll();
	}

	/**
	 * Third step of the connection chain. Once the MTU request has been answered, this turns on
	 * notifications on ff01 of service ff00, which carry the acknowledgements, then posts
	 * DEVICE_SERVICES_DISCOVERED after 400 ms. The status argument is not checked.
	 */
	@Override
	public void onMtuChanged(BluetoothDevice device, int mtu_size, int status) {
		if (ActivityUtil.isForeground(this)) {
			AppLogger.i(LOG_TAG, "onMtuChanged called,and then you can communicate with this device");
			// Notifications must be on before any chunk is sent, or the acknowledgements that
			// drive the sequence never arrive.
			BleConnectionManager.enableNotify(device.getAddress(), CommonBluetoothUuid.uuidFf00.getUuid().toString(), CommonBluetoothUuid.uuidFf01.getUuid().toString());
			AppLogger.i(LOG_TAG, "connected and start notify device:" + device.getAddress());
			Message message = new Message();
			message.what = DEVICE_SERVICES_DISCOVERED;
			message.obj = device;
			mHandler.sendMessageDelayed(message, 400);
		}
	}

	/**
	 * Second step of the connection chain: asks for a 512-byte MTU, whose answer calls
	 * onMtuChanged. The status argument is not checked.
	 */
	@Override
	public void onServicesDiscovered(BluetoothDevice device, int status) {
		if (ActivityUtil.isForeground(this)) {
			AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
			String address = device.getAddress();
			// Uses BleConnectionManager.service directly, without the null check that
			// onBackPressed and onDestroy make.
			boolean result = BleConnectionManager.service.requestMtu(address, 512);
			AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu " + result);
		}
	}

	@Override
	public void retrieveConnectedDevices() {

	}

	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

	}

	@Override
	public void onLeScanStarted() {

	}

	@Override
	public void onLeScanStoped() {

	}
}
