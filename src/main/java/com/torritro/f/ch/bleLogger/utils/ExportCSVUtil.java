/*
 * Builds a CSV report of a temperature logger's trip on the file passed to the constructor,
 * writing labelled sections in fixed order: export time and unit note, device information, trip
 * and configuration details, alarm zones, summary, then one row per data point. Each method has
 * its own inputs: createCsvNfc reads an NfcFmshBean and its readings, supplied through the setters
 * after the two-argument constructor, while createNfcCSVAlert reads the config, statistics,
 * readings and alarm-status objects given to the seven-argument constructor. Row labels come from
 * Android string resources of the context, and every value cell is written between tab characters.
 * Each method returns true after closing the writer and false if any exception is thrown inside
 * its try block.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertConfigBean;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertStatisticsBean;
import com.torritro.f.ch.nfc.alert.recyclerView.ConfigItem;
import com.torritro.f.ch.nfc.model.NfcFmshBean;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import unnamed.ByteUtils;

public class ExportCSVUtil {

    private Context context;
    private File file;
    private NfcFmshBean nfcFmshBean;
    /**
     * Starts as an empty list, so createCsvNfc sees zero data points unless setNfcDataList
     * replaces it.
     */
    private List<NfcFmshBean.NfcFmshData> nfcDataList = new ArrayList<>();
    private NFCAlertConfigBean nfcAlertConfigBean;
    private NFCAlertStatisticsBean nfcAlertStatisticsBean;
    private List<NFCAlertDataBean> nfcAlertDataList;
    private List<ConfigItem.AlarmStatus> alertAlarmStatusList;
    /**
     * Only createNfcCSVAlert reads this flag; when false it skips the second alarm table listing
     * where each triggered alarm started.
     */
    private boolean haveAlarm;

    /**
     * Sets only the context and output file, which is enough for createCsvNfc once setNfcFmshBean
     * and setNfcDataList have been called; the alert-export fields stay null here.
     */
    public ExportCSVUtil(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    /**
     * Supplies everything createNfcCSVAlert reads; the lists are stored by reference, so changes
     * made by the caller before export show up in the file.
     */
    public ExportCSVUtil(Context context, File file, NFCAlertConfigBean nfcAlertConfigBean,
                         NFCAlertStatisticsBean nfcAlertStatisticsBean,
                         List<NFCAlertDataBean> nfcAlertDataList,
                         List<ConfigItem.AlarmStatus> alertAlarmStatusList,
                         boolean haveAlarm) {
        this.context = context;
        this.file = file;
        this.nfcAlertConfigBean = nfcAlertConfigBean;
        this.nfcAlertStatisticsBean = nfcAlertStatisticsBean;
        this.nfcAlertDataList = nfcAlertDataList;
        this.alertAlarmStatusList = alertAlarmStatusList;
        this.haveAlarm = haveAlarm;
    }

    /**
     * Uses nfcFmshBean and nfcDataList, which must be set beforehand; the bean is first used
     * before the try block, so a null bean raises an exception to the caller instead of a false
     * return.
     */
    public boolean createCsvNfc() {
        String sn = nfcFmshBean.getSn();
        // Elapsed time is (points - 1) times the interval, because n readings span n - 1
        // intervals; for example 10 readings at an interval of 300 pass 2700 to getStrDuration.
        String exportTotalTime = ConfigStartDelayUtil.getStrDuration(context, (nfcDataList.size() - 1) * nfcFmshBean.getInterval());
        int totalPtints = nfcDataList.size();
        String startDelay = ConfigStartDelayUtil.getStrStartDelayNFC(context, nfcFmshBean.getDelay());
        // When the delay helper returns the logger_start_no_delay text, the report shows the
        // logger_start_delay_no wording instead.
        if (startDelay.equals(context.getString(R.string.logger_start_no_delay))) {
            startDelay = context.getString(R.string.logger_start_delay_no);
        }
        String exportTime_zone = nfcFmshBean.getTimeZone();
        // A null or whitespace-only zone from the bean falls back to the ID of the device's
        // default time zone.
        if (exportTime_zone == null || exportTime_zone.trim().isEmpty()) {
            exportTime_zone = TimeZone.getDefault().getID();
        }
        String exportInterval = ConfigIntervalUtil.getStrInterval(context, nfcFmshBean.getInterval());
        //alarm
        String isNoSingleAlarm;
        // An upper limit below 125 counts as an alarm being configured; 125 or above selects the
        // no-alarm text, which later decides whether the alarm-zone rows are written.
        if (nfcFmshBean.getUpperLimit() < 125) {
            isNoSingleAlarm = context.getString(R.string.logger_single_alarm);
        } else {
            isNoSingleAlarm = context.getString(R.string.logger_no_alarm);
        }

        //summary
        String exportStopTime;
        // The stop time is the log time of the last reading; with no readings the cell shows "--".
        if (nfcDataList != null && nfcDataList.size() > 0) {
            exportStopTime = nfcDataList.get(nfcDataList.size() - 1).getLogTime();
        } else {
            exportStopTime = "--";
        }

        String exportTempMax;
        String exportTempMin;
        // A stored extreme of -100 or lower counts as no valid reading and prints as "--", the
        // same cutoff that turns data rows into NC.
        if (nfcFmshBean.getMaxTemp() <= -100) {
            exportTempMax = "--";
        } else {
            exportTempMax = nfcFmshBean.getMaxTemp() + "";
        }
        if (nfcFmshBean.getMinTemp() <= -100) {
            exportTempMin = "--";
        } else {
            exportTempMin = nfcFmshBean.getMinTemp() + "";
        }
        String exportLowerLimit = nfcFmshBean.getLowerLimit() + "";
        String exportUpperLimit = nfcFmshBean.getUpperLimit() + "";
        //end
        FileWriter filewriter = null;
        try {
            // FileWriter opens the file for overwriting, so any earlier content of the file is
            // replaced.
            filewriter = new FileWriter(file);

            String exportNoteContent;
            // Only an exact "℃" unit gives the Celsius note; any other unit string, including an
            // empty one, gives the Fahrenheit note.
            if (nfcFmshBean.getTempUnit().equals("℃")) {
                exportNoteContent = "All temperatures are in Degree Celsius.";
            } else {
                exportNoteContent = "All temperatures are in Degree Fahrenheit.";
            }
            String exportTime = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
            // Each info row is label, comma, tab-wrapped value, newline; two blank lines separate
            // sections.
            filewriter.append(context.getString(R.string.logger_export_time)).append(',').append("\t" + exportTime + "\t").append('\n');
            filewriter.append("Note:").append(',').append("\t" + exportNoteContent + "\t").append('\n');
            filewriter.append('\n').append('\n');

            filewriter.append(context.getString(R.string.logger_device_information)).append('\n');
            filewriter.append(context.getString(R.string.logger_device_type)).append(',').append("\t" + LoggerTypeUtil.getDeviceType(nfcFmshBean.getTypeCode(), 0) + "\t").append('\n');
            filewriter.append(context.getString(R.string.logger_export_serial)).append(',').append("\t" + sn + "\t").append('\n');
            filewriter.append(context.getString(R.string.logger_prob_type)).append(',').append("\t" + "Temperature(internal)" + "\t").append('\n');
            filewriter.append('\n').append('\n');

            filewriter.append(context.getString(R.string.logger_export_trip_information)).append('\n');
            filewriter.append(context.getString(R.string.logger_export_data_point)).append(',').append("\t" + totalPtints + "\t").append('\n');
            filewriter.append(context.getString(R.string.logger_export_start_time)).append(',').append("\t" + nfcFmshBean.getStartTime() + "\t").append('\n');
            filewriter.append(context.getString(R.string.logger_export_stop_time)).append(',');
            // Status 2 adds an abnormal-stop marker to the stop time, status 3 writes the plain
            // stop time, and any other status leaves the cell as a single space.
            if (nfcFmshBean.getStatus() == 2) {
                filewriter.append("\t" + exportStopTime + " (Abnormal Stop)" + "\t").append('\n');
            } else if (nfcFmshBean.getStatus() == 3) {
                filewriter.append("\t" + exportStopTime + "\t").append('\n');
            } else {
                filewriter.append(" ").append('\n');
            }

            filewriter.append(context.getString(R.string.logger_export_elapsed_time)).append(',').append("\t" + exportTotalTime + "\t").append('\n');
            filewriter.append('\n').append('\n');

            filewriter.append(context.getString(R.string.logger_config_information)).append('\n');
            filewriter.append(context.getString(R.string.logger_export_start_delay)).append(',').append("\t" + startDelay + "\t").append('\n');
            filewriter.append(context.getString(R.string.logger_export_time_base)).append(',').append("\t" + exportTime_zone + "\t").append('\n');
            filewriter.append(context.getString(R.string.logger_export_log_interval)).append(',').append("\t" + exportInterval + "\t").append('\n');
            filewriter.append(context.getString(R.string.logger_config_time_colon)).append(',').append("\t" + nfcFmshBean.getConfigTime() + "\t").append('\n');
            filewriter.append('\n').append('\n');

            filewriter.append(context.getString(R.string.logger_export_alarm_zone)).append(',').append(context.getString(R.string.logger_export_status)).append('\n');
            // Compares the alarm text with the resource it was set from, so this branch runs
            // exactly when the upper limit was below 125.
            if (isNoSingleAlarm.equals(context.getString(R.string.logger_single_alarm))) {
                String exportTempUpStatus = "OK";
                String exportTempDownStatus = "OK";
                // One reading is enough to flag a zone, and both comparisons are strict: with an
                // upper limit of 8, a reading of 8.5 sets Alarm while 8.0 stays OK; readings of
                // -100 or lower are ignored.
                for (int i = 0; i < nfcDataList.size(); i++) {
                    float nfcData = nfcDataList.get(i).getTemp();
                    if (nfcData > -100 && nfcData > nfcFmshBean.getUpperLimit()) {
                        exportTempUpStatus = "Alarm";
                    }
                    if (nfcData > -100 && nfcData < nfcFmshBean.getLowerLimit()) {
                        exportTempDownStatus = "Alarm";
                    }
                }
                filewriter.append(context.getString(R.string.logger_export_high_1) + "  " + exportUpperLimit).append(',').append("\t" + exportTempUpStatus + "\t").append('\n');
                // The normal zone row sits between the high and low rows and carries the
                // normal-delay text instead of a status.
                filewriter.append(context.getString(R.string.logger_export_normal)).append(',').append(context.getString(R.string.logger_export_normal_delay)).append('\n');
                filewriter.append(context.getString(R.string.logger_export_low_1) + "  " + exportLowerLimit).append(',').append("\t" + exportTempDownStatus + "\t").append('\n');
            } else {
                filewriter.append(context.getString(R.string.logger_export_no_alarm)).append('\n');
            }
            filewriter.append('\n').append('\n');

            filewriter.append(context.getString(R.string.logger_export_summary)).append('\n');
            filewriter.append(context.getString(R.string.logger_export_highest)).append(',').append("\t" + exportTempMax + "\t").append('\n');
            filewriter.append(context.getString(R.string.logger_export_lowest)).append(',').append("\t" + exportTempMin + "\t").append('\n');
            filewriter.append('\n').append('\n');

            //export data
            filewriter.append("Data Point#").append(',').append("Date Time").append(',').append("INT(TEMP)").append('\n');

            // Data rows are numbered from 1 in list order, with columns matching the header above:
            // index, time, temperature.
            for (int i = 0; i < nfcDataList.size(); i++) {
                NfcFmshBean.NfcFmshData nfcFmshData = nfcDataList.get(i);
                String temp_date = nfcFmshData.getLogTime();
                // Drops the last three characters of the log time; a time string shorter than
                // three characters throws, which the catch below turns into a false return.
                temp_date = temp_date.substring(0, temp_date.length() - 3);
                float temp_temp = nfcFmshData.getTemp();
                filewriter.append("\t" + (i + 1) + "\t").append(',').append("\t" + temp_date + "\t").append(',');
                // Readings of -100 or lower are written as NC instead of a number.
                if (temp_temp <= -100) {
                    filewriter.append("\tNC\t");
                } else {
                    filewriter.append("\t" + temp_temp + "\t");
                }
                filewriter.append('\n');
            }
            filewriter.close();

        } catch (Exception e) {
            // Any failure while writing, including resource lookups and string handling, is
            // printed and reported as false; rows written before the failure stay in the file.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Builds the richer report from the constructor's config, statistics, readings and alarm list;
     * data rows are written only if readings exist, and the two alarm tables depend on the alarm
     * list and haveAlarm.
     */
    public boolean createNfcCSVAlert() {
        String sn = nfcAlertConfigBean.getDeviceSN();
        // The device type is turned into a "0x"-prefixed hex string, which LoggerTypeUtil then
        // maps to the display name.
        String exportDeviceType = "0x" + ByteUtils.toHexString(nfcAlertConfigBean.getDeviceType());
        String exportDeviceName = LoggerTypeUtil.getDeviceType(exportDeviceType, 0);
        // ConfigTimeZoneUtil builds the zone label from the bean's two time zone fields, the
        // remainder first.
        String exportTime_zone = ConfigTimeZoneUtil.getTimeZoneStr(nfcAlertConfigBean.getTimezoneRemainder(), nfcAlertConfigBean.getTimezone());
        String exportTempUnit = "℃";
        // Temperature unit 1 selects Fahrenheit; every other value keeps Celsius, and the chosen
        // symbol is also appended to each alarm threshold below.
        if (nfcAlertConfigBean.getTemperatureUnit() == 1) {
            exportTempUnit = "℉";
        }

        String probType = context.getString(R.string.prob_para_tem) + context.getString(R.string.logger_temp_prob0);
        String exportStopCycle = context.getString(R.string.logger_export_cycle_disable);
        // Only a button-stop value of 1 writes the enabled text; any other value writes disabled.
        int cycleType = nfcAlertConfigBean.getButtonStop();
        if (cycleType == 1) {
            exportStopCycle = context.getString(R.string.logger_export_cycle_enable);
        }

        // Duration strings come from the statistics' total recorded seconds and from the
        // configured start delay, both formatted by DateUtils.
        String exportTotalTime = DateUtils.getDurationTimeDifference(context, nfcAlertStatisticsBean.getRecordTotalSec());
        int exportDataPoint = nfcAlertStatisticsBean.getRecordCount();
        String startDelay = DateUtils.getDurationTimeDifference2(context, nfcAlertConfigBean.getStartDelay());
        String exportInterval = ConfigIntervalUtil.getStrIntervalNFC(context, nfcAlertConfigBean.getRecordInterval());
        String exportTempMin = "" + nfcAlertStatisticsBean.getLowTemp();
        String exportTempMax = "" + nfcAlertStatisticsBean.getHighTemp();
        nfcAlertStatisticsBean.getAverageTemp();

        FileWriter filewriter = null;

        try {
            filewriter = new FileWriter(file);

            // 时间
            String exportNoteContent;
            if (exportTempUnit.equals("℃")) {
                exportNoteContent = "All temperatures are in Degree Celsius.";
            } else {
                exportNoteContent = "All temperatures are in Degree Fahrenheit.";
            }
            String exportTime = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");

            filewriter.append(context.getString(R.string.logger_export_time)).append(',').append("\t" + exportTime + "\t").append('\n');
            filewriter.append(context.getString(R.string.note_content) + ":").append(',').append("\t" + exportNoteContent + "\t").append('\n');
            filewriter.append('\n').append('\n');
            // end

            // device info
            filewriter.append(context.getString(R.string.logger_device_information)).append('\n');
            // Device and config rows hold two label/value pairs each, so these sections use four
            // columns.
            filewriter.append(context.getString(R.string.logger_device_type)).append(',').append("\t" + exportDeviceName + "\t").append(',')
                    .append(context.getString(R.string.logger_prob_type)).append(',').append("\t" + probType + "\t").append('\n');
            filewriter.append(context.getString(R.string.logger_export_serial)).append(',').append("\t" + sn + "\t").append(',')
                    .append(context.getString(R.string.content_timezone) + ":").append(',').append("\t" + exportTime_zone + "\t").append('\n');
            filewriter.append('\n').append('\n');
            // end

            // config info
            filewriter.append(context.getString(R.string.logger_config_information)).append('\n');
            filewriter.append(context.getString(R.string.logger_export_log_interval)).append(',').append("\t" + exportInterval + "\t").append(',')
                    .append(context.getString(R.string.logger_export_start_delay)).append(',').append("\t" + startDelay + "\t").append('\n');
            filewriter.append(context.getString(R.string.stop_by_button) + ":").append(',').append("\t" + exportStopCycle + "\t").append(',')
                    .append(context.getString(R.string.nfc_data_storage_type) + ":").append(',').append("\t" + NfcDataStorageTypeUtil.getStrDataStorageType(context, nfcAlertConfigBean.getDataMode()) + "\t").append('\n');

            filewriter.append('\n').append('\n');
            // end

            $ifHaveAlarm:
            {
                // alarm zone
                filewriter.append(context.getString(R.string.logger_export_alarm_zone)).append(',').append(context.getString(R.string.logger_export_allow_time)).append(',')
                        .append(context.getString(R.string.content_alarm_type)).append(',').append(context.getString(R.string.logger_export_total_time)).append(',')
                        .append(context.getString(R.string.content_logger_started)).append(',').append(context.getString(R.string.logger_export_violations)).append(',')
                        .append(context.getString(R.string.logger_export_status)).append('\n');

                // One row per alarm status entry; an empty list writes a single no-alarm line
                // instead of rows.
                if (!alertAlarmStatusList.isEmpty()) {
                    for (int i = 0; i < alertAlarmStatusList.size(); i++) {
                        ConfigItem.AlarmStatus item = alertAlarmStatusList.get(i);
                        String isAlarm = "";
                        String alarmTime = "--";
                        String limitTemp = "";
                        String limitType = "";
                        // countdowankTime is the alarm's time threshold formatted as a duration.
                        String countdowankTime = DateUtils.getDurationTimeDifference2(context, item.getTimeThreshold());
                        // The type cell defaults to the logger_limit_alarm_type_lianxu text and
                        // switches to logger_limit_alarm_type_leiji when the entry is in
                        // cumulative mode.
                        String accumulatedType = context.getString(R.string.logger_limit_alarm_type_lianxu);

                        isAlarm = context.getString(R.string.nfc_not_alarm);
                        // Only triggered alarms get the alarmed status text and a start time; the
                        // rest keep the not-alarmed text and "--".
                        if (item.isAlarm()) {
                            isAlarm = context.getString(R.string.nfc_alarm);
                            alarmTime = item.getStartTime();
                        }

                        limitTemp = item.getTempThreshold() + exportTempUnit;
                        // High-limit entries get the upper-limit label and all others the
                        // lower-limit label, followed by the threshold with its unit.
                        limitType = item.isHighLimit() ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);

                        if (item.isCumulativeMode()) {
                            accumulatedType = context.getString(R.string.logger_limit_alarm_type_leiji);
                        }

                        // Alarm numbers follow list position from 1; this table separates number
                        // and label with a full-width colon, while the second table uses an ASCII
                        // colon.
                        filewriter.append(context.getString(R.string.alarm) + (i + 1) + "：" + limitType + "  " + limitTemp).append(',').append("\t" + countdowankTime + "\t").append(',')
                                .append(accumulatedType).append(',').append("\t" + DateUtils.getDurationTimeDifference2(context, item.getOverTotalTime()) + "\t").append(',')
                                .append("\t" + alarmTime + "\t").append(',').append("\t" + item.getOverCount() + "\t").append(',').append("\t" + isAlarm + "\t").append('\n');
                    }
                } else {
                    filewriter.append(context.getString(R.string.logger_export_no_alarm)).append('\n');
                }
                filewriter.append('\n').append('\n');
                // end

                if (!haveAlarm) {
                    // Leaving the labelled block skips the first-alarm table and continues with
                    // the summary, so that table appears only when haveAlarm is true.
                    break $ifHaveAlarm;
                }
                filewriter.append(context.getString(R.string.logger_export_alarm_zone)).append(',').append(context.getString(R.string.nfc_alarm_first_statics_file)).append('\n');

                // Lists only triggered alarms but keeps each one's list position as its number, so
                // if only the second entry alarmed it still appears as alarm 2, matching the first
                // table.
                for (int i = 0; i < alertAlarmStatusList.size(); i++) {
                    ConfigItem.AlarmStatus item = alertAlarmStatusList.get(i);
                    if (item.isAlarm()) {
                        String limitTemp = item.getTempThreshold() + exportTempUnit;
                        String limitType = item.isHighLimit() ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        String startTemp = item.getStartTemper() + exportTempUnit;

                        // Each row gives the temperature at the alarm start and the start time,
                        // joined with " @ ".
                        filewriter.append(context.getString(R.string.alarm) + (i + 1) + ": " + limitType + "  " + limitTemp).append(',').append(startTemp + " @ " + item.getStartTime()).append('\n');
                    }

                }
                // end
            }

            // summary
            filewriter.append(context.getString(R.string.logger_export_summary)).append('\n');
            // Summary values come from the statistics bean as is, without the -100 cutoff used by
            // createCsvNfc.
            filewriter.append(context.getString(R.string.logger_export_highest)).append(',').append("\t" + exportTempMax + "\t").append(',')
                    .append(context.getString(R.string.logger_export_lowest)).append(',').append("\t" + exportTempMin + "\t").append('\n');
            filewriter.append(context.getString(R.string.logger_export_data_point)).append(',').append("\t" + exportDataPoint + "\t").append(',')
                    .append(context.getString(R.string.nfc_sampling_duration)).append(',').append("\t" + exportTotalTime + "\t").append('\n');

            // Start and stop times share one row, again as two label/value pairs.
            filewriter.append(context.getString(R.string.logger_export_start_time)).append(',').append("\t" + nfcAlertStatisticsBean.getStartRecordTimeStr() + "\t").append(',');
            filewriter.append(context.getString(R.string.logger_export_stop_time)).append(',').append("\t" + nfcAlertStatisticsBean.getStopRecordTimeStr() + "\t").append('\n');
            // The work status text is resolved by ExportPDFUtil's helper from the config's
            // recorder status.
            filewriter.append(context.getString(R.string.nfc_work_status)).append(',').append("\t" + ExportPDFUtil.getWorkStatusStr(context, nfcAlertConfigBean.getRecorderStatus()) + "\t").append('\n');
            filewriter.append('\n').append('\n');
            // end

            // temp data
            if (nfcAlertDataList != null && !nfcAlertDataList.isEmpty()) {
                // The readings header is written only when there is at least one reading, so an
                // empty or null list leaves the file ending after the summary.
                filewriter.append(context.getString(R.string.push_index)).append(',').append(context.getString(R.string.logger_export_logging_time)).append(',').append(context.getString(R.string.prob_para_tem)).append('\n');

                for (int i = 0; i < nfcAlertDataList.size(); i++) {
                    NFCAlertDataBean nfcFmshData = nfcAlertDataList.get(i);
                    String temp_date = nfcFmshData.getTime();
                    // Drops the final three characters of each time string, as in createCsvNfc; a
                    // shorter string throws and the method returns false.
                    temp_date = temp_date.substring(0, temp_date.length() - 3);
                    float temp_temp = nfcFmshData.getTemp();

                    filewriter.append("\t" + (i + 1) + "\t").append(',').append("\t" + temp_date + "\t").append(',');
                    // A reading prints as NC when its tag-effect flag is set or its value is -100
                    // or lower; otherwise the float is written as is.
                    if (nfcFmshData.getTagEffect() || temp_temp <= -100) {
                        filewriter.append("\tNC\t");
                    } else {
                        filewriter.append("\t" + temp_temp + "\t");
                    }

                    filewriter.append('\n');
                }

            }
            filewriter.close();


        } catch (Exception e) {
            // Any exception is printed and reported as false; the file keeps whatever rows were
            // written before the failure.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public NfcFmshBean getNfcFmshBean() {
        return nfcFmshBean;
    }

    /**
     * Must be called before createCsvNfc when the two-argument constructor was used, since that
     * method reads this bean first.
     */
    public void setNfcFmshBean(NfcFmshBean nfcFmshBean) {
        this.nfcFmshBean = nfcFmshBean;
    }

    public List<NfcFmshBean.NfcFmshData> getNfcDataList() {
        return nfcDataList;
    }

    /**
     * Replaces the default empty list with the caller's list, without copying it; createCsvNfc
     * uses its size for the data point count, elapsed time and stop time.
     */
    public void setNfcDataList(List<NfcFmshBean.NfcFmshData> nfcDataList) {
        this.nfcDataList = nfcDataList;
    }
}
