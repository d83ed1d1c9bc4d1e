/*
 * Fills one ListView row per LoggerDevice, reusing inflated rows through a ViewHolder kept in the
 * view tag. getView maps the device type code to a label, battery, min/max, signal and alarm
 * icons, background, and then the work-status text. Devices with type "0xE001" or "0xE002" are
 * drawn by updateDr230 or updateDr230Flt with a second reading channel. Because rows are recycled,
 * every property set for one kind of device is reset on other paths. Checkbox changes write back
 * into the bean and are reported to the OnShowItemClickListener.
 */
package com.torritro.f.ch.bleLogger.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

public class LoggerDeviceAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing list, used directly and not copied; getCount and getView read it on every call, so
     * changes to it show after the next refresh.
     */
    private List<LoggerDevice> list;

    public LoggerDeviceAdapter(List<LoggerDevice> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        // Only a freshly inflated row looks up its child views; a recycled row takes its holder
        // back from the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.logger_device_item, null);
            holder.ll_device = (LinearLayout) view.findViewById(R.id.ll_device);
            holder.iv_rssi = (ImageView) view.findViewById(R.id.iv_rssi);
            holder.iv_battery = (ImageView) view.findViewById(R.id.iv_battery);
            holder.iv_alarm = (ImageView) view.findViewById(R.id.iv_alarm);
            holder.tv_device_name = (TextView) view.findViewById(R.id.tv_device_name);
            holder.tv_device_sn = (TextView) view.findViewById(R.id.tv_device_sn);
            holder.tv_device_status = (TextView) view.findViewById(R.id.tv_device_status);
            holder.tv_temperature = (TextView) view.findViewById(R.id
                    .tv_temperature);
            holder.tv_humidity = (TextView) view.findViewById(R.id.tv_humidity);
            holder.cb = (CheckBox) view.findViewById(R.id.listview_select_cb);
            holder.tv_logging_count = (TextView) view.findViewById(R.id.tv_logging_count);
            holder.ll_max = (LinearLayout) view.findViewById(R.id.ll_max);
            holder.ll_min = (LinearLayout) view.findViewById(R.id.ll_min);
            holder.tv_max_temp = (TextView) view.findViewById(R.id.tv_max_temp);
            holder.tv_min_temp = (TextView) view.findViewById(R.id.tv_min_temp);
            holder.tv_battery_value = (TextView) view.findViewById(R.id.tv_battery_value);

            holder.tv_ch1 =  view.findViewById(R.id.tv_ch1);
            holder.tv_ch2 =  view.findViewById(R.id.tv_ch2);
            // Records tv_ch2's text, colours and visibility as inflated, so updateDr230 can
            // restore them after updateDr230Flt has replaced them with "FLT" in green on a
            // recycled row.
            holder.ch2Text = holder.tv_ch2.getText();
            holder.ch2Colors = holder.tv_ch2.getTextColors();
            holder.ch2Visibility = holder.tv_ch2.getVisibility();
            holder.ll_ch2 = (LinearLayout) view.findViewById(R.id.ll_ch2);
            holder.tv_temperature2 = (TextView) view.findViewById(R.id
                    .tv_temperature2);
            holder.tv_humidity2 = (TextView) view.findViewById(R.id.tv_humidity2);
            holder.tv_stemp = view.findViewById(R.id.tv_stemp);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final LoggerDevice bean = list.get(position);
        String deviceName = bean.getName();
        String deviceSN = bean.getSerial();
        int rssi = bean.getRssi();
        String loggerType = bean.getType();
        holder.tv_device_name.setText(deviceName);
        // The serial line gets a model prefix for the two type codes handled by the DR-230
        // helpers; any other type shows the bare serial.
        if (bean.getType().equals("0xE001")) {
            holder.tv_device_sn.setText("DR-230：" + deviceSN);
        } else if (bean.getType().equals("0xE002")) {
            holder.tv_device_sn.setText("DR-230-FLT：" + deviceSN);
        } else {
            holder.tv_device_sn.setText(deviceSN);
        }

        // Humidity is visible when the probe count from LoggerTypeUtil exceeds 1 or the type is
        // one of the DR-230 codes; an empty type always hides it.
        if (TextUtils.isEmpty(loggerType)) {
            holder.tv_humidity.setVisibility(View.INVISIBLE);
        } else {
            if (LoggerTypeUtil.getDeviceProbeNum(loggerType, bean.getProbeType()) > 1
                    || loggerType.equals("0xE001") || loggerType.equals("0xE002")) {
                holder.tv_humidity.setVisibility(View.VISIBLE);
            } else {
                holder.tv_humidity.setVisibility(View.INVISIBLE);
            }
        }

        // The channel views are hidden first so a recycled DR-230 row does not leave them showing
        // for another type; the DR-230 helpers turn them back on.
        holder.tv_ch1.setVisibility(View.GONE);
        holder.ll_ch2.setVisibility(View.GONE);
        // The local named temperature holds the maximum and the one named humidity holds the
        // minimum; the DR-230 helpers read them as their second-channel values.
        double temperature = bean.getMaxTemperature();
        double humidity = bean.getMinTemperature();
        if (bean.getType().equals("0xE001")) {
            updateDr230(holder, temperature, bean, humidity);
        } else if (bean.getType().equals("0xE002")) {
            updateDr230Flt(holder, temperature, bean, humidity);
        } else {
            holder.iv_battery.setVisibility(View.VISIBLE);
            holder.tv_battery_value.setVisibility(View.VISIBLE);

            // Min/max appear only for new-module or new-PCB devices; others show "--" with both
            // blocks invisible.
            if (bean.isNewModule() || bean.isNewPCB()) {
                holder.ll_max.setVisibility(View.VISIBLE);
                holder.ll_min.setVisibility(View.VISIBLE);
                // Type "0x3308" without the new protocol treats ±300 as no value; every other type
                // uses ±400. For example, 300 on an old-protocol 0x3308 shows "--", while 25.5
                // shows 25.5 followed by getUnit().
                if (loggerType.equals("0x3308") && !bean.isNewProtocol()) {
                    if (temperature != 300 && temperature != -300) {
                        holder.tv_max_temp.setText(temperature + bean.getUnit());
                    } else {
                        holder.tv_max_temp.setText("--");
                    }
                    if (humidity != 300 && humidity != -300) {
                        holder.tv_min_temp.setText(humidity + bean.getUnit());
                    } else {
                        holder.tv_min_temp.setText("--");
                    }
                } else {
                    if (temperature != 400 && temperature != -400) {
                        holder.tv_max_temp.setText(temperature + bean.getUnit());
                    } else {
                        holder.tv_max_temp.setText("--");
                    }
                    if (humidity != 400 && humidity != -400) {
                        holder.tv_min_temp.setText(humidity + bean.getUnit());
                    } else {
                        holder.tv_min_temp.setText("--");
                    }
                }
            } else {
                holder.tv_max_temp.setText("--");
                holder.tv_min_temp.setText("--");
                holder.ll_max.setVisibility(View.INVISIBLE);
                holder.ll_min.setVisibility(View.INVISIBLE);
            }

            // The battery text colour is reset here on every bind, so the red set for low levels
            // does not stay on a reused row.
            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                holder.tv_battery_value.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.tv_battery_value.setTextColor(context.getResources().getColor(R.color.black));
            }
            int mode = bean.getBattery();
            // Levels 0 and 1 both show the empty icon with "5%" in red. Any value outside 0 to 4
            // changes neither the icon nor the text.
            switch (mode) {
                case 0:
                case 1:
                    holder.iv_battery.setImageResource(R.mipmap.ic_battery_0);
                    holder.tv_battery_value.setText("5%");
                    holder.tv_battery_value.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case 2:
                    holder.iv_battery.setImageResource(R.mipmap.ic_battery_2);
                    holder.tv_battery_value.setText("15%");
                    break;
                case 3:
                    holder.iv_battery.setImageResource(R.mipmap.ic_battery_3);
                    holder.tv_battery_value.setText("30%");
                    break;
                case 4:
                    holder.iv_battery.setImageResource(R.mipmap.ic_battery_4);
                    holder.tv_battery_value.setText("100%");
                    break;
            }

        }
        // The same thresholds pick dark or light icons. For example, -85 is not below -90 but is
        // below -80, so it gets the level-2 icon. Anything from -80 up gets the level-3 icon.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            if (rssi < -90) {
                holder.iv_rssi.setImageResource(R.mipmap.ic_rssi_1_dark);
            } else if (rssi < -80) {
                holder.iv_rssi.setImageResource(R.mipmap.ic_rssi_2_dark);
            } else if (rssi < -60) {
                holder.iv_rssi.setImageResource(R.mipmap.ic_rssi_3_dark);
            } else {
                holder.iv_rssi.setImageResource(R.mipmap.ic_rssi_3_dark);
            }
        } else {
            if (rssi < -90) {
                holder.iv_rssi.setImageResource(R.mipmap.ic_rssi_1);
            } else if (rssi < -80) {
                holder.iv_rssi.setImageResource(R.mipmap.ic_rssi_2);
            } else if (rssi < -60) {
                holder.iv_rssi.setImageResource(R.mipmap.ic_rssi_3);
            } else {
                holder.iv_rssi.setImageResource(R.mipmap.ic_rssi_3);
            }
        }

        // High and low flags each compared with 1 and 0: one icon for high only, one for low only,
        // one for both. Any other combination hides the icon.
        if (bean.getAlarmHighStatus() == 1 && bean.getAlarmLowStatus() == 0) {
            holder.iv_alarm.setVisibility(View.VISIBLE);
            holder.iv_alarm.setImageResource(R.mipmap.ic_alarm_up);
        } else if (bean.getAlarmHighStatus() == 0 && bean.getAlarmLowStatus() == 1) {
            holder.iv_alarm.setVisibility(View.VISIBLE);
            holder.iv_alarm.setImageResource(R.mipmap.ic_alarm_low);
        } else if (bean.getAlarmHighStatus() == 1 && bean.getAlarmLowStatus() == 1) {
            holder.iv_alarm.setVisibility(View.VISIBLE);
            holder.iv_alarm.setImageResource(R.mipmap.ic_alarm_up_low);
        } else {
            holder.iv_alarm.setVisibility(View.INVISIBLE);
        }
        // Both the row background and the status badge depend on isCallMe. Work status 9 gets the
        // gray badge in either case.
        if (bean.isCallMe()) {
            holder.ll_device.setBackgroundResource(R.drawable.shape_rect_bg_call);
            if (bean.getWorkStatus() == 9) {
                holder.tv_device_status.setBackgroundResource(R.drawable.logger_status_shape_gray);
            } else {
                holder.tv_device_status.setBackgroundResource(R.drawable.logger_status_shape_primary);
            }
        } else {
            holder.ll_device.setBackgroundResource(R.drawable.shape_rect_bg);
            if (bean.getWorkStatus() == 9) {
                holder.tv_device_status.setBackgroundResource(R.drawable.logger_status_shape_gray1);
            } else {
                holder.tv_device_status.setBackgroundResource(R.drawable.logger_status_shape_primary1);
            }
        }

        // Live values are written before the status switch, so statuses 1 and the default can
        // overwrite them with "--".
        updateTempOrHum(bean, holder);

        // Sets the status text and tv_logging_count content per work status. Its visibility here
        // is overridden by the new-module check after the switch.
        switch (bean.getWorkStatus()) {
            case 8:
                holder.tv_device_status.setText(R.string.logger_status_pause);
                holder.tv_logging_count.setVisibility(View.VISIBLE);
                String startTime = bean.getStartTime();
                holder.tv_logging_count.setText(context.getText(R.string.content_logger_started_colon) + startTime);
                break;
            case 6:
                holder.tv_device_status.setText(R.string.logger_status_start_timing);
                holder.tv_logging_count.setVisibility(View.VISIBLE);
                holder.tv_logging_count.setText(context.getString(R.string.logger_config_time_colon) + bean.getConfigTime());
                break;
            case 7:
                holder.tv_device_status.setText(R.string.logger_device_status_record);
                holder.tv_logging_count.setVisibility(View.VISIBLE);
                startTime = bean.getStartTime();
                holder.tv_logging_count.setText(context.getText(R.string.content_logger_started_colon) + startTime);
                break;
            case 5:
                holder.tv_device_status.setText(R.string.logger_status_start_delay);
                holder.tv_logging_count.setVisibility(View.VISIBLE);
                holder.tv_logging_count.setText(context.getString(R.string.logger_config_time_colon) + bean.getConfigTime());
                break;
            case 1:
                holder.tv_device_status.setText(R.string.logger_device_status_inactive);
                holder.tv_temperature.setText("--");
                holder.tv_humidity.setText("--");
                holder.tv_temperature2.setText("--");
                holder.tv_humidity2.setText("--");
                holder.tv_logging_count.setText(context.getString(R.string.logger_config_time_colon) + "--");
                holder.tv_logging_count.setVisibility(View.INVISIBLE);
                break;
            case 4:
                holder.tv_device_status.setText(R.string.logger_status_wait_start);
                holder.tv_logging_count.setVisibility(View.VISIBLE);

                // A config time starting with "2000" is shown as "--" instead of the raw value.
                if (bean.getConfigTime().startsWith("2000")) {
                    holder.tv_logging_count.setText(context.getString(R.string.logger_config_time_colon) + "--");
                } else {
                    holder.tv_logging_count.setText(context.getString(R.string.logger_config_time_colon) + bean.getConfigTime());
                }
                break;
            case 3:
                holder.tv_device_status.setText(R.string.logger_status_config_complete);
                holder.tv_logging_count.setVisibility(View.VISIBLE);
                holder.tv_logging_count.setText(context.getString(R.string.logger_config_time_colon) + bean.getConfigTime());
                break;
            case 9:
                holder.tv_device_status.setText(R.string.logger_stopped);
                holder.tv_logging_count.setVisibility(View.VISIBLE);
                // For a stopped device, ET5/100 types refresh the live readings, DR-230 types
                // clear the line and redraw their channels, and all others show the stop time.
                if (LoggerTypeUtil.isLogEt5Or100(bean.getType())) {
                    updateTempOrHum(bean, holder);
                } else if (bean.getType().equals("0xE001")) {
                    holder.tv_logging_count.setText("");
                    updateDr230(holder, temperature, bean, humidity);
                } else if (bean.getType().equals("0xE002")) {
                    holder.tv_logging_count.setText("");
                    updateDr230Flt(holder, temperature, bean, humidity);
                } else {
                    holder.tv_logging_count.setText(context.getText(R.string.logger_end_time) + ": " + bean.getStopTime());
                }
                break;
            // Unknown statuses are drawn like inactive, and the background is also forced to the
            // plain shape, which undoes the call-me background chosen above.
            default:
                holder.tv_device_status.setText(R.string.logger_device_status_inactive);
                holder.tv_temperature.setText("--");
                holder.tv_humidity.setText("--");
                holder.tv_temperature2.setText("--");
                holder.tv_humidity2.setText("--");
                holder.ll_device.setBackgroundResource(R.drawable.shape_rect_bg);
                holder.tv_logging_count.setVisibility(View.INVISIBLE);
                break;
        }
        // This final check decides tv_logging_count's visibility, whatever the switch set.
        if (bean.isNewModule() || bean.isNewPCB()) {
            holder.tv_logging_count.setVisibility(View.VISIBLE);
        } else {
            holder.tv_logging_count.setVisibility(View.INVISIBLE);

        }

        // The checkbox shows only when the bean's isShow flag is set; GONE also frees its space in
        // the row.
        if (bean.isShow()) {
            holder.cb.setVisibility(View.VISIBLE);
        } else {
            holder.cb.setVisibility(View.GONE);
        }
        // The old listener is removed before setChecked, so restoring the state of a recycled row
        // does not fire a change for the bean that row showed earlier.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(bean.isChecked());
        // A user toggle stores the new state in the bean and then reports that bean to the
        // registered listener.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bean.setChecked(true);
                } else {
                    bean.setChecked(false);
                }
                onShowItemClickListener.onShowItemClick(bean);
            }
        });

        return view;
    }

    /**
     * An error flag on probe 1 or 2 shows "NC" in place of that reading. The second reading
     * carries "%RH" for humidity probe types and the device unit otherwise.
     */
    private static void updateTempOrHum(LoggerDevice bean, ViewHolder holder) {
        boolean errorProbe = bean.isErrorProbe1(), errorHumidity = bean.isErrorProbe2();

        if (errorProbe) {
            holder.tv_temperature.setText("NC");
        } else {
            holder.tv_temperature.setText(bean.getTemperature() + bean.getUnit());
        }

        if (errorHumidity) {
            holder.tv_humidity.setText("NC");
        } else {
            if (LoggerTypeUtil.isHumidityProbe(bean.getProbeType())) {
                holder.tv_humidity.setText(bean.getHumidity() + "%RH");
            } else {
                holder.tv_humidity.setText(bean.getHumidity() + bean.getUnit());
            }
        }
    }

    /**
     * Holds the child views of one inflated row, plus tv_ch2's inflated text, colours and
     * visibility, so getView can reuse it without repeated lookups.
     */
    public static class ViewHolder {
        LinearLayout ll_device;
        ImageView iv_rssi;
        ImageView iv_battery;
        ImageView iv_alarm;
        TextView tv_device_name;
        TextView tv_device_sn;
        TextView tv_device_status;
        TextView tv_temperature;
        TextView tv_humidity;
        CheckBox cb;
        TextView tv_logging_count;
        LinearLayout ll_max;
        LinearLayout ll_min;
        TextView tv_max_temp;
        TextView tv_min_temp;
        TextView tv_battery_value;

        TextView tv_ch1;
        TextView tv_ch2;  //FLT
        CharSequence ch2Text;
        ColorStateList ch2Colors;
        int ch2Visibility;
        TextView tv_stemp;
        LinearLayout ll_ch2;
        TextView tv_temperature2;
        TextView tv_humidity2;
    }


    /**
     * The listener must be set before any row's checkbox is toggled, since the change handler
     * calls it without a check.
     */
    public void setOnShowItemClickListener(
            LoggerDeviceAdapter.OnShowItemClickListener onShowItemClickListener) {
        this.onShowItemClickListener = onShowItemClickListener;
    }

    private OnShowItemClickListener onShowItemClickListener;

    public interface OnShowItemClickListener {
        void onShowItemClick(LoggerDevice bean);
    }


    /**
     * Draws a DR-230 row: hides the battery and min/max blocks and restores tv_ch2 to its inflated
     * look. Channel 1 and the second block appear only when temperature is not 2193.
     */
    private static void updateDr230(ViewHolder holder, double temperature, LoggerDevice bean,
                                    double humidity) {
        holder.tv_humidity2.setVisibility(View.VISIBLE);
        holder.tv_ch2.setText(holder.ch2Text);
        holder.tv_ch2.setTextColor(holder.ch2Colors);
        holder.tv_ch2.setVisibility(holder.ch2Visibility);
        holder.iv_battery.setVisibility(View.INVISIBLE);
        holder.tv_battery_value.setVisibility(View.INVISIBLE);
        holder.ll_max.setVisibility(View.INVISIBLE);
        holder.ll_min.setVisibility(View.INVISIBLE);

        // 2193 is a sentinel value; the second channel is only shown otherwise
        if (temperature != 2193) {
            holder.tv_ch1.setVisibility(View.VISIBLE);
            holder.ll_ch2.setVisibility(View.VISIBLE);

            // 3276.7 for temperature and -3276.7 for humidity are shown as "NC"; any other value
            // is printed with the unit or "%RH".
            if (temperature == 3276.7) {
                holder.tv_temperature2.setText("NC");
            } else {
                holder.tv_temperature2.setText(temperature + bean.getUnit());
            }

            if (humidity == -3276.7) {
                holder.tv_humidity2.setText("NC");
            } else {
                holder.tv_humidity2.setText(humidity + "%RH");
            }
        }

        // The battery icon and text are set even though both were made invisible above.
        holder.iv_battery.setImageResource(R.mipmap.ic_battery_4);
        holder.tv_battery_value.setText("100%");
    }

    /**
     * Draws a DR-230-FLT row: the second block is always visible, channel 1 is hidden, and tv_ch2
     * is relabelled "FLT" in green. updateDr230 undoes this when the row is reused for a plain
     * DR-230.
     */
    private static void updateDr230Flt(ViewHolder holder, double temperature, LoggerDevice bean, double humidity) {
        holder.ll_ch2.setVisibility(View.VISIBLE);
        holder.iv_battery.setVisibility(View.INVISIBLE);
        holder.tv_battery_value.setVisibility(View.INVISIBLE);
        holder.ll_max.setVisibility(View.INVISIBLE);
        holder.ll_min.setVisibility(View.INVISIBLE);

        // The second humidity view is set to GONE, yet it still gets its text below, so only the
        // temperature shows.
        holder.tv_humidity2.setVisibility(View.GONE);

        holder.tv_ch2.setVisibility(View.VISIBLE);
        holder.tv_ch2.setText("FLT");
        holder.tv_ch2.setTextColor(Color.parseColor("#009F1A"));
        holder.tv_ch1.setVisibility(View.GONE);
        // 2193 is a sentinel value; the readings are only shown otherwise
        if (temperature != 2193) {
            if (temperature == 3276.7) {
                holder.tv_temperature2.setText("NC");
            } else {
                holder.tv_temperature2.setText(temperature + bean.getUnit());
            }

            if (humidity == -3276.7) {
                holder.tv_humidity2.setText("NC");
            } else {
                holder.tv_humidity2.setText(humidity + "%RH");
            }
        }

        holder.iv_battery.setImageResource(R.mipmap.ic_battery_4);
        holder.tv_battery_value.setText("100%");
    }
}
