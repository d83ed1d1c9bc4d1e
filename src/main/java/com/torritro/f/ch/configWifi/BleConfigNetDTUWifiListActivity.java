/*
 * Runs the Wi-Fi selection step of configuring a device over Bluetooth LE. It asks the device at
 * the "mac" address how many networks it sees, fetches them ten at a time, merges entries with the
 * same SSID and shows them sorted. Writes go through sendData, which arms a resend timer;
 * onCharacteristicChanged cancels that timer and posts each reply to mHandler, where
 * handleCallBack parses it and sends the next request. After a reconnect, onServicesDiscovered
 * asks for a larger MTU, and onMtuChanged enables notifications and restarts the count query.
 * Picking or typing a network opens BleConfigNetDTUActivity for a result, and a successful result
 * closes this screen.
 */
package com.torritro.f.ch.configWifi;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.databinding.ActivityBleConfigNetDtuWifiListBinding;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.BleConfigNetParse;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityBackHelper;
import androidx.databinding.DataBindingUtil;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.ByteUtils;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AppSettingsDialog;

public class BleConfigNetDTUWifiListActivity extends BaseBTControllerActivity implements EasyPermissions.PermissionCallbacks, OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {
  private static final String TAG = "DTUWifiListActivity";
  /**
   * Values of msg.what for messages posted to mHandler and handled in handleCallBack; they only
   * need to be distinct from each other.
   */
  private static final int DEVICE_CONNECTED = 0xc9;//连接设备
  private static final int DEVICE_DISCONNECTED = 0xca;//断开连接
  private static final int RESEND_DATA = 0x134;//重新发送数据
  private static final int DEVICE_SERVICES_DISCOVERED = 0xcb;//设备服务已发现
  private static final int MSG_GET_WIFI_COUNT = 0xcc;//获取WiFi个数
  private static final int MSG_GET_WIFI_LIST = 0xcd;//获取WiFi列表
  /**
   * Resend timeout in milliseconds for every request except the Wi-Fi count query (command byte
   * 80), which waits 10 seconds instead.
   */
  private static final int RESEND_DATA_DELAY = 1500;// 重发延时

  public static final int REQUEST_SELECT_WIFI = 0x1f;
  public static final int REQUEST_ENABLE_BT = 0x20;//开启蓝牙 请求码
  public static final int REQUEST_CODE_CONFIG = 0x21;//配网 请求码

  NavigationBar mNav;
  TextView tv_name;
  TextView tv_guid;
  TextView tv_signal;
  TextView tv_status;
  TextView tv_skip;
  TextView tv_input_wifi;
  ImageView iv_refresh;
  RecyclerView rv_wifi;
  TextView tv_config_log;

  private CommonRecycleAdapter<WiFiBean> commonAdapter;

  private String mac;
  private String guid;
  private String deviceName;
  private int deviceRssi;
  /**
   * Only read from the intent when the "addDevice" key is present; otherwise it keeps the default
   * false. It decides whether the skip link can appear and is passed on to the next screens.
   */
  private boolean addDevice;//是否添加设备

  private Dialog inputPwdDialog;
  private Dialog inputSsidPwdDialog;

  private ProgressDialog mWaitingDialog;

  /**
   * Backing data for commonAdapter; every change to it is followed by notifyDataSetChanged so the
   * RecyclerView matches it.
   */
  private List<WiFiBean> wifiBeanList = new ArrayList<>();
  /**
   * Running text log of every frame sent and received, copied into tv_config_log after each append
   * even while that view is hidden.
   */
  private StringBuilder sbLog = new StringBuilder();

