/*
 * Shows a thermostat's parameter groups in an expandable list, lets the user edit one value,
 * writes it to the device over BLE and, for some edits, reads the whole parameter set back. The
 * group list arrives through the intent and is flattened into parent and child lists that the
 * adapter holds by reference. A tap opens an editor chosen by data type. A valid value goes to
 * setDeviceParam, which builds a write frame, connects first if needed, and sends through
 * sendData, which arms a one-second resend timer. Replies arrive in onCharacteristicChanged, are
 * sorted by their second byte and posted to handleCallBack, where a write confirmation either
 * patches one row or starts a chain of reads whose replies fill allMap until the list is rebuilt.
 */
package com.torritro.f.ch.bleThermostat;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.adapter.GroupParamExpandbleAdapterNew;
import com.torritro.f.ch.base.adapter.MyViewHolderExpandbleListView;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.util.BleThermostatParse;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.device.adapter.DeviceOtherSettingAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.BleAllParamListResponse;
import com.torritro.f.ch.network.newModel.ParamBitBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ByteUtils;
import unnamed.BleDeviceListener;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import unnamed.OnServicesDiscoveredListener;
import unnamed.OnLeScanListener;
import unnamed.BleManager;
import com.squareup.okhttp.Response;
import unnamed.OnMtuChangedListener;
import unnamed.OnConnectListener;

/**
 * Acts as its own BLE listener. Scan callbacks do nothing. Connection, service-discovery and
 * notification callbacks drive pending writes and reply handling, and each of these three returns
 * early unless the activity is in the foreground. UI work runs in handleCallBack through messages
 * posted to mHandler.
 */
