package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;

import java.io.File;
import java.text.ParseException;
import java.util.List;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Exports one logger trip, its stop data plus the recorded points, to an .xls workbook using jxl.
 */
public class ExportExcelUtil {

    private Context context;
    private LoggerStopData loggerStopData;
    private List<DataDetail> logDataList;

    /**
     * These formats are filled by format() at the start of each export before any cell uses them.
     */
    public WritableCellFormat arial18formatCenter;
    public WritableCellFormat arial16formatRight;
    public WritableCellFormat arial16formatLeft;
    public WritableCellFormat arial14formatLeft;
    public WritableCellFormat arial12formatCenterBlod;
    public WritableCellFormat arial12formatCenter;
    public WritableCellFormat arial12formatCenterRed;
    public WritableCellFormat arial12formatCenterBlue;
    public WritableCellFormat arial12formatCenterGray;
    /**
     * The workbook is written to this file.
     */
    private File file;
    /**
     * The chart picture for the second sheet. When it is null the chart is left out.
     */
    private File image;


    /**
     * Builds a summary sheet, a chart sheet and one or more data sheets, then writes them to the
     * file. Returns false if creating, filling or writing the workbook throws; returns true
     * otherwise.
     */
    public boolean createExcelGSP6Pro() {

        String sheetName = context.getString(R.string.chartdata);
        String sheetName2 = context.getString(R.string.logger_data_graph);

        String loggerName = loggerStopData.getLoggerName();
        String loggerSerial = loggerStopData.getLoggerSerial();
        String loggerType = "";
        String probeType = ConfigProbeTypeUtil.getStrProbeTypeGSP6Pro(context, loggerStopData.getProbeType());

        int loggerCount = loggerStopData.getLoggerCount();
        int nStartType = loggerStopData.getStartType();
        String startType = "";
        // Start types 0 to 2 have texts. Any other value leaves the start mode empty.
        if (nStartType == 0) {
            startType = context.getString(R.string.dialog_logger_item_1);
        } else if (nStartType == 1) {
            startType = context.getString(R.string.content_button_press);
        } else if (nStartType == 2) {
            startType = context.getString(R.string.dialog_logger_item_2);
        }
        String startDelay = loggerStopData.getStartDelay();
        // The device's no-delay text is replaced by the wording used in exports.
        if (startDelay.equals(context.getString(R.string.logger_start_no_delay))) {
            startDelay = context.getString(R.string.logger_start_delay_no);
        }

        String stopType = loggerStopData.getStopTypeSet();
        // Strips a single trailing "+" from the stop mode text, e.g. "A+B+" becomes "A+B". Text
        // without a trailing "+" is left as is.
        if (!TextUtils.isEmpty(stopType) && stopType.contains("+")) {
            String lastChar = stopType.substring(stopType.length() - 1, stopType.length());
            if (lastChar.equals("+")) {
                stopType = stopType.substring(0, stopType.length() - 1);
            }
        }

        String timezone = loggerStopData.getTimeZone();
        String interval = loggerStopData.getLoggerInterval();
        // Both switches reuse the same enabled/disabled texts.
        String logCycle = loggerStopData.isLogCycle() ? context.getString(R.string.logger_export_cycle_enable) : context.getString(R.string.logger_export_cycle_disable);
        String logMulSwStatus = loggerStopData.isLogMulSw() ? context.getString(R.string.logger_export_cycle_enable) : context.getString(R.string.logger_export_cycle_disable);

        String alarmStatus = loggerStopData.getAlarmType();

        String unit = loggerStopData.getUnit();

        String startTime = "--";
        String endTime = "--";
        String duration = "--";
        // With no data, start time, end time and duration stay "--". Otherwise they come from the
        // first and last entries, so the list is taken to be in time order.
        if (logDataList != null && logDataList.size() > 0) {
            startTime = logDataList.get(0).getLogTime();
            endTime = logDataList.get(logDataList.size() - 1).getLogTime();

            try {
                Long timeS = DateUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm:ss", timezone);
                Long timeE = DateUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss", timezone);
                int diff = (int) (timeE - timeS);
                duration = ConfigStartDelayUtil.getStrDuration(context, diff);
            } catch (ParseException e) {
                // This conversion runs before the try block. A ParseException therefore escapes
                // unchecked and is not turned into a false return.
                throw new RuntimeException(e);
            }

        }

        String lowest = loggerStopData.getMinTemp();
        String highest = loggerStopData.getMaxTemp();
        String average = loggerStopData.getAvgTemp();
        String MKT = getMktTempForExport();
        String lowestHum = "";
        String highestHum = "";
        String averageHum = "";
        // Second-probe statistics are shown only for loggers with more than one probe. Each one
        // gets a "/" prefix so it can be appended to the temperature value, e.g. "25.0" and
        // "/60.0" become "25.0/60.0".
        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType())>1) {
            lowestHum = "/" + loggerStopData.getMinHum();
            highestHum = "/" + loggerStopData.getMaxHum();
            averageHum = "/" + loggerStopData.getAvgHum();
        }
        String low2TempLimit = loggerStopData.getLow2TempLimit();
        String low1TempLimit = loggerStopData.getLow1TempLimit();
        String high1TempLimit = loggerStopData.getHigh1TempLimit();
        String high2TempLimit = loggerStopData.getHigh2TempLimit();
        String high3TempLimit = loggerStopData.getHigh3TempLimit();


        // A limit containing "--" means no limit is set. The sentinels -400 and 400 then lie
        // outside any reading, so no cell is coloured for that side.
        double lowestLimit = low1TempLimit.contains("--") ? -400.00 : ConfigAlarmLimitUtil.getDoubleAlarmLimit(low1TempLimit,loggerStopData.getUnit());
        double highestLimit = high1TempLimit.contains("--") ? 400.00 : ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1TempLimit,loggerStopData.getUnit());

        String low1HumLimit = loggerStopData.getLow1HumLimit();
        String high1HumLimit = loggerStopData.getHigh1HumLimit();


        // The second-probe limits are parsed as "%RH" only for a humidity probe. Otherwise the
        // second probe is a temperature probe and uses the logger's temperature unit.
        double lowestHumLimit = low1HumLimit.contains("--") ? -400.00 :
                (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ?
                        ConfigAlarmLimitUtil.getDoubleAlarmLimit(low1HumLimit,"%RH") :
                        ConfigAlarmLimitUtil.getDoubleAlarmLimit(low1HumLimit,loggerStopData.getUnit()));
        double highestHumLimit = high1HumLimit.contains("--") ? 400.00 :
                (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ?
                        ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1HumLimit,"%RH") :
                        ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1HumLimit,loggerStopData.getUnit()));

        String th3Status = loggerStopData.getTh3Status();
        String th2Status = loggerStopData.getTh2Status();
        String th1Status = loggerStopData.getTh1Status();
        String tl1Status = loggerStopData.getTl1Status();
        String tl2Status = loggerStopData.getTl2Status();
        String hh1Status = loggerStopData.getHh1Status();
        String hl1Status = loggerStopData.getHl1Status();

        int nStopType = loggerStopData.getStopType();
        String tripStopStatus = "";
        // Stop codes 0 to 5 have texts. Any other code leaves the stop reason empty.
        switch (nStopType) {
            case 0:
                tripStopStatus = context.getString(R.string.logger_stop_manual);
                break;
            case 1:
                tripStopStatus = context.getString(R.string.logger_stop_max_capacity);
                break;
            case 2:
                tripStopStatus = context.getString(R.string.logger_stop_timing);
                break;
            case 3:
                tripStopStatus = context.getString(R.string.logger_stop_temporary);
                break;
            case 4:
                tripStopStatus = context.getString(R.string.logger_stop_software);
                break;
            case 5:
                tripStopStatus = context.getString(R.string.logger_stop_low_voltage);
                break;
        }

        loggerType = LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty());

        // Kept null until the workbook is created, so the finally block only closes a workbook
        // that was actually opened.
        WritableWorkbook excelBook = null;

        //①格式化单元格
        format();

        try {

            //②创建一个excel
            excelBook = Workbook.createWorkbook(file);

            //③创建新的一页
            WritableSheet sheet = excelBook.createSheet(sheetName, 0);
            // The chart sheet is created at index 1, right after the summary sheet.
            WritableSheet sheet2 = excelBook.createSheet(sheetName2, 1);

            //添加曲线图
            if (image != null) {
                // Anchored at column 2, row 2 and stretched over 10 columns by 20 rows. With no
                // image the chart sheet stays empty.
                sheet2.addImage(new WritableImage(2, 2, 10, 20, image));
            }

            //④创建单元格
            //列宽
            sheet.setColumnView(0, 50);
            // Each of the six used columns is 50 characters wide.
            sheet.setColumnView(1, 50);
            sheet.setColumnView(2, 50);
            sheet.setColumnView(3, 50);
            sheet.setColumnView(4, 50);
            sheet.setColumnView(5, 50);
            int row = 0;

            Label label = new Label(0, 0, context.getString(R.string.logger_export_title), arial18formatCenter);
            sheet.addCell(label);
            //合并第一行的单元格
            sheet.mergeCells(0, 0, 5, 0);
            // Row heights are in 1/20 of a point, so 500 is 25 points, 450 is 22.5 and 400 is 20.
            sheet.setRowView(row, 500);

            row = 1;
            int currTimezoneEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(loggerStopData.getTimeZone());
            // Whole hours plus the extra minutes as a fraction of an hour, e.g. 8 and 30 give 8.5.
            float currTimezone1 = ConfigTimeZoneUtil.getIntTimezone1(loggerStopData.getTimeZone()) + currTimezoneEnd/60.0f;
            String time = DateUtils.getCurrentTimeGMT(currTimezone1, "yyyy-MM-dd HH:mm:ss");
            label = new Label(0, row, context.getString(R.string.logger_export_time) + time, arial16formatRight);
            sheet.addCell(label);
            //合并行
            sheet.mergeCells(0, row, 5, row);
            sheet.setRowView(row, 450);

            row = 2;
            label = new Label(0, row, context.getString(R.string.logger_device_information), arial16formatLeft);
            sheet.addCell(label);
            //合并行
            sheet.mergeCells(0, row, 5, row);
            sheet.setRowView(row, 450);

            row = 3;
            label = new Label(0, row, context.getString(R.string.logger_device_name), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, loggerName, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            // Columns 2 and 3 are merged as a spacer, so each row shows two label/value pairs in
            // columns 0-1 and 4-5.
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_prob_type), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, probeType, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);


            row = 4;
            label = new Label(0, row, context.getString(R.string.logger_export_serial), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, loggerSerial, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_device_type), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, loggerType, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row = 5;
            label = new Label(0, row, context.getString(R.string.logger_export_trip_information), arial16formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(0, row, 5, row);
            sheet.setRowView(row, 450);

            row = 6;
            label = new Label(0, row, context.getString(R.string.logger_export_trip_id), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, loggerStopData.getTripId(), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_trip_description), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, loggerStopData.getTripInformation(), arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row = 7;
            label = new Label(0, row, context.getString(R.string.logger_config_information), arial16formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(0, row, 5, row);
            sheet.setRowView(row, 450);

            row = 8;
            label = new Label(0, row, context.getString(R.string.logger_export_start_mode), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, startType, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_log_interval), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, interval, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row = 9;
            label = new Label(0, row, context.getString(R.string.logger_export_start_delay), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, startDelay, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_cycle_switch), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, logCycle, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row = 10;
            label = new Label(0, row, context.getString(R.string.logger_export_time_base), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, timezone, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_stop_mode), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, stopType, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row = 11;
            label = new Label(0, row, context.getString(R.string.logger_config_mul_sw) + ":", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, logMulSwStatus, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.max_min_type) + ":", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, loggerStopData.getMinMaxType(), arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            // Row 12 is skipped to leave a blank gap before the alarm section.
            row = 13;
            label = new Label(0, row, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(0, row, 5, row);
            sheet.setRowView(row, 450);

            row = 14;
            String temp = low1TempLimit + " - " + high1TempLimit;
            // If either bound is unset, the whole range is shown as "--" rather than a half-empty
            // range.
            if (low1TempLimit.contains("--") || high1TempLimit.contains("--")){
                temp = "--";
            }
            label = new Label(0, row, context.getString(R.string.logger_export_temp_range), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, temp, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, "", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, "", arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);
            // With a single probe no humidity row is written and row stays 14, so the summary
            // header below lands on row 15 instead of 16.
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType())>1) {
                row = 15;

                String humTemp = low1HumLimit + " - " + high1HumLimit;
                if (low1HumLimit.contains("--") || high1HumLimit.contains("--")){
                    humTemp = "--";
                }
                label = new Label(0, row, context.getString(R.string.logger_export_hum_range), arial14formatLeft);
                sheet.addCell(label);
                label = new Label(1, row, humTemp, arial14formatLeft);
                sheet.addCell(label);
                label = new Label(2, row, "", arial14formatLeft);
                sheet.addCell(label);
                sheet.mergeCells(2, row, 3, row);
                label = new Label(4, row, "", arial14formatLeft);
                sheet.addCell(label);
                label = new Label(5, row, "", arial14formatLeft);
                sheet.addCell(label);
                sheet.setRowView(row, 400);
            }

            row += 1;
            label = new Label(0, row, context.getString(R.string.logger_export_summary), arial16formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(0, row, 5, row);
            sheet.setRowView(row, 450);

            row += 1;
            label = new Label(0, row, context.getString(R.string.logger_export_highest), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, highest + highestHum, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_start_time), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, startTime, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row += 1;
            label = new Label(0, row, context.getString(R.string.logger_export_lowest), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, lowest + lowestHum, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            // Work status 9 labels the last timestamp as the stop time and appends the stop
            // reason. Any other status labels it as the last record time without a reason.
            if (loggerStopData.getWorkStatus() == 9) {
                label = new Label(4, row, context.getString(R.string.logger_export_stop_time), arial14formatLeft);
                sheet.addCell(label);
                label = new Label(5, row, endTime + tripStopStatus, arial14formatLeft);
                sheet.addCell(label);
            } else {
                label = new Label(4, row, context.getString(R.string.last_data_record_time), arial14formatLeft);
                sheet.addCell(label);
                label = new Label(5, row, endTime, arial14formatLeft);
                sheet.addCell(label);
            }
            sheet.setRowView(row, 400);

            row += 1;
            label = new Label(0, row, context.getString(R.string.logger_export_average), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, average + averageHum, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_elapsed_time), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, duration, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row += 1;
            label = new Label(0, row, context.getString(R.string.logger_export_mkt), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, MKT, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_data_point), arial14formatLeft);
            sheet.addCell(label);
            // This is the count reported by the logger, not the number of entries in logDataList.
            label = new Label(5, row, "" + loggerCount, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);
            row += 1;
            label = new Label(0, row, "", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, "", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(3, row, "", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(4, row, "", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, "", arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            //数据
            row += 1;

            label = new Label(0, row, context.getString(R.string.push_index), arial12formatCenterBlod);
            sheet.addCell(label);
            label = new Label(1, row, context.getString(R.string.logger_export_logging_time), arial12formatCenterBlod);
            sheet.addCell(label);
            label = new Label(2, row, context.getString(R.string.prob_para_tem) + " " + unit, arial12formatCenterBlod);
            sheet.addCell(label);
            // Tracks where the run-status header goes: column 3 with one probe, column 4 with more
            // than one.
            int column= 3;

            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType())>1) {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    label = new Label(3, row, context.getString(R.string.prob_para_dap) + " %RH", arial12formatCenterBlod);
                } else {
                    label = new Label(3, row, context.getString(R.string.prob_para_tem) + " " + unit, arial12formatCenterBlod);
                }
                sheet.addCell(label);
                column++;
            }
            label = new Label(column, row, context.getString(R.string.logger_run_status), arial12formatCenterBlod);
            sheet.addCell(label);

            sheet.setRowView(row, 400);
            row += 1;

            // Data rows are split into pages of at most 50000 so every sheet stays under the
            // 65,536-row limit of the .xls format. For example 120000 points give 3 pages, 100000
            // give exactly 2, and an empty list gives 0 pages and no data rows.
            int count = logDataList.size();//总条数
            // at most 50000 data rows per sheet
            int pageNum;
            if (count % 50000 == 0) {
                pageNum = count / 50000;
            } else {
                pageNum = count / 50000 + 1;
            }
            for (int p = 0;p<pageNum;p++) {
               // Only the first page continues below the summary; later pages start a fresh sheet
               // with the header on row 0 and data from row 1.
               if (p>0) {
                   row = 1;
                   // Inserting at index p puts each extra data sheet ahead of the chart sheet, so
                   // the chart sheet is pushed back and ends up last.
                   sheet = excelBook.createSheet("Data" + p, p);
                   label = new Label(0, 0, context.getString(R.string.push_index), arial12formatCenterBlod);
                   sheet.addCell(label);
                   label = new Label(1, 0, context.getString(R.string.logger_export_logging_time), arial12formatCenterBlod);
                   sheet.addCell(label);
                   label = new Label(2, 0, context.getString(R.string.prob_para_tem) + " " + unit, arial12formatCenterBlod);
                   sheet.addCell(label);

                    int colum2 = 3;
                    if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType())>1) {
                        if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                            label = new Label(3, 0, context.getString(R.string.prob_para_dap)+ " %RH", arial12formatCenterBlod);
                        } else {
                            label = new Label(3, 0, context.getString(R.string.prob_para_tem) + " " + unit, arial12formatCenterBlod);
                        }
                        sheet.addCell(label);
                        colum2++;
                    }
                   label = new Label(colum2, 0, context.getString(R.string.logger_run_status), arial12formatCenterBlod);
                   sheet.addCell(label);
                   sheet.setRowView(0, 400);

               }
                // Covers indexes p*50000 up to the lower of (p+1)*50000 and count. The index
                // column shows i+1, so numbering continues across sheets, e.g. the first row of
                // "Data1" is 50001.
                for (int i=p*50000;i<((p+1)*50000)&&i<count;i++) {

                    DataDetail log = logDataList.get(i);
                    time = log.getLogTime();
                    double tmp = log.getTemperature();
                    double hum = log.getHumidity();
                    int nc = log.getErrorProbe1();
                    int nc2 = log.getErrorProbe2();
                    WritableCellFormat cellFormat = arial12formatCenter;
                    // Readings strictly above the high limit are red and strictly below the low
                    // limit are blue. A reading equal to a limit keeps the plain format.
                    if (tmp > highestLimit) {
                        //超上限
                        cellFormat = arial12formatCenterRed;
                    } else if (tmp<lowestLimit) {
                        //超下限
                        cellFormat = arial12formatCenterBlue;
                    }

                    WritableCellFormat cellFormat2 = arial12formatCenter;
                    if (hum > highestHumLimit) {
                        //超上限
                        cellFormat2 = arial12formatCenterRed;
                    } else if (hum<lowestHumLimit) {
                        //超下限
                        cellFormat2 = arial12formatCenterBlue;
                    }

                    label = new Label(0, row, "" + (i+1), arial12formatCenter);
                    sheet.addCell(label);
                    label = new Label(1, row, time, arial12formatCenter);
                    sheet.addCell(label);
                    // A probe error takes precedence over both the pause text and the alarm
                    // colour, and is shown as grey "NC".
                    if (nc>0) {
                        cellFormat = arial12formatCenterGray;
                        label = new Label(2, row, "NC", cellFormat);
                    } else if (log.getPause() == 1) {
                        label = new Label(2, row, context.getString(R.string.download_pause), arial12formatCenter);
                    }else{
                        label = new Label(2, row, "" + tmp, cellFormat);
                    }

                    sheet.addCell(label);


                   if (nc2>0) {
                       cellFormat2 = arial12formatCenterGray;
                       label = new Label(3, row, "NC", cellFormat2);
                   } else {
                       label = new Label(3, row, "" + hum, cellFormat2);
                   }
                    sheet.addCell(label);

                    if (log.getPause() == 1) {
                        label = new Label(4, row, context.getString(R.string.download_pause), arial12formatCenter);
                    } else {
                        label = new Label(4, row, context.getString(R.string.logger_status_logging), arial12formatCenter);
                    }
                    sheet.addCell(label);

                    // Data rows are 350, i.e. 17.5 points, which is lower than the summary rows.
                    sheet.setRowView(row, 350);
                    row += 1;
                }
            }
            //⑤写入数据
            excelBook.write();


        } catch (Exception e) {
            // Any failure while building or writing the workbook is printed and reported as false.
            // The finally block still closes the workbook.
            e.printStackTrace();
            return false;
        } finally {
            // Closing runs on both the success and the failure path. A failure while closing is
            // only printed and does not change the returned value.
            if (excelBook != null) {
                try {
                    //⑥关闭
                    excelBook.close();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

}
