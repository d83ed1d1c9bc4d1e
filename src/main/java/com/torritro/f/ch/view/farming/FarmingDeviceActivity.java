/*
 * Shows one device's detail screen: its name, type and GUID, current temperature and humidity from
 * its first two probes, today's temperature and humidity charts, and an accumulated-temperature
 * and cooling-need summary for the current month up to yesterday. onCreate takes the device from
 * the intent, saves its VIP and auth levels to preferences, and loads the threshold settings,
 * converted to Fahrenheit when the unit is ℉. It then builds the views, which starts the chart
 * request, and starts the monthly request. Every request clears and refills the shared paramsMap
 * before sending. Pull-to-refresh re-fetches only the device, and onResume reacts to threshold
 * changes made on other screens.
 */
package com.torritro.f.ch.view.farming;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import com.torritro.f.ch.bean.AccumulateTemBean;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bean.TempData;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceDataChartModelOld;
import com.torritro.f.ch.network.volley.UnAuthModelOld;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.AccumulateTemUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.coldstorage.AlarmListActivity;
import com.torritro.f.ch.view.coldstorage.ConfigSettingActivity;
import com.torritro.f.ch.view.coldstorage.DataActivity;
import com.torritro.f.ch.view.coldstorage.PushSettngActivity;
import com.torritro.f.ch.view.coldstorage.ServiceActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import unnamed.DensityUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class FarmingDeviceActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private StorageNavigationBar mNav; // 导航条
    private SwipeRefreshLayout swipe_main;

    private TextView tv_device_name, tv_device_type, tv_device_guid; // 设备名，类型，GUID
    private TextView tv_current_temperature, tv_current_hum; // 当前温度，湿度

    private android.widget.TextView tv_accumulate_tem;//积累温度
    private android.widget.TextView tv_accumulate_detail;//积累温度详情
    private android.widget.TextView tv_need_cool;//冷却量
    private android.widget.TextView tv_cooling_detail;//冷却量详情
    private LineChart mLineChartTem, mLineChartHum;//温湿度曲线
    private QMUIPopup popWindow; // 弹出窗

    // ---------------加载数据------------------//
    private String startDateTime, endDateTime;
    /**
     * Holds one series of value strings per probe from the latest query: index 0 feeds the
     * temperature chart and index 1 the humidity chart.
     */
    private List<List<String>> dataArray = new ArrayList<>();
    /**
     * Timestamps that line up with each series in dataArray; the X-axis formatters read this list
     * to label chart points.
     */
    private List<String> timeArray = new ArrayList<>();
    /**
     * Set from the intent extra in onCreate and replaced when getDevice succeeds; every request,
     * label and menu extra reads the current value.
     */
    private DeviceBean device;

    /**
     * Kept in the display unit, so it holds Fahrenheit when the unit is ℉; onResume compares a
     * freshly read value against it to decide whether to recompute the sum.
     */
    private float accumulateLimit;//积累温度的基准值
    private String temperUnit;//温度单位：℃或华氏度F
    /**
     * Also kept in the display unit; a change to either one makes onResume request the monthly
     * data again.
     */
    private float upLimitValue, lowLimitValue;//积累温度的上下限

    /**
     * Starts as an empty bean and is replaced by updateAccumulateTem; onClick passes whichever
     * bean is current to the detail screens, so a click before the monthly response passes the
     * empty one.
     */
    private AccumulateTemBean accumulateTemBean = new AccumulateTemBean();//积累温度详细信息


    /**
     * Sends the new name to the server. On success it updates the local bean and the name label.
     * On a failure with a String reason, it picks the message: an empty reason shows a server
     * error, "login" calls relogin, "noauthority" shows the no-permission message, and any other
     * reason shows rename failed. A failure whose result is not a String shows nothing. Network
     * failures and errors are only logged.
     */
    private void doRename(String deviceId, final String oldName, final String deviceNewName) {
        // paramsMap is shared by every request in this screen, so it is cleared first; otherwise
        // keys left from an earlier call, such as deviceId or startDate, would be sent too.
        paramsMap.clear();
        paramsMap.put("device.id", deviceId);
        paramsMap.put("device.name", deviceNewName);
        APIActionOld.updateDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponseModelOld baseResponse = JsonUtils.fromJson(result, BaseResponseModelOld.class);

                if (!baseResponse.isSuccess()) {
                    if (baseResponse.getResult() instanceof String) {
                        String reason = (String) baseResponse.getResult();
                        if (TextUtils.isEmpty(reason)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT)
                                    .show();
                        } else if ("login".equals(reason)) {
                            relogin();
                        } else if ("noauthority".equals(reason)) {
                            Toast.makeText(mContext, R.string.toast_rename_no_authority, Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Toast.makeText(mContext, R.string.toast_rename_failed, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                } else {
                    PreferenceUtils.setPrefBoolean(mContext, "addDevice", true);
                    Toast.makeText(mContext, R.string.toast_rename_success, Toast.LENGTH_SHORT).show();
                    // Keeping the local name in sync matters because renameDialog uses it as the
                    // prefill and in its equality check. Entering the same name again afterwards
                    // just closes the dialog without a request.
                    device.setName(deviceNewName);
                    tv_device_name.setText(getString(R.string.device_name) + "  " + device.getName());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    /**
     * Re-fetches the device by id and type for pull-to-refresh. On success it swaps in the new
     * bean and calls updateView, which redraws only the two current-value labels; the name, GUID,
     * charts and accumulated values stay as they were. The failure, success and error callbacks
     * all stop the refresh spinner.
     */
    private void getDevice() {
        paramsMap.clear();
        paramsMap.put("id", String.valueOf(device.getId()));
        paramsMap.put("type", device.getType());
        APIActionOld.getDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (swipe_main.isRefreshing()) {
                    swipe_main.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The spinner is stopped before parsing, so it also stops when the server reports
                // a failure.
                if (swipe_main.isRefreshing()) {
                    swipe_main.setRefreshing(false);
                }
                BaseResponseModelOld baseResponse = JsonUtils.fromJson(result, BaseResponseModelOld.class);

                if (!baseResponse.isSuccess()) {
                    if (baseResponse.getResult() instanceof String) {
                        String reason = (String) baseResponse.getResult();
                        if (TextUtils.isEmpty(reason)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT)
                                    .show();
                        } else if ("login".equals(reason)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                } else {
                    // The result comes back as a generic parsed object. Serializing it back to a
                    // JSON string and parsing that with fastjson turns it into a DeviceBean.
                    DeviceBean device = JSON.parseObject(JSON.toJSONString(baseResponse.getResult()),
                            DeviceBean.class);
                    // A null bean leaves the previous device and labels in place.
                    if (device == null)
                        return;
                    FarmingDeviceActivity.this.device = device;

                    updateView();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (swipe_main.isRefreshing()) {
                    swipe_main.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Fills the header labels from the device: name and type after their resource labels, and the
     * GUID split into groups of four.
     */
    private void initData() {
        mNav.setTitleString("详情");

        tv_device_name.setText(getString(R.string.device_name) + "  " + device.getName());
        tv_device_type.setText(getString(R.string.device_type) + "  " + device.getType());
        String guid = device.getGuid();
        String str = "";
        // A space goes before each character whose index is a non-zero multiple of 4, so there is
        // never a leading or trailing space. For example, "ABCDEFGHIJ" becomes "ABCD EFGH IJ", and
        // an empty GUID gives an empty string.
        for (int i = 0; i < guid.length(); i++) {
            if (i != 0 && i % 4 == 0) {
                //每隔4位添加一个空格
                str += " ";
            }
            str += guid.charAt(i);
        }
        tv_device_guid.setText("GUID:  " + str);
    }

    /**
     * Binds the views, sets up the right-hand menu popup, the refresh listener and the click
     * targets, and fixes today's chart range before calling query. Because query reads the device
     * id, the device must already be set when this runs.
     */
    private void initView() {
        mNav = (StorageNavigationBar) findViewById(R.id.nav_bar);
        mNav.setBtnRight(R.mipmap.ic_menu_2);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of these six labels must match the switch cases below, because the
                // click position alone picks the screen to open.
                String arrays2[] = new String[]{getString(R.string.chartdata), getString(R.string.chart), getString(
                        R.string.alarm_list), getString(R.string.device_detail_push), getString(
                        R.string.device_set), getString(R.string.btn_recharge)};
                List<String> data = new ArrayList<String>();
                Collections.addAll(data, arrays2);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.simple_spinner_item3, data);
                // The popup is sized 100dp wide by 400dp tall, converted to pixels for the current
                // screen density.
                popWindow = QMUIPopups.listPopup(mContext, DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(
                        mContext, 400), adapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        // The popup is dismissed before navigating. The device is read at click
                        // time, so a refreshed bean from getDevice is the one passed on.
                        popWindow.dismiss();
                        Map<String, Object> extras = new HashMap<String, Object>();
                        extras.put("device", device);

                        switch (position) {
                            case 0:
                                IntentUtil.startActivity(mContext, DataActivity.class, extras);
                                break;
                            case 1:
                                IntentUtil.startActivity(mContext, FarmingChartActivity.class, extras);
                                break;
                            case 2:
                                IntentUtil.startActivity(mContext, AlarmListActivity.class, extras);
                                break;
                            case 3:
                                IntentUtil.startActivity(mContext, PushSettngActivity.class, extras);
                                break;
                            case 4:
                                IntentUtil.startActivity(mContext, ConfigSettingActivity.class, extras);
                                break;
                            case 5:
                                IntentUtil.startActivity(mContext, ServiceActivity.class, extras);
                                break;
                            default:
                                break;
                        }
                    }
                });

                popWindow.animStyle(2);
                popWindow.preferredDirection(1);
                popWindow.show(v);
            }
        });

        swipe_main = (SwipeRefreshLayout) findViewById(R.id.swipe_main);
        swipe_main.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        // Swiping down calls onRefresh, which only calls getDevice.
        swipe_main.setOnRefreshListener(this);
        tv_device_name = (TextView) findViewById(R.id.tv_device_name);
        // The name label opens the rename dialog, and the two detail labels open the detail
        // screens; all three are routed through onClick.
        tv_device_name.setOnClickListener(this);
        tv_device_type = (TextView) findViewById(R.id.tv_device_type);
        tv_device_guid = (TextView) findViewById(R.id.tv_device_guid);
        tv_current_temperature = (TextView) findViewById(R.id.tv_current_temperature);
        tv_current_hum = (TextView) findViewById(R.id.tv_current_hum);
        tv_accumulate_tem = (TextView) findViewById(R.id.tv_accumulate_tem);
        tv_accumulate_detail = (TextView) findViewById(R.id.tv_accumulate_detail);
        tv_accumulate_detail.setOnClickListener(this);
        tv_need_cool = (TextView) findViewById(R.id.tv_need_cool);
        tv_cooling_detail = (TextView) findViewById(R.id.tv_cooling_detail);
        tv_cooling_detail.setOnClickListener(this);
        mLineChartTem = (LineChart) findViewById(R.id.lc_temp);
        // This text shows while a chart has no data, including after query clears it for an empty
        // day.
        mLineChartTem.setNoDataText(getString(R.string.tv_no_data));
        mLineChartHum = (LineChart) findViewById(R.id.lc_hum);
        mLineChartHum.setNoDataText(getString(R.string.tv_no_data));

        // Covers the current local day from "yyyy-MM-dd 00:00:00" to "yyyy-MM-dd 23:59:59". These
        // fields stay fixed for the life of the screen, because getMonthValue uses local variables
        // of the same names.
        Calendar localCalendar = Calendar.getInstance();
        startDateTime = (new SimpleDateFormat("yyyy-MM-dd").format(localCalendar.getTime()) + " 00:00:00");
        endDateTime = (new SimpleDateFormat("yyyy-MM-dd").format(localCalendar.getTime()) + " 23:59:59");
        query();
    }

    /**
     * Opens an input dialog limited to 1 to 15 characters and prefilled with the current name.
     * autoDismiss(false) keeps it open after a rejected input, so every accepted path dismisses it
     * explicitly. Emoji are rejected first. When the current name is non-empty, an unchanged name
     * just closes the dialog, an empty name or one over 15 characters shows a message, and
     * anything else is sent through doRename. When the current name is empty, the equality check
     * is skipped.
     */
    private void renameDialog() {
        new MaterialDialog.Builder(mContext).title(R.string.dialog_rename_title).content(
                R.string.dialog_rename_message).inputType(InputType.TYPE_CLASS_TEXT).inputRange(1, 15).input(
                device.getName(), device.getName(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        //如果输入的字符中含有emoji表情，则输入错误，不让输入
                        String newName = input.toString();

                        if (ContainsEmojiEditText.containsEmoji(newName)) {
                            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                        } else if (!TextUtils.isEmpty(device.getName())) {
                            if (!device.getName().equals(newName)) {
                                if (!TextUtils.isEmpty(newName)) {
                                    if (newName.length() > 15) {
                                        Toast.makeText(mContext, R.string.dialog_device_name_out, Toast.LENGTH_SHORT)
                                                .show();
                                    } else {
                                        dialog.dismiss();
                                        // The numeric id becomes a String through concatenation,
                                        // because the request map only takes String values.
                                        doRename(device.getId() + "", device.getName(), newName);
                                    }
                                } else {
                                    Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                dialog.dismiss();
                            }
                        } else if (!TextUtils.isEmpty(newName)) {
                            if (newName.length() > 15) {
                                Toast.makeText(mContext, R.string.dialog_device_name_out, Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                                doRename(device.getId() + "", device.getName(), newName);
                            }
                        } else {
                            Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).positiveText(R.string.done)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // With autoDismiss off, the negative button has to close the dialog
                        // itself.
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Writes one probe's reading into a label, choosing text and colour from the probe state.
     * States 0 and 5 show the closed text and 255 the error text. States 3 and 7 show the value in
     * red, and 2 and 6 in orange. Any other state shows "---" when the device has no positive
     * last-data time, and the value otherwise. Wherever a value is shown, an empty value falls
     * back to the error text, and the probe type is appended as its unit, so "45.0" with "%RH"
     * shows "45.0%RH".
     */
    private void setCurrentValue(ProbeBean probe, TextView tv_currentTemper) {
        String cv_temper = probe.getCurrentValue();
        String type = probe.getType();

        //湿度可能是负数，在设备详情界面，统一为0
        if (!TextUtils.isEmpty(type) && type.equals("%RH") && !TextUtils.isEmpty(cv_temper)) {
            // Any humidity string containing a minus sign is replaced, so "-3.2" shows as "0%RH".
            // Other probe types keep negative values.
            if (cv_temper.contains("-")) {
                cv_temper = "0";
            }
        }

        int state = probe.getState();
        // The colour is reset to the theme default on every call. Without this, a label that
        // turned red or orange would stay that colour after the state returns to normal.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            tv_currentTemper.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        } else {
            tv_currentTemper.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }
        if (state == 0 || state == 5) {
            tv_currentTemper.setText(R.string.probe_closed);
        } else if (state == 255) {
            tv_currentTemper.setText(R.string.probe_error);
        } else if (state == 3 || state == 7) {
            tv_currentTemper.setTextColor(Color.RED);
            if (cv_temper == null || cv_temper.length() == 0) {
                tv_currentTemper.setText(R.string.probe_error);
            } else {
                tv_currentTemper.setText(cv_temper + type);
            }
        } else if (state == 2 || state == 6) {
            tv_currentTemper.setTextColor(mContext.getResources().getColor(R.color.orange));
            if (cv_temper == null || cv_temper.length() == 0) {
                tv_currentTemper.setText(R.string.probe_error);
            } else {
                tv_currentTemper.setText(cv_temper + type);
            }
        } else {
            if (device.getLastDataTime() == null ||
                    device.getLastDataTime().time <= 0) {
                tv_currentTemper.setText("---");
            } else {
                if (cv_temper == null || cv_temper.length() == 0) {
                    tv_currentTemper.setText(R.string.probe_error);
                } else {
                    tv_currentTemper.setText(cv_temper + type);
                }
            }
        }
    }

    /**
     * Re-reads the three thresholds, whose stored defaults are 10, 7.2 and 0 in Celsius, and
     * converts them to the display unit. It then hands them, with the monthly times and series, to
     * AccumulateTemUtil, which returns the bean holding the accumulated temperature, the cooling
     * need and the daily data. The bean is kept for onResume and the detail screens, and its two
     * values are written to the labels.
     */
    private void updateAccumulateTem(List<String> timeList, List<List<String>> dataList) {
        accumulateLimit = PreferenceUtils.getPrefFloat(mContext, "accumulateLimit", 10.f);
        upLimitValue = PreferenceUtils.getPrefFloat(mContext, "upLimitValue", 7.2f);
        lowLimitValue = PreferenceUtils.getPrefFloat(mContext, "lowLimitValue", 0.f);

        // Converts with F = C × 1.8 + 32 and rounds to one decimal. For example, 7.2 gives 44.96,
        // times 10 is 449.6, which rounds to 450, giving 45.0; 10 gives 50.0 and 0 gives 32.0.
        if (temperUnit.equals("℉")) {
            accumulateLimit = (float) (Math.round(
                    (accumulateLimit * 1.8 + 32) * 10)) / 10;
            upLimitValue = (float) (Math.round(
                    (upLimitValue * 1.8 + 32) * 10)) / 10;
            lowLimitValue = (float) (Math.round(
                    (lowLimitValue * 1.8 + 32) * 10)) / 10;
        }
        accumulateTemBean = AccumulateTemUtil.getAverageTemList(accumulateLimit, timeList,
                dataList, upLimitValue, lowLimitValue);

        tv_accumulate_tem.setText("积温：" + accumulateTemBean.getAccumulateTemValue() + temperUnit + "·d");
        tv_need_cool.setText("需冷量：" + accumulateTemBean.getNeedCoolValue() + "h");
    }

    /**
     * Redraws the humidity chart from series 1 and probe 1 in the second legend colour.
     */
    private void updateHumChart() {
        //initLineChart
        mLineChartHum.getAxisLeft().removeAllLimitLines();
        mLineChartHum.getAxisLeft().resetAxisMaximum();
        mLineChartHum.getAxisLeft().resetAxisMinimum();
        mLineChartHum.getAxisRight().removeAllLimitLines();
        mLineChartHum.getAxisRight().resetAxisMaximum();
        mLineChartHum.getAxisRight().resetAxisMinimum();

        mLineChartHum.clear();

        List<Float> dataold = new ArrayList<Float>();
        List<List<String>> dataList = new ArrayList<>();

        // dataArray must already hold at least two series; query only calls this when the total is
        // above zero.
        List<String> subList = dataArray.get(1);
        dataList.add(subList);
        for (int j = 0; j < subList.size(); j++) {
            // Empty and "-" entries become NaN so the chart leaves a gap. For example, ["21.0",
            // "-", ""] becomes [21.0, NaN, NaN]. Every other entry must parse as a float.
            if (TextUtils.isEmpty(subList.get(j)) || subList.get(j).equals("-")) {
                dataold.add(Float.NaN);
            } else {
                dataold.add(Float.valueOf(subList.get(j)));
            }
        }

        ProbeBean probeBean = device.getProbes()[1];
        List<ProbeBean> probeList = new ArrayList<>();
        probeList.add(probeBean);

        int[] mColors = new int[]{getResources().getColor(R.color.linechart_legend2)};
        LineChartManagerNew mLineChartManager = new LineChartManagerNew(mContext, mLineChartHum,
                probeList, dataList, timeArray);
        mLineChartManager.showLineChartNew(dataold, probeBean, mColors[0]);
        mLineChartManager.setDescription("");

        // The X value is cut to an int index into timeArray. substring(11, length - 3) keeps hour
        // and minute, so "yyyy-MM-dd HH:mm:ss" shows as "HH:mm". Indexes outside the list show an
        // empty label.
        mLineChartHum.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String result = "";
                int index = (int) value;
                if (index >= 0 && index < timeArray.size()) {
                    String timeStr = timeArray.get(index);
                    result = timeStr.substring(11, timeStr.length() - 3);
                }
                return result;
            }
        });
    }

    /**
     * Does the same as updateHumChart for temperature: series 0, probe 0 and the first legend
     * colour, with the same reset, NaN handling and HH:mm axis labels.
     */
    private void updateTemChart() {
        //initLineChart
        mLineChartTem.getAxisLeft().removeAllLimitLines();
        mLineChartTem.getAxisLeft().resetAxisMaximum();
        mLineChartTem.getAxisLeft().resetAxisMinimum();
        mLineChartTem.getAxisRight().removeAllLimitLines();
        mLineChartTem.getAxisRight().resetAxisMaximum();
        mLineChartTem.getAxisRight().resetAxisMinimum();

        mLineChartTem.clear();

        List<Float> dataold = new ArrayList<Float>();
        List<List<String>> dataList = new ArrayList<>();

        // Reads series 0, so dataArray must hold at least one series when this runs.
        List<String> subList = dataArray.get(0);
        dataList.add(subList);
        for (int j = 0; j < subList.size(); j++) {
            if (TextUtils.isEmpty(subList.get(j)) || subList.get(j).equals("-")) {
                dataold.add(Float.NaN);
            } else {
                dataold.add(Float.valueOf(subList.get(j)));
            }
        }

        ProbeBean probeBean = device.getProbes()[0];
        List<ProbeBean> probeList = new ArrayList<>();
        probeList.add(probeBean);

        int[] mColors = new int[]{getResources().getColor(R.color.linechart_legend1)};
        LineChartManagerNew mLineChartManager = new LineChartManagerNew(mContext, mLineChartTem,
                probeList, dataList, timeArray);
        mLineChartManager.showLineChartNew(dataold, probeBean, mColors[0]);
        mLineChartManager.setDescription("");

        mLineChartTem.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String result = "";
                int index = (int) value;
                if (index >= 0 && index < timeArray.size()) {
                    String timeStr = timeArray.get(index);
                    result = timeStr.substring(11, timeStr.length() - 3);
                }
                return result;
            }
        });
    }

    /**
     * Redraws only the two current-value labels, temperature from probe 0 and humidity from probe
     * 1; the device must have at least two probes.
     */
    private void updateView() {
        ProbeBean temp = device.getProbes()[0];
        setCurrentValue(temp, tv_current_temperature);

        ProbeBean hum = device.getProbes()[1];
        setCurrentValue(hum, tv_current_hum);
    }

    /**
     * Builds the extras on each click, so the detail screens get the current device and the latest
     * accumulated-temperature bean.
     */
    @Override
    public void onClick(View v) {
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("device", device);
        extra.put("accumulateTem", accumulateTemBean);
        switch (v.getId()) {
            case R.id.tv_device_name:
                renameDialog();
                break;
            case R.id.tv_accumulate_detail:
                IntentUtil.startActivity(mContext, AccumulateDetailActivity.class, extra);
                break;
            case R.id.tv_cooling_detail: //冷却量详情
                IntentUtil.startActivity(mContext, CoolingDetailActivity.class, extra);
                break;
        }
    }

    /**
     * The device must be in the intent under "data", since everything below reads it. commit
     * writes the VIP and auth values synchronously before the screen is built. The thresholds read
     * here are the baselines that onResume compares against. temperUnit must be set before
     * getMonthValue, whose labels append it, and initView must run before initData and updateView,
     * which write into the views it binds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farming_device);

        device = (DeviceBean) getIntent().getSerializableExtra("data");
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("isVip", device.isVip());
        editor.putInt("vipLevel", device.getVipLevel());
        editor.putInt("authLevel", device.getAuthLevel());
        editor.commit();

        //初始化设置界面参数
        accumulateLimit = PreferenceUtils.getPrefFloat(mContext, "accumulateLimit", 10.f);
        upLimitValue = PreferenceUtils.getPrefFloat(mContext, "upLimitValue", 7.2f);
        lowLimitValue = PreferenceUtils.getPrefFloat(mContext, "lowLimitValue", 0.f);
        // Only the exact string "℉" turns on Fahrenheit conversion; any other value, including the
        // default resource string, keeps Celsius.
        temperUnit = mSharedPreferences.getString("temperature_unit", getString(R.string.temperature_unit_c));

        if (temperUnit.equals("℉")) {
            accumulateLimit = (float) (Math.round(
                    (accumulateLimit * 1.8 + 32) * 10)) / 10;
            upLimitValue = (float) (Math.round(
                    (upLimitValue * 1.8 + 32) * 10)) / 10;
            lowLimitValue = (float) (Math.round(
                    (lowLimitValue * 1.8 + 32) * 10)) / 10;
        }

        initView();
        initData();
        updateView();

        //根据月初到昨天的时间来获取温度的集合
        getMonthValue();
    }

    @Override
    public void onRefresh() {
        // Only the device is re-fetched. The charts and accumulated values keep their earlier data
        // until the screen is recreated or the thresholds change.
        getDevice();
    }

    /**
     * Runs after every return from another screen, including right after onCreate, when the fresh
     * values equal the stored ones and nothing is redone. Thresholds are re-read and converted in
     * the same way as in onCreate, so the comparisons below are made in one unit.
     */
    @Override
    public void onResume() {
        super.onResume();

        //判断上限阈值，是否变化，如果变化，需要重新计算
        float accumulateLimitNew = PreferenceUtils.getPrefFloat(mContext, "accumulateLimit", 10.f);
        float upLimitValueNew = PreferenceUtils.getPrefFloat(mContext, "upLimitValue", 7.2f);
        float lowLimitValueNew = PreferenceUtils.getPrefFloat(mContext, "lowLimitValue", 0.f);

        if (temperUnit.equals("℉")) {
            accumulateLimitNew = (float) (Math.round(
                    (accumulateLimitNew * 1.8 + 32) * 10)) / 10;
            upLimitValueNew = (float) (Math.round(
                    (upLimitValueNew * 1.8 + 32) * 10)) / 10;
            lowLimitValueNew = (float) (Math.round(
                    (lowLimitValueNew * 1.8 + 32) * 10)) / 10;
        }

        //当基准温度变化时，重新计算积温
        if (accumulateLimitNew != accumulateLimit) {
            float accumulateSum = 0;
            // Before the monthly response arrives, the bean has no data list. The sum stays 0, and
            // the label shows 0.0.
            if (accumulateTemBean.getDataList() != null) {
                for (int i = 0; i < accumulateTemBean.getDataList().size(); i++) {
                    TempData tempData = accumulateTemBean.getDataList().get(i);
                    float tem = tempData.getTemperature();
                    if (tem >= accumulateLimitNew) {
                        accumulateSum += tem;
                    }
                }
            }

            // Rounds to one decimal: 27.46 becomes 274.6, rounds to 275 and gives 27.5.
            float temNew = (float) Math.round(accumulateSum * 10) / 10;
            tv_accumulate_tem.setText("积温：" + temNew + temperUnit + "·d");
            accumulateTemBean.setAccumulateTemValue(temNew);
            accumulateLimit = accumulateLimitNew;
        }

        // A change to the upper or lower limit needs the raw monthly data, so it is requested
        // again. The limit fields only update when that response reaches updateAccumulateTem, so a
        // failed request leaves them unchanged and the next resume asks again.
        if (upLimitValueNew != upLimitValue
                || lowLimitValueNew != lowLimitValue) {
            getMonthValue();
        }
    }

    /**
     * Loads today's chart data for the device using the fixed range from initView. A failure with
     * a String reason is handled as in getDevice. Any other failure is parsed again as an
     * UnAuthModelOld: status "201" with a message toasts that message, other statuses show
     * nothing, and a null model shows a server error.
     */
    public void query() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(device.getId()));
        paramsMap.put("startDate", startDateTime);
        paramsMap.put("endDate", endDateTime);
        APIActionOld.getChartDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponseModelOld baseResponse = JsonUtils.fromJson(result, BaseResponseModelOld.class);

                if (!baseResponse.isSuccess()) {
                    if (baseResponse.getResult() != null && baseResponse.getResult() instanceof String) {
                        String reason = (String) baseResponse.getResult();
                        if (TextUtils.isEmpty(reason)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT)
                                    .show();
                        } else if ("login".equals(reason)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        UnAuthModelOld model = JsonUtils.fromJson(result, UnAuthModelOld.class);
                        if (model != null) {
                            if (model.getStatus().equals("201")) {
                                String msg = model.getMessage();
                                if (!TextUtils.isEmpty(msg)) {
                                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                } else {
                    DeviceDataChartModelOld chartModel = JsonUtils.fromJson(result, DeviceDataChartModelOld.class);
                    AppLogger.i(TAG, "onSuccess,total->" + chartModel.getTotal());
                    // The list contents are replaced in place, so the axis formatters read the new
                    // timestamps on their next call.
                    timeArray.clear();
                    timeArray.addAll(chartModel.getTimeArray());
                    dataArray.clear();
                    dataArray.addAll(chartModel.getDataArray());

                    // A positive total draws both charts. Otherwise both charts are cleared, so
                    // the previous data disappears and the no-data text shows.
                    if (chartModel.getTotal() > 0) {
                        updateTemChart();
                        updateHumChart();
                    } else {
                        mLineChartTem.clear();
                        mLineChartTem.notifyDataSetChanged();

                        mLineChartHum.clear();
                        mLineChartHum.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    /**
     * Computes the accumulated values over the month so far, from the 1st at 00:00:00 to yesterday
     * at 23:59:59. On the 15th, for example, it covers the 1st to the 14th. On the 1st there is no
     * earlier day, so both labels are set to zero, no request is sent and the bean is left
     * unchanged. The loading indicator is added before the request and removed on failure, success
     * and error.
     */
    public void getMonthValue() {
        Calendar localCalendar = Calendar.getInstance();
        int nowDay = localCalendar.get(Calendar.DAY_OF_MONTH);

        //如过是月初第一天，返回
        if (nowDay == 1) {
            tv_accumulate_tem.setText("积温：" + " 0.0" + temperUnit + "·d");
            tv_need_cool.setText("需冷量：" + " 0.0h");
            return;
        }

        //不是月初第一天时，用月初到昨天来算
        String startDateTime = (new SimpleDateFormat("yyyy-MM").format(localCalendar.getTime()) +
                "-01 00:00:00");

        // These local start and end strings shadow the fields of the same names, so today's chart
        // range used by query is not changed.
        localCalendar.add(Calendar.DATE, -1);

        String endDateTime = (new SimpleDateFormat("yyyy-MM-dd").format(localCalendar.getTime()) + " 23:59:59");

        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(device.getId()));
        paramsMap.put("startDate", startDateTime);
        paramsMap.put("endDate", endDateTime);
        APIActionOld.getChartDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponseModelOld baseResponse = JsonUtils.fromJson(result, BaseResponseModelOld.class);

                // Failures are handled the same way as in query, with the same reason strings and
                // the same "201" message handling.
                if (!baseResponse.isSuccess()) {
                    if (baseResponse.getResult() != null && baseResponse.getResult() instanceof String) {
                        String reason = (String) baseResponse.getResult();
                        if (TextUtils.isEmpty(reason)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT)
                                    .show();
                        } else if ("login".equals(reason)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        UnAuthModelOld model = JsonUtils.fromJson(result, UnAuthModelOld.class);
                        if (model != null) {
                            if (model.getStatus().equals("201")) {
                                String msg = model.getMessage();
                                if (!TextUtils.isEmpty(msg)) {
                                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                } else {
                    DeviceDataChartModelOld chartModel = JsonUtils.fromJson(result, DeviceDataChartModelOld.class);
                    AppLogger.i(TAG, "onSuccess,total->" + chartModel.getTotal());
                    // A positive total recomputes both figures through updateAccumulateTem.
                    // Otherwise the labels show zero, but the bean keeps its earlier values, and
                    // those are still what the detail screens and onResume use.
                    if (chartModel.getTotal() > 0) {
                        List<List<String>> dataList = chartModel.getDataArray();
                        List<String> timeList = chartModel.getTimeArray();
                        updateAccumulateTem(timeList, dataList);
                    } else {
                        tv_accumulate_tem.setText("积温：" + " 0.0" + temperUnit + "·d");
                        tv_need_cool.setText("需冷量：" + " 0.0h");
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }
        });
    }

}