  /**
   * Total number of networks the device reported in its count reply (data[4]); list paging stops
   * once startIndex + packageCount reaches it.
   */
  private int wifiCount;
  /**
   * Number of resends done for the current request; reset before each new request and on any
   * reply, and checked in the RESEND_DATA case.
   */
  private int resendCount = 0;
  /**
   * Counts taps on the refresh icon; from the third tap on, the skip link is shown when adding a
   * device.
   */
  private int refreshCount = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityBleConfigNetDtuWifiListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ble_config_net_dtu_wifi_list);
    mNav = binding.navBar;
    tv_name = binding.tvName;
    tv_guid = binding.tvGuid;
    tv_signal = binding.tvSignal;
    tv_status = binding.tvStatus;
    tv_skip = binding.tvSkip;
    tv_input_wifi = binding.tvInputWifi;
    iv_refresh = binding.ivRefresh;
    rv_wifi = binding.rvWifi;
    tv_config_log = binding.tvConfigLog;

    Intent intent = getIntent();
    mac = intent.getStringExtra("mac");
    guid = intent.getStringExtra("guid");
    deviceName = intent.getStringExtra("deviceName");
    deviceRssi = intent.getIntExtra("deviceRssi", 0);
    if (intent.getExtras() != null) {
      if (intent.getExtras().containsKey("addDevice")) {
        addDevice = intent.getBooleanExtra("addDevice", false);
      }
    }
    initView();

    // The log view starts hidden, but sendData and onCharacteristicChanged keep updating its text.
    tv_config_log.setVisibility(View.GONE);
    addLoad();
    resendCount = 0;
    // Sends the count query as soon as the screen opens; if the write fails, sendData arms no
    // resend timer and nothing else is sent until a refresh or reconnect.
    sendData(mac, BleConfigNetParse.getWiFiCountData());
  }

  private void initView() {
    HideIMEUtil.wrap(this);
    //初始化toolbar
    mNav.setTitleString(getString(R.string.title_config_wifi));
    mNav.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    tv_name.setText(deviceName);
    tv_guid.setText(guid);
    // Shows the RSSI that was passed in, for example -58 becomes "-58dBm"; it is not updated
    // later.
    tv_signal.setText(deviceRssi + "dBm");

    //WiFi列表
    commonAdapter = new CommonRecycleAdapter<WiFiBean>(mContext, R.layout.item_wifi, wifiBeanList) {
      @Override
      public void convert(ViewHolderRecycle holder, final WiFiBean wiFiBean) {
        holder.setText(R.id.tv_ssid, wiFiBean.getSsid());
        if (wiFiBean.isPwdFlag()) {
          holder.setVisibility(R.id.iv_pwd, View.VISIBLE);
        } else {
          holder.setVisibility(R.id.iv_pwd, View.GONE);
        }
        // Picks one of four icons by the signal value: 70 and above uses icon 1, 60–69 icon 2,
        // 50–59 icon 3, and anything lower icon 4. For example, 65 shows icon 2.
        if (wiFiBean.getSignal() >= 70) {
          holder.setImageResource(R.id.iv_signal, R.drawable.ic_device_wifi_online_1);
        } else if (wiFiBean.getSignal() >= 60) {
          holder.setImageResource(R.id.iv_signal, R.drawable.ic_device_wifi_online_2);
        } else if (wiFiBean.getSignal() >= 50) {
          holder.setImageResource(R.id.iv_signal, R.drawable.ic_device_wifi_online_3);
        } else {
          holder.setImageResource(R.id.iv_signal, R.drawable.ic_device_wifi_online_4);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            final String ssid = wiFiBean.getSsid();
            // A network flagged as protected needs a password first; an open one goes straight to
            // configuration with an empty "pwd".
            if (wiFiBean.isPwdFlag()) {
              showInputPwdDialog(ssid);
            } else {
              Map<String, Object> map = new HashMap<>();
              map.put("ssid", ssid);
              map.put("pwd", "");
              map.put("mac", mac);
              map.put("addDevice", addDevice);
              map.put("guid", guid);
              // Started for a result with REQUEST_CODE_CONFIG, so onActivityResult can close this
              // screen once configuration succeeds.
              IntentUtil.startActivity(mContext, BleConfigNetDTUActivity.class, map, true, REQUEST_CODE_CONFIG);
            }
          }
        });
      }
    };
    rv_wifi.setAdapter(commonAdapter);

    //没有发现所连WiFi？手动输入WiFi信息
    tv_input_wifi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showInputSsidAndPwdDialog();
      }
    });

    //刷新按钮
    iv_refresh.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each refresh restarts the query from the count step, so a later list reply with
        // startIndex 0 clears the old entries.
        refreshCount++;
        addLoad();

        resendCount = 0;
        sendData(mac, BleConfigNetParse.getWiFiCountData());

        // The skip link only appears on the third or later tap, and only when adding a device; for
        // example, the second tap leaves it hidden.
        if (refreshCount >= 3 && addDevice) {
          tv_skip.setVisibility(View.VISIBLE);
        }
      }
    });

    //暂时跳过
    tv_skip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Map<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("addDevice", addDevice);
        map.put("guid", guid);
        // Started without a request code, so its result never reaches onActivityResult.
        IntentUtil.startActivity(mContext, BleConfigNetDTUSkipActivity.class, map);
      }
    });

    // A non-cancelable wait dialog; it is only ever dismissed here (after discovery or
    // disconnect), and this class never shows it.
    mWaitingDialog = new ProgressDialog(this);
    mWaitingDialog.setMessage(getString(R.string.pd_logger_message));
    mWaitingDialog.setCancelable(false);
  }

  @Override
  public void handleCallBack(Message msg) {
    switch (msg.what) {
      // Reached about one second after onMtuChanged has enabled notifications; it restarts the
      // count query on the new link.
      case DEVICE_SERVICES_DISCOVERED: {
        BluetoothDevice device = (BluetoothDevice) msg.obj;
        if (device.getAddress().equals(mac)) {
          sbLog.append("蓝牙连接成功，请稍后...").append("\n");
          if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
          }
          addLoad();

          resendCount = 0;
          sendData(mac, BleConfigNetParse.getWiFiCountData());
        }
        break;
      }
      // Posted by onConnectionStateChange but has no effect; the query is restarted only after the
      // MTU step.
      case DEVICE_CONNECTED: {
        break;
      }
      // A disconnect of this device ends the screen; disconnects that BleManager still lists as
      // connecting never get here.
      case DEVICE_DISCONNECTED: {
        BluetoothDevice device = (BluetoothDevice) msg.obj;
        if (device.getAddress().equals(mac)) {
          AppLogger.e(TAG, "蓝牙断开连接！");
          tv_status.setText("已断开连接");
          removeLoad();
          if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
          }
          finish();
        }
        break;
      }
      // Count reply layout: byte 0 is 1, byte 1 is 80, and the count is at byte 4, so anything
      // shorter than 5 bytes only stops the loading indicator.
      case MSG_GET_WIFI_COUNT: {
        byte[] data = (byte[]) msg.obj;
        if (data == null || data.length < 5) {
          removeLoad();
          break;
        }
        // data[4] is a signed byte, so any value of 128 or more reads as negative and is treated
        // as no networks.
        wifiCount = data[4];
        if (wifiCount > 0) {
          resendCount = 0;
          // Requests at most ten entries at a time; for example, a count of 23 first asks for (0,
          // 10), and a count of 4 asks for (0, 4).
          if (wifiCount > 10) {
            sendData(mac, BleConfigNetParse.getWiFiListData(0, 10));
          } else {
            sendData(mac, BleConfigNetParse.getWiFiListData(0, wifiCount));
          }
        } else {
          removeLoad();
        }
        break;
      }
      // List reply layout: [1, 81, ?, ?, startIndex, packageCount, entries...]. Each entry is a
      // length byte L, then L SSID bytes, one signal byte and one password-flag byte.
      case MSG_GET_WIFI_LIST: {
        byte[] data = (byte[]) msg.obj;
        // The loading indicator is removed on every page, including pages that are followed by
        // another request.
        removeLoad();
        if (data == null || data.length < 6) {
          break;
        }
        int startIndex = data[4];
        if (startIndex == 0) {
          // Only the first page clears the list, so later pages add to what earlier pages stored.
          wifiBeanList.clear();
        }
        int packageCount = data[5];
        int start = 6;
        for (int i = 0; i < packageCount; i++) {
          if (start < 0 || start >= data.length) {
            break;
          }
          // The length is a signed byte: L of 0, or a byte of 0x80 or more (which reads as
          // negative), skips the entry but still moves start by L + 3. The start < 0 check above
          // then ends the loop.
          int ssidLength = data[start];
          if (ssidLength > 0) {
            // The flag byte sits at start + L + 2, so that index must be inside the array. For
            // example, with start 6 and L 4, the SSID is bytes 7–10, the signal is byte 11, the
            // flag is byte 12, and data needs at least 13 bytes.
            if (start + ssidLength + 2 >= data.length) {
              break;
            }
            byte[] ssidBytes = new byte[ssidLength];
            System.arraycopy(data, start + 1, ssidBytes, 0, ssidBytes.length);
            String ssid = decodeSsidBytes(ssidBytes);
            int signal = data[start + ssidLength + 1];
            boolean pwdFlag = data[start + ssidLength + 2] != 0;
            WiFiBean existedWifiBean = null;
            // Linear search by exact SSID string, so the same network heard more than once becomes
            // one row.
            for (int j = 0; j < wifiBeanList.size(); j++) {
              WiFiBean wiFiBean = wifiBeanList.get(j);
              if (wiFiBean.getSsid().equals(ssid)) {
                existedWifiBean = wifiBeanList.get(j);
                break;
              }
            }

            if (existedWifiBean == null) {
              AppLogger.e(TAG, "ssid:" + ssid + " signal:" + signal + " pwdFlag:" + pwdFlag);
              WiFiBean wiFiBean = new WiFiBean();
              wiFiBean.setSsid(ssid);
              wiFiBean.setSignal(signal);
              wiFiBean.setPwdFlag(pwdFlag);
              wifiBeanList.add(wiFiBean);
              commonAdapter.notifyDataSetChanged();
            } else {
              // When merging, the smaller signal value is kept, and the password flag stays set
              // once any copy reports it.
              if (signal < existedWifiBean.getSignal()) {
                existedWifiBean.setSignal(signal);
              }
              if (pwdFlag && !existedWifiBean.isPwdFlag()) {
                existedWifiBean.setPwdFlag(pwdFlag);
              }
              commonAdapter.notifyDataSetChanged();
            }
          }
          // Skips the length byte, the SSID, the signal and the flag; for example, 6 + 4 + 3 moves
          // to 13.
          start = start + ssidLength + 3;
        }

        // Uses the device's own startIndex and packageCount, not the number of entries actually
        // parsed, to decide whether more pages remain.
        int currentWifiCount = startIndex + packageCount;
        if (currentWifiCount < wifiCount) {
          resendCount = 0;
          // Asks for the rest when fewer than ten remain; with 23 networks the pages are (0,10),
          // (10,10) and (20,3), and then the list is sorted.
          if (currentWifiCount + 10 > wifiCount) {
            sendData(mac, BleConfigNetParse.getWiFiListData(currentWifiCount, wifiCount - currentWifiCount));
          } else {
            sendData(mac, BleConfigNetParse.getWiFiListData(currentWifiCount, 10));
          }
        } else {
          // Sorts by signal value in ascending order; subtraction cannot overflow because every
          // signal came from a single byte.
          Collections.sort(wifiBeanList, new Comparator<WiFiBean>() {
            @Override
            public int compare(WiFiBean o1, WiFiBean o2) {
              return o1.getSignal() - o2.getSignal();
            }
          });
          commonAdapter.notifyDataSetChanged();
        }
        break;
      }
      // Posted by sendData with the frame it wrote; a reply removes it before it runs.
      case RESEND_DATA: {
        byte[] data = (byte[]) msg.obj;
        // Allows three resends (resendCount 0, 1 and 2), so four writes in total before giving up
        // with a toast; a resend re-arms the timer through sendData.
        if (resendCount > 2) {
          removeLoad();
          Toast.makeText(mContext, "已重发多次，未收到回复，请检查设备！", Toast.LENGTH_SHORT).show();
        } else {
          resendCount++;
          AppLogger.e(LOG_TAG, "重发！");
          sendData(mac, data);
        }
        break;
      }
    }
  }

  /**
   * A new bottom dialog is built on each tap and stored in inputPwdDialog, so the join and back
   * handlers dismiss the most recent one.
   */
  private void showInputPwdDialog(final String ssid) {
    inputPwdDialog = new Dialog(this, R.style.BottomDialog);
    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ble_dtu_input_pwd, null);
    TextView tv_back = (TextView) dialogView.findViewById(R.id.tv_back);
    TextView tv_join = (TextView) dialogView.findViewById(R.id.tv_join);
    TextView tv_ssid = (TextView) dialogView.findViewById(R.id.tv_ssid);
    tv_ssid.setText(ssid);
    final ClearableEditText et_pwd = (ClearableEditText) dialogView.findViewById(R.id.et_pwd);

    tv_join.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String pwd = et_pwd.getText().toString().trim();
        // The password is trimmed and must be non-empty here, unlike the manual-entry dialog,
        // where an empty password is accepted.
        if (TextUtils.isEmpty(pwd)) {
          Toast.makeText(mContext, "请输入WiFi密码", Toast.LENGTH_SHORT).show();
        } else {
          if (!ContainsEmojiEditText.containsEmoji(pwd)) {
            inputPwdDialog.dismiss();
            Map<String, Object> map = new HashMap<>();
            map.put("ssid", ssid);
            map.put("pwd", pwd);
            map.put("mac", mac);
            map.put("addDevice", addDevice);
            map.put("guid", guid);
            IntentUtil.startActivity(mContext, BleConfigNetDTUActivity.class, map, true, REQUEST_CODE_CONFIG);
          } else {
            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
          }
        }
      }
    });

    tv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        inputPwdDialog.dismiss();
      }
    });
    inputPwdDialog.setContentView(dialogView);
    ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
    // Takes up the full screen width and 80% of its height, for example 1920 px on a 2400 px-tall
    // display.
    layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
    dialogView.setLayoutParams(layoutParams);
    inputPwdDialog.getWindow().setGravity(Gravity.BOTTOM);
    inputPwdDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    inputPwdDialog.show();
  }

  /**
   * Manual entry for networks not in the list; it sends the same map of values as selecting a list
   * row.
   */
  private void showInputSsidAndPwdDialog() {
    inputSsidPwdDialog = new Dialog(this, R.style.BottomDialog);
    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ble_dtu_input_ssid_pwd, null);
    TextView tv_back = (TextView) dialogView.findViewById(R.id.tv_back);
    TextView tv_join = (TextView) dialogView.findViewById(R.id.tv_join);
    final ClearableEditText et_ssid = (ClearableEditText) dialogView.findViewById(R.id.et_ssid);
    final ClearableEditText et_pwd = (ClearableEditText) dialogView.findViewById(R.id.et_pwd);

    tv_join.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final String ssid = et_ssid.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
          Toast.makeText(mContext, "请输入WiFi名称", Toast.LENGTH_SHORT).show();
        } else {
          // Only the emoji check applies, so an empty password is passed on as "" for open
          // networks.
          String pwd = et_pwd.getText().toString().trim();
          if (!ContainsEmojiEditText.containsEmoji(pwd)) {
            inputSsidPwdDialog.dismiss();
            Map<String, Object> map = new HashMap<>();
            map.put("ssid", ssid);
            map.put("pwd", pwd);
            map.put("mac", mac);
            map.put("addDevice", addDevice);
            map.put("guid", guid);
            IntentUtil.startActivity(mContext, BleConfigNetDTUActivity.class, map, true, REQUEST_CODE_CONFIG);
          } else {
            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
          }
        }
      }
    });

    tv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        inputSsidPwdDialog.dismiss();
      }
    });
    inputSsidPwdDialog.setContentView(dialogView);
    ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
    layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
    dialogView.setLayoutParams(layoutParams);
    inputSsidPwdDialog.getWindow().setGravity(Gravity.BOTTOM);
    inputSsidPwdDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    inputSsidPwdDialog.show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case REQUEST_SELECT_WIFI:
        if (resultCode == BleConfigNetDTUWifiListActivity.RESULT_OK) {
          Bundle extras = data.getExtras();
          if (null != extras && extras.containsKey("ssid")) {
            extras.getString("ssid", "");
          } else {
            AppLogger.i(TAG, "data is null!");
          }
        }
        break;
      case REQUEST_ENABLE_BT:
        if (resultCode == RESULT_OK) {
          AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_open));
          Toast.makeText(mContext, R.string.logger_bluetooth_open, Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_CANCELED) {
          AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_closed));
          Toast.makeText(mContext, R.string.logger_bluetooth_closed, Toast.LENGTH_SHORT).show();
        }
        break;
      // Request code 30 ignores resultCode and checks again whether location is enabled.
      case 30:
        if (BluetoothSupportChecker.isLocationEnabled(mContext)) {
          AppLogger.i(LOG_TAG, getString(R.string.logger_location_open));
          Toast.makeText(mContext, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
        } else {
          AppLogger.i(LOG_TAG, getString(R.string.logger_location_closed));
          Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
        }
        break;
      case REQUEST_CODE_CONFIG:
        if (resultCode == RESULT_OK) {
          finish();
        }
        break;
    }
  }

  @Override
  public void retrieveConnectedDevices() {

  }

  /**
   * 权限请求成功
   */
  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    if (requestCode == 10) {
      Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
    } else if (requestCode == 11) {
      Toast.makeText(this, R.string.granted_ble_permission, Toast.LENGTH_SHORT).show();
      BleManager.init();
    }
  }

  /**
   * 权限请求失败
   */
  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    // The app-settings dialog appears only when Android reports a permission as permanently
    // denied; otherwise only code 10 shows a toast.
    if (requestCode == 10) {
      Toast.makeText(this, getString(R.string.wifi_location_permission), Toast.LENGTH_SHORT).show();
      List<String> permissions = new ArrayList<>();
      permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
      if (EasyPermissions.somePermissionPermanentlyDenied(this, permissions)) {
        new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
            .build()
            .show();
      }
    } else if (requestCode == 11) {
      List<String> permissions = new ArrayList<>();
      permissions.add(Manifest.permission.BLUETOOTH_SCAN);
      permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
      if (EasyPermissions.somePermissionPermanentlyDenied(this, permissions)) {
        new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
            .build()
            .show();
      }
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    if (!ActivityBackHelper.handleBackPress(this)) {
      BleManager.disconnect(mac);
      finish();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The screen is kept on only while the activity is resumed, matching addFlags in onResume.
    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public void onResume() {
    super.onResume();
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    if (darkMode) {
      iv_refresh.setImageResource(R.drawable.ic_refresh);
    } else {
      iv_refresh.setImageResource(R.mipmap.ic_refresh);
    }
  }

  @Override
  public void onLeScanStarted() {

  }

  @Override
  public void onLeScanStoped() {

  }

  @Override
  public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
  }

  @Override
  public void onConnectionStateChange(BluetoothDevice device, int status) {
    AppLogger.i(LOG_TAG, "onConnectionStateChange called");
    if (status == BluetoothGatt.STATE_DISCONNECTED) {
      AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
      // Disconnect events for a device BleManager still lists as connecting return early and are
      // not forwarded.
      List<String> connectingList = BleManager.getConnectingDevices();
      // Devices still being connected are not treated as disconnected
      if (connectingList != null && connectingList.contains(device.getAddress())) {
        return;
      }
      Message message = new Message();
      message.what = DEVICE_DISCONNECTED;
      message.obj = device;
      // Posted with a one-second delay and handled in handleCallBack, which checks the address
      // against mac.
      mHandler.sendMessageDelayed(message, 1000L);
    } else if (status == BluetoothGatt.STATE_CONNECTING) {
      AppLogger.i(LOG_TAG, "Connecting to GATT server.");
    } else if (status == BluetoothGatt.STATE_CONNECTED) {
      AppLogger.i(LOG_TAG, "Connected to GATT server.");
      Message message = new Message();
      message.what = DEVICE_CONNECTED;
      message.obj = device;
      mHandler.sendMessageDelayed(message, 1000L);
    } else if (status == BluetoothGatt.STATE_DISCONNECTING) {
      AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
    }
  }

  @Override
  public void onServicesDiscovered(BluetoothDevice device, int status) {
    if (!ActivityUtil.isForeground(this)) {
      return;
    }
    AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");

    if (CommonBluetoothUuid.uuidFff0.getUuid() == null) {
      return;
    }
    if (CommonBluetoothUuid.uuidFff1.getUuid() == null) {
      return;
    }

    String bluetoothId = device.getAddress();
    boolean setMtu = BleManager.service.requestMtu(bluetoothId, 500);
    AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu" + setMtu);
  }

  @Override
  public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
    if (!ActivityUtil.isForeground(this)) {
      return;
    }
    AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");

    if (CommonBluetoothUuid.uuidFff0.getUuid() == null) {
      return;
    }
    if (CommonBluetoothUuid.uuidFed8.getUuid() == null) {
      return;
    }

    String bluetoothId = device.getAddress();
    // Replies arrive as notifications on uuidFed8 under uuidFff0, while sendData writes to
    // uuidFed7 under the same service.
    BleManager.enableNotify(
        bluetoothId,
        CommonBluetoothUuid.uuidFff0.getUuid().toString(),
        CommonBluetoothUuid.uuidFed8.getUuid().toString()
    );

    Message message = new Message();
    message.what = DEVICE_SERVICES_DISCOVERED;
    message.obj = device;
    // The one-second delay separates enabling notifications from the first request sent in the
    // DEVICE_SERVICES_DISCOVERED case.
    mHandler.sendMessageDelayed(message, 1000);
  }

  @Override
  public void onCharacteristicChanged(String macAddress, byte[] data) {
    if (!ActivityUtil.isForeground(this)) {
      return;
    }

    if (TextUtils.isEmpty(macAddress) || !macAddress.equals(mac)) {
      return;
    }
    // Any reply from this device cancels the pending resend, even one too short to parse or with
    // an unknown command.
    mHandler.removeMessages(RESEND_DATA);
    resendCount = 0;

    String result = ByteUtils.bytesToString(data);
    AppLogger.i(LOG_TAG, "receive data -> " + result);
    sbLog.append("接收数据：").append(result).append("\n");
    tv_config_log.setText(sbLog.toString());

    if (data == null || data.length < 2) {
      return;
    }
    int head = ByteUtils.byteToInt(data[0]);
    // Only frames starting with 1 are routed: command byte 80 becomes a count reply and 81 a list
    // page, each posted after 100 ms.
    if (head == 1) {
      if (ByteUtils.byteToInt(data[1]) == 80) {
        Message message = new Message();
        message.what = MSG_GET_WIFI_COUNT;
        message.obj = data;
        mHandler.sendMessageDelayed(message, 100);
      } else if (ByteUtils.byteToInt(data[1]) == 81) {
        Message message = new Message();
        message.what = MSG_GET_WIFI_LIST;
        message.obj = data;
        mHandler.sendMessageDelayed(message, 100);
      }
    }
  }

  /**
   * Returns the write result, which callers ignore. The frame must have at least two bytes,
   * because data[1] selects the timeout.
   */
  private boolean sendData(String bluetoothId, byte[] data) {
    String dataStr = ByteUtils.bytesToString(data);
    AppLogger.i(LOG_TAG, "send data -> " + dataStr);
    sbLog.append("发送数据：").append(dataStr).append("\n");
    tv_config_log.setText(sbLog.toString());

    // Each request goes through this single write path, so at most one RESEND_DATA message is ever
    // pending.
    boolean result = BleManager.writeCharacteristic(
        bluetoothId,
        CommonBluetoothUuid.uuidFff0.getUuid().toString(),
        CommonBluetoothUuid.uuidFed7.getUuid().toString(),
        data
    );
    // A timer is armed only when the write succeeded; earlier timers are cleared first, so only
    // the latest frame is resent.
    if (result) {
      mHandler.removeMessages(RESEND_DATA);
      Message message = new Message();
      message.what = RESEND_DATA;
      message.obj = data;
      // The count query (command 80) waits 2 × 5 × 1000 = 10,000 ms before resending; other frames
      // wait RESEND_DATA_DELAY.
      if (data[1] == 80) {
        mHandler.sendMessageDelayed(message, 2 * 5 * 1000L);
      } else {
        mHandler.sendMessageDelayed(message, RESEND_DATA_DELAY);
      }
    }
    return result;
  }

  /**
   * Returns "" for null or empty input; otherwise it decodes in UTF-8 and falls back to GBK.
   */
  private String decodeSsidBytes(byte[] ssidBytes) {
    if (ssidBytes == null || ssidBytes.length == 0) {
      return "";
    }

    // 先用 UTF-8 尝试，如果包含 U+FFFD（替换字符）则尝试用 GBK 解码
    String utf = new String(ssidBytes, StandardCharsets.UTF_8);
    // The replacement character means the bytes were not valid UTF-8; an SSID that really contains
    // U+FFFD would also take the GBK path.
    if (utf.contains("\uFFFD")) {
      try {
        return new String(ssidBytes, "GBK");
      } catch (Exception e) {
        // 解码失败则返回 UTF-8 结果
        return utf;
      }
    }
    return utf;
  }
}