public class BleThermostatSetParamActivity extends BaseBTControllerActivity implements OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener
    , OnMtuChangedListener, BleDeviceListener {

  private NavigationBar mNav;
  private ProgressDialog mProgressDialog;
  private ExpandableListView elv_device_setting;
  private GroupParamExpandbleAdapterNew adapter;
  private int type;//处理逻辑

  /**
   * Target device deserialized from the intent; its MAC is used for every connect, write and
   * resend in this class.
   */
  private BleControllerDevice device;
  /**
   * Mode from the intent, later overwritten by a 4304 read reply or a confirmed write to 4304.
   * Value 2 starts reads at 24784 and continues at 12336; any other value starts at 4304 and
   * continues at 8240 unless that reply reports mode 2.
   */
  private int functionMode;
  /**
   * Number of values requested per read group. Two-byte groups are decoded in pairs and
   * single-byte groups byte by byte in handleCallBack, so each count must match the layout its
   * handler case parses.
   */
  private int enumFunctionCount = 2;
  private int intHumidityCount = 4;
  private int enumHumiTimingCount = 3;
  /**
   * 18/3 evaluates to 6, the number of three-byte entries read from key 8576.
   */
  private int timeHumiTimingCount = 18/3;
  private int intTHCount = 4;
  private int enumTHCount = 1;
  private int intTHCount2 = 2;
  private int enumAlarmCount = 2;
  private int intAlarmCount = 4;
  private int intDelayCount = 3;
  private int intTHCalibrationCount = 2;

  /**
   * Group definitions, first taken from the intent, then replaced by getParamList or by the merged
   * result after the last read. prepareData and the bound lookup in both edit dialogs read from
   * this list.
   */
  private List<BleAllParamListResponse.DataBean> resultBeanList = new ArrayList<>();//所有已获取的参数
  private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
  /**
   * Value of the pending write. It is kept so that a write deferred until service discovery can be
   * rebuilt, and so that updateItem or a 4304 confirmation can apply it.
   */
  private String setValue;
  private String temperatureUnit;
  /**
   * Group and child index of the pending write; -1 means no write has been requested. A write
   * confirmation is accepted only once this is set, and handleCallBack uses both indexes to
   * rebuild the frame or update the row.
   */
  private int setParentPosition = -1;
  private int setChildPosition = -1;

  /**
   * Message codes for connection events. Read replies use their start key as the message code, so
   * these codes must not equal any read key.
   */
  private static final int DEVICE_CONNECTED = 201;
  private static final int DEVICE_DISCONNECTED = 202;
  private static final int DEVICE_SERVICES_DISCOVERED = 203;

  /**
   * DEVICE_SET_RESEND is the timeout message armed by sendData. Success and failure messages are
   * posted DEVICE_SETTING_DELAY ms, that is 2 s, after the reply arrives.
   */
  private static final int DEVICE_SET_RESEND = 211;
  private static final int DEVICE_SET_SUCCESS = 210;
  private static final int DEVICE_SETTING_DELAY = 2000;
  /**
   * -1 doubles as the failure message code. It cannot be confused with a read reply, because a
   * read reply is dispatched only when readStartKey is not -1.
   */
  private static final int DEVICE_SET_FAILED = -1;

  /**
   * True while a sent frame awaits its reply. A recognised reply clears it and resets resendCount,
   * which turns an already queued resend message into a no-op.
   */
  private boolean timeout = true;
  /**
   * Counts resends of the current frame. The resend handler gives up once this exceeds 3, so a
   * frame goes out once plus up to four resends, about one second apart, before failure is shown.
   */
  private int resendCount = 0;

  /**
   * Set when the written parameter's work code is UNITCONVERT or FUNCTION. On confirmation it
   * makes handleCallBack read the parameters back instead of patching one row.
   */
  private boolean refresh = false;
  /**
   * Adapter data: group names and their child lists share the same index. prepareData clears and
   * refills these same instances because the adapter keeps the references it was constructed with.
   */
  private List<String> mListParentData = new ArrayList<>();
  private List<List<BleAllParamListResponse.DataBean.ParamListBean>> mListChildData = new ArrayList<>();
  /**
   * Flat list of params across all groups, rebuilt by each edit dialog to resolve a min or max
   * bound that is given as another param's id.
   */
  private List<BleAllParamListResponse.DataBean.ParamListBean> deviceParamVoList = new ArrayList<>();

  /**
   * Start key of the read in flight. A code-3 reply is posted with this value as its message code,
   * so it must be set before the matching sendData call. It is -1 until the first read starts.
   */
  private int readStartKey = -1;
  /**
   * Values read from the device, keyed by a group's start key plus the value's index within that
   * group, not its byte offset. The map is merged into the definitions after the last group is
   * read.
   */
  private Map<Integer, String> allMap = new HashMap<>();

  /**
   * Zero-padded choices for the time picker, 00 to 23 and 00 to 59, filled in onCreate.
   */
  private final ArrayList<String> hourList = new ArrayList<>();
  private final ArrayList<String> minuteList = new ArrayList<>();


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cold_storage_config);
    // Reads the handling type, device, group list, display temperature unit and mode from the
    // intent; the group list comes in as a serialized extra and is cast unchecked.
    type = getIntent().getIntExtra("type", 0);
    device = (BleControllerDevice) getIntent().getSerializableExtra("device");
    resultBeanList = (List<BleAllParamListResponse.DataBean>) getIntent().getSerializableExtra("groupParam");
    temperatureUnit = getIntent().getStringExtra("temperatureUnit");
    functionMode = getIntent().getIntExtra("functionMode", 0);
    // Values below 10 get a leading zero, so 5 becomes 05 and 23 stays 23.
    for (int i = 0; i < 24; i++) {
      if (i < 10) {
        hourList.add ("0" + i);
      }else {
        hourList.add("" + i);
      }
    }
    for (int i=0;i<60;i++){
      if (i < 10) {
        minuteList.add ("0" + i);
      }else {
        minuteList.add("" + i);
      }
    }
    // prepareData must run before initView because initView expands groups by the current number
    // of parent entries.
    prepareData();
    initView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Builds the progress dialog that the write paths show and dismiss, and the adapter that renders
   * current values by data type. Child taps open dialogSetting.
   */
  private void initView() {
    mNav = (NavigationBar) findViewById(R.id.nav_bar);
    mNav.setTitleString(getString(R.string.logger_config_parameter));
    mNav.setTitleRightImage(-1);
    elv_device_setting = (ExpandableListView) findViewById(R.id.elv_device_setting);
    // The message is set to the setting text here and reset to the same text before a deferred
    // write.
    mProgressDialog = new ProgressDialog(mContext);
    mProgressDialog.setCanceledOnTouchOutside(false);
    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
    adapter = new GroupParamExpandbleAdapterNew(mContext, mListParentData, mListChildData, R.layout.item_param_parent,
    R.layout.device_setting_list_item) {
      @Override
      public void convertParent(MyViewHolderExpandbleListView holder, String parent, int groupPosition) {
        TextView parent_name = (TextView) holder.getView(R.id.tv1);
        parent_name.setText(parent);
      }

      @Override
      public void convertChild(MyViewHolderExpandbleListView holder, BleAllParamListResponse.DataBean.ParamListBean child, int groupPosit,
        int childPosit) {
        TextView paramName = (TextView) holder.getView(R.id.setting_name);
        TextView paramValue = (TextView) holder.getView(R.id.setting_value);
        int paramType = child.getDataType();
        String paramDefault = child.getParamDefault();
        String name = child.getParamName();
        String paramUnitName = child.getParamUnitName();
        if (!TextUtils.isEmpty(name)) {
          paramName.setText(name);
        } else {
          paramName.setText("");
        }

        if (paramDefault != null) {
          // Type 13 is an option list. The range string holds comma-separated entries, and
          // getOptionValue picks the label matching the stored key.
          if (paramType == 13) {
            String[] arrValue = child.getValueRange().split(",");
            if (arrValue.length > 0) {
              String optionValue = DeviceOtherSettingAdapter.getOptionValue(arrValue, paramDefault);
              paramValue.setText(optionValue);
            } else {
              paramValue.setText(paramDefault);
            }
          } else if (paramType == 2) {
            // Type 2 shows the true label only for the exact string 1; any other value shows the
            // false label.
            paramValue.setText(paramDefault.equals("1") ? mContext.getString(R.string.boolean_true) : mContext.getString(R.string.boolean_false));
          } else if (paramType == 12) {
            if (TextUtils.isEmpty(paramDefault)) {
              paramValue.setText("");
            } else {
              String[] arrValue = paramDefault.split(",");
              if (arrValue.length > 0) {
                StringBuilder value = new StringBuilder();
                for (int j = 0; j < arrValue.length; j++) {
                  ParamBitBean bitBean = new ParamBitBean();
                  String itemvalue = arrValue[j];
                  if (itemvalue.length() > 0) {
                    bitBean.setValue(itemvalue.substring(0, 1));
                  } else {
                    bitBean.setValue("0");
                  }
                  if (itemvalue.length() > 1) {
                    bitBean.setName(itemvalue.substring(1));
                  } else {
                    bitBean.setName("");
                  }
                  if (bitBean.getValue().equals("1")) {
                    value.append(bitBean.getName()).append(",");
                  }
                }
                String string = value.toString();
                // Drops the comma appended after the last selected name; with nothing selected,
                // the text is empty.
                if (string.contains(",")) {
                  paramValue.setText(string.substring(0, string.length() - 1));
                } else {
                  paramValue.setText(string);
                }
              }
            }
          } else {
            // Other types show the value followed by its unit. A ℃ or ℉ unit is replaced by the
            // current temperatureUnit, and the number itself is shown as stored.
            if (TextUtils.isEmpty(paramUnitName)) {
              paramValue.setText(paramDefault);
            } else {
              if (paramUnitName.equals("℃") || paramUnitName.equals("℉")) {
                paramValue.setText(paramDefault + temperatureUnit);
              } else {
                paramValue.setText(paramDefault + paramUnitName);
              }
            }
          }
        } else {
          paramValue.setText("");
        }
      }
    };
    elv_device_setting.setAdapter(adapter);
    // Expands each group present when the view is set up.
    for (int i = 0; i < mListParentData.size(); i++) {
      elv_device_setting.expandGroup(i);// 关键步骤1,设置数据展开
    }
    elv_device_setting.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

      @Override
      public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        AppLogger.d("CloudFragmentNew", "groupPosition -> " + groupPosition + "\nchildPosition -> " + childPosition);
        dialogSetting(groupPosition, childPosition);
        return true;
      }
    });
  }

  /**
   * Rebuilds the adapter lists from resultBeanList. Groups with a null or empty param list are
   * skipped, so the two lists stay index-aligned. Each child list is a new list holding the same
   * bean objects, so changes made by updateItem are also visible through resultBeanList.
   */
  private void prepareData() {
    mListParentData.clear();
    mListChildData.clear();
    for (int i = 0; i < resultBeanList.size(); i++) {
      BleAllParamListResponse.DataBean bean = resultBeanList.get(i);
      if (bean.getParamList() == null || bean.getParamList().size() <= 0) {
        continue;
      }
      String groupName = bean.getGroupName();
      mListParentData.add(groupName);

      List<BleAllParamListResponse.DataBean.ParamListBean> childData = new ArrayList<>(bean.getParamList());
      mListChildData.add(childData);
    }
  }

  /**
   * 发送数据，发送成功后开始超时重发计时
   */
  private boolean sendData(final String mac, byte[] receiveData) {
    // Writes the frame to characteristic fff2 under service fff0 on the given device. A false
    // result means the write was not accepted and no resend is scheduled; callers then close the
    // progress dialog and show a failure toast.
    AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.bytesToHexString(receiveData));
    boolean sendCommand = BleManager.writeCharacteristic(mac, CommonBluetoothUuid.uuidFff0.getUuid().toString(),
    CommonBluetoothUuid.uuidFff2.getUuid().toString(), receiveData);
    if (sendCommand) {
      //发送指令成功后要进行超时处理
      timeout = true;
      Message message = new Message();
      message.what = DEVICE_SET_RESEND;
      message.obj = mac;
      Bundle bundle = new Bundle();
      bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
      message.setData(bundle);
      // If no reply clears timeout within a second, handleCallBack resends these bytes by calling
      // this method again, which arms another timer.
      mHandler.sendMessageDelayed(message, 1000);
    }
    return sendCommand;
  }

  @Override
  public void onServicesDiscovered(BluetoothDevice device, int status) {
    // The connection, discovery and notification callbacks do nothing while the activity is not in
    // the foreground.
    if (!ActivityUtil.isForeground(this)) {
      return;
    }
    AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
    // If either UUID is missing, the method ends without enabling notifications or posting the
    // message, so the deferred write is not sent.
    String uuidService = CommonBluetoothUuid.uuidFff0.getUuid() == null ? null : CommonBluetoothUuid.uuidFff0.getUuid().toString();
    String uuidChar = CommonBluetoothUuid.uuidFff1.getUuid() == null ? null : CommonBluetoothUuid.uuidFff1.getUuid().toString();
    if (uuidService == null || uuidChar == null) {
      return;
    }
    // Device replies arrive as notifications on fff1 and are handled in onCharacteristicChanged,
    // while writes go to fff2.
    BleManager.enableNotify(device.getAddress(), uuidService, uuidChar);
    AppLogger.i(LOG_TAG, "connected and start notify device:" + device.getAddress());
    Message message = new Message();
    message.what = DEVICE_SERVICES_DISCOVERED;
    message.obj = device;
    // The 400 ms delay keeps the deferred write behind the notification request, so its reply can
    // be received.
    mHandler.sendMessageDelayed(message, 400);
  }

  @Override
  public void retrieveConnectedDevices() {
  }

  //点击后弹出的dialog
  public void dialogSetting(int groupPosition, int childPosition) {
    // Opens the editor for the tapped child by data type: 13 is an option list, 3 to 5 are numeric
    // entry, 2 is a true/false choice, and 8 is a time picker. No editor opens for other types.
    BleAllParamListResponse.DataBean.ParamListBean child = mListChildData.get(groupPosition).get(childPosition);

    String name = child.getParamName();
    int paramType = child.getDataType();
    //当前值
    String paramDefault = child.getParamDefault();
    int viewPrecisionUnit = child.getViewPrecisionUnit();//0：整数，1：1位小数，2：2位小数

    switch (paramType) {
      case 13:
        // The range holds comma-separated key:label entries; for example, 0:Off,1:On gives the
        // labels Off and On with keys 0 and 1.
        String range = child.getValueRange();
        String[] arrValue = range.split(",");
        //弹出选择框dialog


        if (arrValue.length > 0) {
          //处理下参数，显示用
          String[] showValue = new String[arrValue.length];
          for (int i = 0; i < arrValue.length; i++) {
            String stringValue = arrValue[i];
            // An entry gets a label only if it contains a colon and is longer than two characters;
            // otherwise its slot in showValue stays null.
            if (stringValue != null && stringValue.contains(":") && stringValue.length() > 2) {
              String value1 = stringValue.split(":")[1];
              showValue[i] = value1;
            }
          }
          // Index of the entry whose key matches the stored value, or -1, in which case no item is
          // preselected.
          int checkIndex = getOptionKey(arrValue, paramDefault);
          new MaterialDialog.Builder(mContext)
            .title(name)
            .items(showValue)
            .itemsColorRes(R.color.colorPrimary)
            .alwaysCallSingleChoiceCallback()
            .itemsCallbackSingleChoice(checkIndex, new MaterialDialog.ListCallbackSingleChoice() {
              @Override
              public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // A negative index means no item is chosen; a hint is shown and nothing is sent.
                if (which < 0) {
                  Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                } else {
                  String key;
                  // The value sent is the text before the colon of the chosen entry, or 0 if the
                  // entry has no colon.
                  String signStr = arrValue[which];
                  if (signStr != null && signStr.contains(":")) {
                    String value = signStr.split(":")[0];
                    key = value;
                  } else {
                    key = "0";
                  }
                  dialog.dismiss();
                  setDeviceParam(groupPosition, childPosition, key);
                }
                return false;
              }
            })
            .positiveText(R.string.dialog_set)
            .negativeText(R.string.cancel)
            .show();
        } else {
          Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
        }
        break;
      case 3:
      case 4:
      case 5:
        // Numeric types format the current value with viewPrecisionUnit decimals using Locale.US,
        // so the prefill uses a dot; for example, 21.56 at precision 1 becomes 21.6. Precision 0
        // opens the integer editor and any other precision opens the decimal editor.
        String se2 = "";
        if (paramDefault != null) {
          double v = Double.parseDouble(paramDefault);
          se2 = String.format(Locale.US, "%." + viewPrecisionUnit + "f", v);
        }
        if (viewPrecisionUnit == 0) {
          editDeviceParamInt(groupPosition, childPosition, se2);
        } else {
          editDeviceParamDouble(groupPosition, childPosition, se2);
        }
        break;
      case 2:
        // Index 0 is the true label and index 1 the false label; true is preselected only for a
        // stored 1.
        final String[] arrValue2 = new String[]{getString(R.string.boolean_true), getString(R.string.boolean_false)};
        int checkIndex2 = 0;
        if ("1".equals(paramDefault)) {
          checkIndex2 = 0;
        } else {
          checkIndex2 = 1;
        }
        new MaterialDialog.Builder(mContext)
          .title(name)
          .items(arrValue2)
          .itemsColorRes(R.color.colorPrimary)
          .alwaysCallSingleChoiceCallback()
          .itemsCallbackSingleChoice(checkIndex2, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
              if (which < 0) {
                Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
              } else {
                String key;
                String signStr = arrValue2[which];
                if (getString(R.string.boolean_true).equals(signStr)) {
                  key = "1";
                } else {
                  key = "0";
                }
                dialog.dismiss();
              }
              return false;
            }
          })
          .positiveText(R.string.dialog_set)
          .negativeText(R.string.cancel)
          .show();
        break;
      case 8:
        // The time picker opens only when a current value exists. The returned time is passed on
        // as is, and setDeviceParam later splits it on a colon and parses its first two parts, so
        // it must contain a colon.
        if (paramDefault != null) {
          PickerUtils.onDoublePicker(this, paramDefault,  hourList, minuteList, new PickerUtils.MyPickClickListener() {
            @Override
            public void onPickClick(String time) {
              setDeviceParam(groupPosition, childPosition, time);
            }
          });
        }
        break;
    }
  }

  /**
   * Opens a decimal input dialog that shows the allowed range, then validates the entry before
   * calling setDeviceParam. A bound type of 1 means the bound string is the id of another param,
   * and that param's current value becomes the bound.
   */
  public void editDeviceParamDouble(final int groupPosition, final int childPosition, String setValue) {
    // Rebuilt on every call, so variable bounds use the latest values held in resultBeanList.
    deviceParamVoList.clear();
    for (int i = 0; i < resultBeanList.size(); i++) {
      BleAllParamListResponse.DataBean bean = resultBeanList.get(i);
      if (bean.getParamList() != null && bean.getParamList().size() > 0) {
        deviceParamVoList.addAll(bean.getParamList());
      }
    }


    final BleAllParamListResponse.DataBean.ParamListBean child = mListChildData.get(groupPosition).get(childPosition);

    boolean autoConvert = child.isAutoConvert();
    String paramMin = child.getParamMin();
    int paramMinType = child.getParamMinType();
    String paramMax = child.getParamMax();
    int paramMaxType = child.getParamMaxType();
    if (paramMinType == 1 || paramMaxType == 1) {
      if (paramMinType == 1) {
        //需要处理,最小值类型 0-常数 1-变量
        for (BleAllParamListResponse.DataBean.ParamListBean it : deviceParamVoList) {
          // Ids are compared as strings. If no param matches, the bound keeps its original text.
          if (String.valueOf(it.getId()).equals(paramMin)) {
            paramMin = it.getParamDefault();
            break;
          }
        }
      }
      if (paramMaxType == 1) {
        //需要处理,最大值类型 0-常数 1-变量
        for (BleAllParamListResponse.DataBean.ParamListBean it : deviceParamVoList) {
          if (String.valueOf(it.getId()).equals(paramMax)) {
            paramMax = it.getParamDefault();
            break;
          }
        }
      }
    }

    String unitCode = child.getParamUnitName();
    if (TextUtils.isEmpty(unitCode)) {
      unitCode = "";
    }
    String v3 = "";
    // The range line and the unit switch apply only when both bounds are non-empty.
    if (!TextUtils.isEmpty(paramMin) && !TextUtils.isEmpty(paramMax)) {
      // When the param unit is ℃ and the display unit is ℉, constant bounds are shown in ℉. With
      // autoConvert, F = C × 1.8 + 32, so -10 becomes 14.0 and 50 becomes 122.0; otherwise the
      // child's own F bounds are used. Variable bounds are left as resolved.
      if (unitCode.equals("℃") && temperatureUnit.equals("℉")) {
        //摄氏度加入华氏度判断，并转换成f给用户看
        if (autoConvert) {
          if (paramMinType != 1) {
            String fahrenheitMin = String.valueOf(Double.parseDouble(paramMin) * 1.8 + 32);
            paramMin = fahrenheitMin;
          }
          if (paramMaxType != 1) {
            String fahrenheitMax = String.valueOf(Double.parseDouble(paramMax) * 1.8 + 32);
            paramMax = fahrenheitMax;
          }
        } else {
          if (paramMinType != 1) {
            paramMin = child.getParamMinF();
          }
          if (paramMaxType != 1) {
            paramMax = child.getParamMaxF();
          }
        }
        unitCode = temperatureUnit;
      }
      // Shown as range(min ~max) followed by the unit.
      v3 = getString(R.string.range) + "(" + paramMin + " ~" + paramMax + ")" + unitCode;
    }
    // The checks below compare the entry against these displayed bounds, so the entry is
    // interpreted in the displayed unit.
    final String finalMaxStr = paramMax;
    final String finalMinStr = paramMin;
    new MaterialDialog.Builder(mContext)
      .title(child.getParamName())
      .content(v3)
      .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL)
      .input(setValue, setValue, new MaterialDialog.InputCallback() {
        @Override
        public void onInput(MaterialDialog dialog, CharSequence input) {
          String setContent = input.toString();
          // Rejects blank input and input longer than 10 characters after trimming, with a
          // distinct message for each case.
          if (TextUtils.isEmpty(setContent) || setContent.trim().length() <= 0 || setContent.trim().length() > 10) {
            if (setContent.trim().length() > 10) {
              Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
            } else {
              Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
            }
            return;
          }
          if (ContainsEmojiEditText.containsEmoji(setContent)) {
            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
            return;
          }

          //只取一位小数
          if (setContent.contains(".")) {
            String[] split = setContent.split("\\.");
            String s = split.length > 1 ? split[1] : "";
            if (!TextUtils.isEmpty(s) && s.length() > 1) {
              Toast.makeText(mContext, R.string.toast_only_support_one_decimal, Toast.LENGTH_SHORT).show();
              return;
            }
          }

          // Each bound is checked only if present. isParamMaxEqual and isParamMinEqual make a
          // bound inclusive; otherwise it is strict, so with a max of 30 an entry of 30 passes
          // only when the max is inclusive.
          double content = Double.parseDouble(setContent.trim());
          if (!TextUtils.isEmpty(finalMaxStr)) {
            double maxValue = Double.parseDouble(finalMaxStr);
            if (child.isParamMaxEqual()) {
              if (content > maxValue) {
                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                return;
              }
            } else {
              if (content >= maxValue) {
                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                return;
              }
            }
          }
          if (!TextUtils.isEmpty(finalMinStr)) {
            double minValue = Double.parseDouble(finalMinStr);
            if (child.isParamMinEqual()) {
              if (content < minValue) {
                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                return;
              }
            } else {
              if (content <= minValue) {
                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                return;
              }
            }
          }
          // autoDismiss(false) keeps the dialog open after a rejected entry, so it is dismissed
          // here once the value is accepted, and the negative button cancels it explicitly.
          dialog.dismiss();
          setDeviceParam(groupPosition, childPosition, setContent.trim());
        }
      })
      .positiveText(R.string.dialog_set)
      .negativeText(R.string.cancel)
      .onNegative(new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
          dialog.cancel();
        }
      })
      .autoDismiss(false)
      .show();
  }

  /**
   * Applies the same bound resolution, Fahrenheit display and range checks as the decimal editor,
   * but the keyboard allows only signed whole numbers and there is no decimal-place check. The
   * accepted text still goes to setDeviceParam, which scales numeric types by 10, so 25 is written
   * as 250.
   */
  public void editDeviceParamInt(final int groupPosition, final int childPosition, String setValue) {
    deviceParamVoList.clear();
    for (int i = 0; i < resultBeanList.size(); i++) {
      BleAllParamListResponse.DataBean bean = resultBeanList.get(i);
      if (bean.getParamList() != null && bean.getParamList().size() > 0) {
        deviceParamVoList.addAll(bean.getParamList());
      }
    }


    final BleAllParamListResponse.DataBean.ParamListBean child = mListChildData.get(groupPosition).get(childPosition);


    boolean autoConvert = child.isAutoConvert();
    String paramMin = child.getParamMin();
    int paramMinType = child.getParamMinType();
    String paramMax = child.getParamMax();
    int paramMaxType = child.getParamMaxType();
    if (paramMinType == 1 || paramMaxType == 1) {
      if (paramMinType == 1) {
        //需要处理,最小值类型 0-常数 1-变量
        for (BleAllParamListResponse.DataBean.ParamListBean it : deviceParamVoList) {
          if (String.valueOf(it.getId()).equals(paramMin)) {
            paramMin = it.getParamDefault();
            break;
          }
        }
      }
      if (paramMaxType == 1) {
        //需要处理,最大值类型 0-常数 1-变量
        for (BleAllParamListResponse.DataBean.ParamListBean it : deviceParamVoList) {
          if (String.valueOf(it.getId()).equals(paramMax)) {
            paramMax = it.getParamDefault();
            break;
          }
        }
      }
    }

    String unitCode = child.getParamUnitName();
    if (TextUtils.isEmpty(unitCode)) {
      unitCode = "";
    }
    String v3 = "";
    if (!TextUtils.isEmpty(paramMin) && !TextUtils.isEmpty(paramMax)) {
      if (unitCode.equals("℃") && temperatureUnit.equals("℉")) {
        //摄氏度加入华氏度判断，并转换成f给用户看
        if (autoConvert) {
          if (paramMinType != 1) {
            String fahrenheitMin = String.valueOf(Double.parseDouble(paramMin) * 1.8 + 32);
            paramMin = fahrenheitMin;
          }
          if (paramMaxType != 1) {
            String fahrenheitMax = String.valueOf(Double.parseDouble(paramMax) * 1.8 + 32);
            paramMax = fahrenheitMax;
          }
        } else {
          if (paramMinType != 1) {
            paramMin = child.getParamMinF();
          }
          if (paramMaxType != 1) {
            paramMax = child.getParamMaxF();
          }
        }
        unitCode = temperatureUnit;
      }
      v3 = getString(R.string.range) + "(" + paramMin + " ~" + paramMax + ")" + unitCode;
    }
    final String finalMaxStr = paramMax;
    final String finalMinStr = paramMin;
    new MaterialDialog.Builder(mContext)
      .title(child.getParamName())
      .content(v3)
      .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED)
      .input(setValue, setValue, new MaterialDialog.InputCallback() {
        @Override
        public void onInput(MaterialDialog dialog, CharSequence input) {
          String setContent = input.toString();
          if (TextUtils.isEmpty(setContent) || setContent.trim().length() <= 0 || setContent.trim().length() > 10) {
            if (setContent.trim().length() > 10) {
              Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
            } else {
              Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
            }
            return;
          }
          if (ContainsEmojiEditText.containsEmoji(setContent)) {
            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
            return;
          }

          // Parsed as a double so the same comparisons work against bounds that may be decimal
          // after Fahrenheit conversion.
          double content = Double.parseDouble(setContent.trim());
          if (!TextUtils.isEmpty(finalMaxStr)) {
            double maxValue = Double.parseDouble(finalMaxStr);
            if (child.isParamMaxEqual()) {
              if (content > maxValue) {
                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                return;
              }
            } else {
              if (content >= maxValue) {
                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                return;
              }
            }
          }
          if (!TextUtils.isEmpty(finalMinStr)) {
            double minValue = Double.parseDouble(finalMinStr);
            if (child.isParamMinEqual()) {
              if (content < minValue) {
                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                return;
              }
            } else {
              if (content <= minValue) {
                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                return;
              }
            }
          }
          dialog.dismiss();
          setDeviceParam(groupPosition, childPosition, setContent.trim());
        }
      })
      .positiveText(R.string.dialog_set)
      .negativeText(R.string.cancel)
      .onNegative(new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
          dialog.cancel();
        }
      })
      .autoDismiss(false)
      .show();
  }



  /**
   * Returns the index of the first entry whose text before the colon equals key. It returns -1
   * when nothing matches, the array is empty or key is null. Entries without a colon are skipped.
   */
  public int getOptionKey(String[] arrValue, String key) {
    if (arrValue.length > 0) {
      for (int i = 0; i < arrValue.length; i++) {
        String defaultValue = arrValue[i];
        if (defaultValue != null && defaultValue.contains(":")) {
          if (defaultValue.split(":")[0].equals(key)) {
            return i;
          }
        }
      }
    }
    return -1;
  }

  /**
   * Fetches the param definitions for the device type and current functionMode from the server.
   * The load indicator is added before the request and removed in the error, failure and success
   * callbacks. HTTP 401 triggers relogin, and a non-zero response code shows the server message.
   */
  public void getParamList() {
    paramsMap.clear();
    paramsMap.put("paramValue", String.valueOf(functionMode));
    paramsMap.put("typeName", device.getType());
    APIAction.getParamListByTypeNameAndFunction(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
      @Override
      public void onError(Response response, int code, Exception e) {
        AppLogger.i(LOG_TAG, "onError called!");
        removeLoad();
        if (response.code() == 401) {
          relogin();
        }
      }

      @Override
      public void onFailure(Request request, Exception e) {
        AppLogger.i(LOG_TAG, "onFailure called!");
        removeLoad();
      }

      @Override
      public void onRequestBefore() {
        AppLogger.i(LOG_TAG, "onRequestBefore called!");
        addLoad();
      }

      @Override
      public void onSuccess(Response response, String result) {
        AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
        removeLoad();
        BaseResponse base = JsonUtils.fromJson(result, BaseResponse.class);
        if (base.getCode() != 0) {
          Toast.makeText(mContext, base.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
          // A successful response replaces the contents of resultBeanList, so the read chain
          // merges device values into the new definitions.
          BleAllParamListResponse paramResult = JsonUtils.fromJson(result, BleAllParamListResponse.class);
          List<BleAllParamListResponse.DataBean> dataBeanList = paramResult.getData();
          resultBeanList.clear();
          resultBeanList.addAll(dataBeanList);
          // The first read depends on the mode. Mode 2 reads one value at 24784. Other modes read
          // two values at 4304, whose reply sets functionMode again before the chain continues.
          if (functionMode == 2) {
            readStartKey = 24784;
            byte[] temperatureUnitParams = BleThermostatParse.getRead(readStartKey, 1);
            sendData(device.getMac(), temperatureUnitParams);
          } else {
            readStartKey = 4304;
            byte[] functionModeParams = BleThermostatParse.getRead(readStartKey, enumFunctionCount);
            sendData(device.getMac(), functionModeParams);
          }
        }
      }
    });
  }

  @Override
  public void onCharacteristicChanged(String mac, byte[] receiveData) {
    AppLogger.i(LOG_TAG, "onCharacteristicChanged called ,address:" + mac + ",receiveData:" + ByteUtils.bytesToHexString(receiveData));
    // 当操作来自另一个Activity时,防止当前Activity处于后台时,更新UI
    if (!ActivityUtil.isForeground(this)) {
      return;
    }

    Message message = new Message();
    byte codeGroup = receiveData[1];
    // Code 3 is a read reply. It is posted at once under readStartKey, so the handleCallBack case
    // for that start key parses it.
    if (codeGroup == 3 && readStartKey != -1) {
      //收到读取的应答，取消超时重发
      if (timeout) {
        timeout = false;
        resendCount = 0;
        mHandler.removeMessages(DEVICE_SET_RESEND);
      }

      message.what = readStartKey;
      message.obj = mac;
      Bundle bundle = new Bundle();
      bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
      message.setData(bundle);
      mHandler.sendMessage(message);
    } else if (codeGroup == 16 && receiveData.length == 8 && setParentPosition != -1) {
      //收到设置的应答，取消超时重发
      if (timeout) {
        timeout = false;
        resendCount = 0;
        mHandler.removeMessages(DEVICE_SET_RESEND);
      }
      message.what = DEVICE_SET_SUCCESS;
      message.obj = mac;
      Bundle bundle = new Bundle();
      bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
      message.setData(bundle);
      mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
    } else if (ByteUtils.byteToUnsignedInt(codeGroup) > 128 && receiveData.length == 5) {
      //异常帧处理
      if (timeout) {
        timeout = false;
        resendCount = 0;
        mHandler.removeMessages(DEVICE_SET_RESEND);
      }
      message.what = DEVICE_SET_FAILED;
      message.obj = mac;
      Bundle bundle = new Bundle();
      bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
      message.setData(bundle);
      mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
    }
  }

  @Override
  public void onConnectionStateChange(BluetoothDevice device, int newState) {
    AppLogger.i(LOG_TAG, "onConnectionStateChange called");
    // 当操作来自另一个Activity时,防止当前Activity处于后台时,更新UI
    if (!ActivityUtil.isForeground(this)) {
      return;
    }
    if (newState == BluetoothProfile.STATE_DISCONNECTED) {
      AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
      Message message = new Message();
      message.what = DEVICE_DISCONNECTED;
      message.obj = device;
      mHandler.sendMessageDelayed(message, 1000);
    } else if (newState == BluetoothProfile.STATE_CONNECTING) {
      AppLogger.i(LOG_TAG, "Connecting to GATT server.");
    } else if (newState == BluetoothProfile.STATE_CONNECTED) {
      AppLogger.i(LOG_TAG, "Connected to GATT server.");
      Message message = new Message();
      message.what = DEVICE_CONNECTED;
      message.obj = device;
      mHandler.sendMessageDelayed(message, 1000);
    } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
      AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
    }
  }

  @Override
  public void onMtuChanged(BluetoothDevice device, int mtu, int status) {

  }

  @Override
  public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
    return;
  }

  @Override
  public void onLeScanStarted() {
    return;
  }

  @Override
  public void onLeScanStoped() {
    return;
  }


  /**
   * Encodes a value for the child and writes it. If the device is not in BleManager's connected
   * list, only a connect is issued, and the write is rebuilt in handleCallBack after service
   * discovery. Positions and setValue are stored first because the deferred write, the reply
   * filter and updateItem all depend on them.
   */
  public void setDeviceParam(final int groupPosition, final int childPosition, final String setValue) {
    final BleAllParamListResponse.DataBean.ParamListBean child = mListChildData.get(groupPosition).get(childPosition);
    setParentPosition = groupPosition;
    setChildPosition = childPosition;

    String code = child.getVocationalWorkCode();
    // Work codes UNITCONVERT and FUNCTION ask for confirmation and set refresh, so a confirmed
    // write leads to a read-back. Their value is parsed as an integer and sent as one byte.
    if (!TextUtils.isEmpty(code) && (code.equals("UNITCONVERT") || code.equals("FUNCTION"))) {
      //单位，工作状态，修改后需要刷新，并提示
      if (code.equals("UNITCONVERT")) {
        new MaterialDialog.Builder(mContext)
          .title(R.string.logger_tip)
          .content(R.string.dialog_content_cf_switch)
          .positiveText(R.string.done)
          .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
              refresh = true;
              mProgressDialog.show();
              //直接写单个参数改值
              BleThermostatSetParamActivity.this.setValue = setValue;
              // In every getSet call in this class the second argument is 1 and the third matches
              // the payload length: 1, 2 or 3 bytes.
              byte[] params = BleThermostatParse.getSet(child.getParamKey(), 1, 1, new byte[]{ByteUtils.intToByte(Integer.parseInt(setValue))});
              List<String> connectedDevices = BleManager.getConnectedDevices();
              // When not connected, refresh, setValue and the positions stay recorded so the write
              // can be rebuilt after service discovery.
              if (connectedDevices == null || !connectedDevices.contains(device.getMac())) {
                //如果未连接，先连接
                BleManager.connect(device.getMac());
              } else {
                boolean sendSuccess = sendData(device.getMac(), params);
                if (!sendSuccess) {
                  if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                  }
                  Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
              }
            }
          })
          .negativeText(R.string.cancel)
          .autoDismiss(true)
          .show();
      } else {
        new MaterialDialog.Builder(mContext)
          .title(R.string.logger_tip)
          .content(R.string.content_param_reset)
          .positiveText(R.string.done)
          .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
              refresh = true;
              mProgressDialog.show();
              //直接写单个参数改值
              BleThermostatSetParamActivity.this.setValue = setValue;
              byte[] params = BleThermostatParse.getSet(child.getParamKey(), 1, 1, new byte[]{ByteUtils.intToByte(Integer.parseInt(setValue))});
              List<String> connectedDevices = BleManager.getConnectedDevices();
              if (connectedDevices == null || !connectedDevices.contains(device.getMac())) {
                //如果未连接，先连接
                BleManager.connect(device.getMac());
              } else {
                boolean sendSuccess = sendData(device.getMac(), params);
                if (!sendSuccess) {
                  if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                  }
                  Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
              }
            }
          })
          .negativeText(R.string.cancel)
          .autoDismiss(true)
          .show();
      }
    } else {
      refresh = false;
      this.setValue = setValue;
      mProgressDialog.show();

      byte[] params = null;
      // Numeric types are multiplied by 10, truncated to an int and sent as two bytes, so 23.5
      // becomes 235 and -5.5 becomes -55.
      if (child.getDataType() == 3 || child.getDataType() == 4 || child.getDataType() == 5) {
        //参数是double类型，处理为int类型(乘于10转)
        int currentI = (int) (Double.parseDouble(setValue) * 10);
        params = BleThermostatParse.getSet(child.getParamKey(), 1, 2, ByteUtils.intToTwoBytes(currentI));
      } else if (child.getDataType() == 13) {
        // Option keys are parsed as integers and sent as one byte.
        params = BleThermostatParse.getSet(child.getParamKey(), 1, 1, new byte[]{ByteUtils.intToByte(Integer.parseInt(setValue))});
      } else if (child.getDataType() == 8) {
        // Time values are split on the colon. The first two parts are sent as bytes, followed by a
        // zero byte, so 07:45 becomes 7, 45, 0.
        String[] v1 = setValue.split(":");
        params = BleThermostatParse.getSet(child.getParamKey(), 1, 3, new byte[]{ByteUtils.intToByte(Integer.parseInt(v1[0])),
          ByteUtils.intToByte(Integer.parseInt(v1[1])),ByteUtils.intToByte(0)});
      }

      List<String> connectedDevices = BleManager.getConnectedDevices();
      if (connectedDevices == null || !connectedDevices.contains(device.getMac())) {
        //如果未连接，先连接
        BleManager.connect(device.getMac());
      } else {
        boolean sendSuccess = sendData(device.getMac(), params);
        if (!sendSuccess) {
          if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
          }
          Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  @Override
  public void handleCallBack(Message message) {
    switch (message.what) {

      case DEVICE_DISCONNECTED:
        //蓝牙断开连接
        BluetoothDevice bluetoothDevice = (BluetoothDevice) message.obj;
        Toast.makeText(this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
        finish();
        break;
      case DEVICE_SERVICES_DISCOVERED:
        //蓝牙连接后
        if (setParentPosition != -1) {
          mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
          BleAllParamListResponse.DataBean.ParamListBean child = mListChildData.get(setParentPosition).get(setChildPosition);
          byte[] params = null;
          if (child.getDataType() == 3 || child.getDataType() == 4 || child.getDataType() == 5) {
            //参数是double类型，处理为int类型(乘于10转)
            int currentI = (int) (Double.parseDouble(setValue) * 10);
            params = BleThermostatParse.getSet(child.getParamKey(), 1, 2, ByteUtils.intToTwoBytes(currentI));
          } else if (child.getDataType() == 13) {
            params = BleThermostatParse.getSet(child.getParamKey(), 1, 1, new byte[]{ByteUtils.intToByte(Integer.parseInt(setValue))});
          } else if (child.getDataType() == 8) {
            String[] v1 = setValue.split(":");
            params = BleThermostatParse.getSet(child.getParamKey(), 1, 3, new byte[]{ByteUtils.intToByte(Integer.parseInt(v1[0])),
              ByteUtils.intToByte(Integer.parseInt(v1[1])),ByteUtils.intToByte(0)});
          }
          boolean sendSuccess = sendData(this.device.getMac(), params);
          if (!sendSuccess) {
            if (null != mProgressDialog && mProgressDialog.isShowing()) {
              mProgressDialog.dismiss();
            }
            Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
          }
        } else {
          mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
          int key = 4304;
          byte[] params = BleThermostatParse.getSet(key, 1, 1, new byte[]{ByteUtils.intToByte(Integer.parseInt(setValue))});
          boolean sendSuccess = sendData(this.device.getMac(), params);
          if (!sendSuccess) {
            if (null != mProgressDialog && mProgressDialog.isShowing()) {
              mProgressDialog.dismiss();
            }
            Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
          }
        }
        break;
      case DEVICE_SET_FAILED:
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
          mProgressDialog.dismiss();
        }
        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
        break;
      case DEVICE_SET_SUCCESS:
        // After a refresh write, this branch sets the ble_thermostat_change_mode preference to
        // true and decides how to read the parameters back.
        if (refresh) {
          //重新进入动态页面更新改变信息
          PreferenceUtils.setPrefBoolean(mContext, "ble_thermostat_change_mode", true);


          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          // Bytes 2 and 3 of the confirmation carry the written key. For 4304 the new mode is
          // applied and the server definitions are fetched again before reading; otherwise the
          // read chain restarts with the current mode. The progress dialog stays up until the last
          // read or a failure closes it.
          byte[] bytes = new byte[]{receiveData[2], receiveData[3]};
          int key = ByteUtils.bytesToInt(bytes);
          if (key == 4304) {
            functionMode = Integer.parseInt(setValue);
            ApplicationEx.getInstance().setBleThermostatFunction(functionMode);
            allMap.put(4304, setValue);
            //去获取新的参数
            getParamList();
          } else {
            if (functionMode == 2) {
              readStartKey = 24784;
              byte[] temperatureUnitParams = BleThermostatParse.getRead(readStartKey, 1);
              sendData(device.getMac(), temperatureUnitParams);
            } else {
              readStartKey = 4304;
              byte[] functionModeParams = BleThermostatParse.getRead(readStartKey, enumFunctionCount);
              sendData(device.getMac(), functionModeParams);
            }
          }
        } else {
          // A plain write patches the row with setValue and reports success; nothing is read back
          // from the device.
          if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
          }
          if (setParentPosition != -1) {
            updateItem();
            Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
          }
        }
        break;
      case DEVICE_SET_RESEND:
        //超时重发
        Bundle sendSuccessBundle = message.getData();
        if (sendSuccessBundle == null) {
          AppLogger.e(LOG_TAG, "has no received data!");
          return;
        }
        // A cleared timeout means the reply arrived first, so this message does nothing. Otherwise
        // the frame is resent while resendCount is 0 to 3, incrementing it each time; once it
        // reaches 4, the next timeout resets it and shows failure, giving one send plus four
        // resends.
        if (timeout) {
          if (resendCount > 3) {
            resendCount = 0;
            if (null != mProgressDialog && mProgressDialog.isShowing()) {
              mProgressDialog.dismiss();
            }
            Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
          } else {
            resendCount++;
            byte[] resendData = sendSuccessBundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
            String mac = device.getMac();
            sendData(mac, resendData);
          }
        }
        break;
      // Each byte after the 3-byte header, except the last two, is stored as a signed decimal
      // under 4304 plus its index. Byte 3, read unsigned, becomes functionMode and picks the next
      // group: 12336 for mode 2, 8240 otherwise.
      case 4304:
        //功能模式
        if (message.obj != null) {
          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          int startData = 3;//有效数据开始坐标
          String okData = "";//有效数据
          int index = 0;
          for (int i = startData; i < receiveData.length - 2; i++) {
            okData = String.valueOf(receiveData[i]);
            allMap.put(4304 + index, okData);
            index++;
          }
          functionMode = ByteUtils.byteToUnsignedInt(receiveData[3]);
          ApplicationEx.getInstance().setBleThermostatFunction(functionMode);
          AppLogger.e(LOG_TAG, "functionMode -> " + functionMode);
          if (functionMode == 2) {
            readStartKey = 12336;
            byte[] temperatureUnitParams = BleThermostatParse.getRead(12336, intTHCount);
            sendData(device.getMac(), temperatureUnitParams);
          } else {
            readStartKey = 8240;
            byte[] functionModeParams = BleThermostatParse.getRead(8240, intHumidityCount);
            sendData(device.getMac(), functionModeParams);
          }
        }
        break;
      // A stored 2 at 24784 sets the display unit to ℉; any other value sets ℃. The next group is
      // then chosen by functionMode, the same way as after the 4304 reply.
      case 24784:
        //温度单位（摄氏度/华氏度）
        if (message.obj != null) {
          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          int startData = 3;//有效数据开始坐标
          String okData = "";//有效数据
          int index = 0;
          for (int i = startData; i < receiveData.length - 2; i++) {
            okData = String.valueOf(receiveData[i]);
            allMap.put(24784 + index, okData);
            index++;
          }
          if (allMap.get(24784).equals("2")) {
            temperatureUnit = "℉";
          } else {
            temperatureUnit = "℃";
          }

          if (functionMode == 2) {
            readStartKey = 12336;
            byte[] temperatureUnitParams = BleThermostatParse.getRead(12336, intTHCount);
            sendData(device.getMac(), temperatureUnitParams);
          } else {
            readStartKey = 8240;
            byte[] functionModeParams = BleThermostatParse.getRead(8240, intHumidityCount);
            sendData(device.getMac(), functionModeParams);
          }
        }
        break;
      // Pairs from index 3 are decoded as signed values. A reply with four values has 8 payload
      // bytes, 13 bytes in total, and fills keys 8240 to 8243. The next read is at 8656.
      case 8240:
        if (message.obj != null) {
          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          int startData = 3;//有效数据开始坐标
          int index = 0;
          String okData = "";//有效数据
          for (int i = startData; i < receiveData.length - 2; i += 2) {
            okData = String.valueOf(ByteUtils.bytesToSignedInt(new byte[]{receiveData[i], receiveData[i + 1]}));
            allMap.put(8240 + index, okData);
            index++;
          }
          readStartKey = 8656;
          byte[] s2 = BleThermostatParse.getRead(8656, enumHumiTimingCount);
          sendData(device.getMac(), s2);
        }
        break;
      // One signed byte per value, followed by the six three-byte entries at 8576.
      case 8656:
        if (message.obj != null) {
          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          int startData = 3;//有效数据开始坐标
          int index = 0;
          String okData = "";//有效数据
          for (int i = startData; i < receiveData.length - 2; i++) {
            okData = String.valueOf(receiveData[i]);
            allMap.put(8656 + index, okData);
            index++;
          }
          readStartKey = 8576;
          byte[] s2 = BleThermostatParse.getRead(8576, timeHumiTimingCount);
          sendData(device.getMac(), s2);
        }
        break;
      case 8576:
        //时间参数，每3字节一组
        if (message.obj != null) {
          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          int startData = 3;//有效数据开始坐标
          int index = 0;
          String okData = "";//有效数据
          String okData1 = "";//有效数据
          String okData2 = "";//有效数据
          for (int i = startData; i < receiveData.length - 2; i += 3) {
            if (receiveData[i] < 10) {
              okData = "0" + receiveData[i];
            } else {
              okData = String.valueOf(receiveData[i]);
            }

            if (receiveData[i + 1] < 10) {
              okData1 = "0" + receiveData[i + 1];
            } else {
              okData1 = String.valueOf(receiveData[i + 1]);
            }
            if (receiveData[i + 2] < 10) {
              okData2 = "0" + receiveData[i + 2];
            } else {
              okData2 = String.valueOf(receiveData[i + 2]);
            }
            String time = okData + ":" + okData1 + ":" + okData2;
            allMap.put(8576 + index, time);
            index++;
          }
          readStartKey = 16592;
          // Both mode chains continue at 16592, reached from this case or from 12592.
          byte[] s2 = BleThermostatParse.getRead(16592, enumAlarmCount);
          sendData(device.getMac(), s2);
        }
        break;
      // Single-byte group, followed by four two-byte values at 16432.
      case 16592:
        if (message.obj != null) {
          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          int startData = 3;//有效数据开始坐标
          int index = 0;
          String okData = "";//有效数据
          for (int i = startData; i < receiveData.length - 2; i++) {
            okData = String.valueOf(receiveData[i]);
            allMap.put(16592 + index, okData);
            index++;
          }
          readStartKey = 16432;
          byte[] s2 = BleThermostatParse.getRead(16432, intAlarmCount);
          sendData(device.getMac(), s2);
        }
        break;
      // Two-byte group, followed by three values at 20528.
      case 16432:
        if (message.obj != null) {
          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          int startData = 3;//有效数据开始坐标
          int index = 0;
          String okData = "";//有效数据
          for (int i = startData; i < receiveData.length - 2; i += 2) {
            okData = String.valueOf(ByteUtils.bytesToSignedInt(new byte[]{receiveData[i], receiveData[i + 1]}));
            allMap.put(16432 + index, okData);
            index++;
          }
          readStartKey = 20528;
          byte[] s2 = BleThermostatParse.getRead(20528, intDelayCount);
          sendData(device.getMac(), s2);
        }
        break;
      // Two-byte group, followed by the final two values at 24624.
      case 20528:
        if (message.obj != null) {
          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          int startData = 3;//有效数据开始坐标
          int index = 0;
          String okData = "";//有效数据
          for (int i = startData; i < receiveData.length - 2; i += 2) {
            okData = String.valueOf(ByteUtils.bytesToSignedInt(new byte[]{receiveData[i], receiveData[i + 1]}));
            allMap.put(20528 + index, okData);
            index++;
          }
          readStartKey = 24624;
          byte[] s2 = BleThermostatParse.getRead(24624, intTHCalibrationCount);
          sendData(device.getMac(), s2);
        }
        break;
      // Stores the last group, closes the progress dialog, merges allMap into the group
      // definitions with BleThermostatParamParse and rebuilds the list.
      case 24624:
        //最后一组参数，读取完成后刷新列表
        if (message.obj != null) {
          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          int startData = 3;//有效数据开始坐标
          int index = 0;
          String okData = "";//有效数据
          for (int i = startData; i < receiveData.length - 2; i += 2) {
            okData = String.valueOf(ByteUtils.bytesToSignedInt(new byte[]{receiveData[i], receiveData[i + 1]}));
            allMap.put(24624 + index, okData);
            index++;
          }
          AppLogger.e(LOG_TAG, "全部参数读取完成！数量：" + allMap.size());
          if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
          }
          List<BleAllParamListResponse.DataBean> all = BleThermostatParamParse.getAllNewParamList(resultBeanList, allMap);
          resultBeanList.clear();
          resultBeanList.addAll(all);
          // prepareData refills the lists the adapter already holds, so notifying the adapter is
          // enough to show the merged values.
          prepareData();
          adapter.notifyDataSetChanged();
        }
        break;
      // Mode-2 branch: four two-byte values here, then one byte at 12752 and two values at 12592,
      // before joining the shared reads at 16592.
      case 12336:
        if (message.obj != null) {
          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          int startData = 3;//有效数据开始坐标
          int index = 0;
          String okData = "";//有效数据
          for (int i = startData; i < receiveData.length - 2; i += 2) {
            okData = String.valueOf(ByteUtils.bytesToSignedInt(new byte[]{receiveData[i], receiveData[i + 1]}));
            allMap.put(12336 + index, okData);
            index++;
          }
          readStartKey = 12752;
          byte[] s2 = BleThermostatParse.getRead(12752, enumTHCount);
          sendData(device.getMac(), s2);
        }
        break;
      // One signed byte per value, followed by two two-byte values at 12592.
      case 12752:
        if (message.obj != null) {
          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          int startData = 3;//有效数据开始坐标
          int index = 0;
          String okData = "";//有效数据
          for (int i = startData; i < receiveData.length - 2; i++) {
            okData = String.valueOf(receiveData[i]);
            allMap.put(12752 + index, okData);
            index++;
          }
          readStartKey = 12592;
          byte[] s2 = BleThermostatParse.getRead(12592, intTHCount2);
          sendData(device.getMac(), s2);
        }
        break;
      // Two-byte group whose next read is the shared alarm group at 16592.
      case 12592:
        if (message.obj != null) {
          Bundle bundle = message.getData();
          if (bundle == null) {
            AppLogger.e(LOG_TAG, "has no received data!");
            return;
          }
          byte[] receiveData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
          int startData = 3;//有效数据开始坐标
          int index = 0;
          String okData = "";//有效数据
          for (int i = startData; i < receiveData.length - 2; i += 2) {
            okData = String.valueOf(ByteUtils.bytesToSignedInt(new byte[]{receiveData[i], receiveData[i + 1]}));
            allMap.put(12592 + index, okData);
            index++;
          }
          readStartKey = 16592;
          byte[] s2 = BleThermostatParse.getRead(16592, enumAlarmCount);
          sendData(device.getMac(), s2);
        }
        break;
    }
  }

  /**
   * Stores setValue as the current value of the edited child for numeric, time and option types,
   * then refreshes the list; other types are left unchanged. The child bean is the same object
   * held in resultBeanList, so bound lookups in later edits see the new value.
   */
  public void updateItem() {
    BleAllParamListResponse.DataBean.ParamListBean child = mListChildData.get(setParentPosition).get(setChildPosition);
    if (child.getDataType() == 3 || child.getDataType() == 4 || child.getDataType() == 5 || child.getDataType() == 8) {
      child.setParamDefault(setValue);
      mListChildData.get(setParentPosition).set(setChildPosition, child);
      adapter.notifyDataSetChanged();
    } else if (child.getDataType() == 13) {
      //替换属性
      child.setParamDefault(setValue);
      adapter.notifyDataSetChanged();
    }

  }

}
