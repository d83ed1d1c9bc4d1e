package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;

import java.io.File;
import java.util.List;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Builds a two-sheet Excel report for one stopped logger with jxl. The first sheet holds device,
 * trip, config, mark, alarm, summary and data rows, and the second holds an optional chart
 * picture. The file, image, data list, context and stop data must be set before createExcel()
 * runs.
 */
public class ExportExcelUtil {

    private File file;
    private File image;
    private List<DataDetail> logDataList;
    private Context context;

    private LoggerStopData loggerStopData;

    private String deviceType;

    public WritableCellFormat arial18formatCenter;
    public WritableCellFormat arial16formatRight;
    public WritableCellFormat arial16formatLeft;
    public WritableCellFormat arial14formatLeft;
    public WritableCellFormat arial14formatLeftMark;
    public WritableCellFormat arial12formatCenterBlod;
    public WritableCellFormat arial12formatCenter;
    public WritableCellFormat arial12formatCenterRed;
    public WritableCellFormat arial12formatCenterBlue;
    public WritableCellFormat arial12formatCenterMark;
    public WritableCellFormat arial12formatCenterGray;
    public WritableCellFormat arial12formatLeft;
    public WritableCellFormat arial12formatLeftRed;
    public WritableCellFormat arial12formatLeftBlue;


    /**
     * Writes the report to the file field. It returns true when the workbook was written and false
     * when any exception occurred while building it. loggerStopData, context and its data details
     * must be non-null. A null stop data or context throws before the try and is not caught here.
     */
    public boolean createExcel() {

        String loggerSerial = loggerStopData.getLoggerSerial();
        String unit = loggerStopData.getUnit();

        String prob_type = "";
        // Probe type 0 selects one suffix, and every other value selects the other.
        if (loggerStopData.getProbeType() == 0) {
            prob_type = context.getString(R.string.logger_temp_prob0);
        } else {
            prob_type = context.getString(R.string.logger_temp_prob1);
        }
        String loggerDuration = loggerStopData.getLoggerDuration();
        int loggerCount = loggerStopData.getLoggerCount();
        int startType = loggerStopData.getStartType();
        String loggerStart = "";
        // Start types 0 to 2 have labels. Any other value leaves the start mode cell empty.
        if (startType == 0) {
            loggerStart = context.getString(R.string.dialog_logger_item_1);
        } else if (startType == 1) {
            loggerStart = context.getString(R.string.content_button_press);
        } else if (startType == 2) {
            loggerStart = context.getString(R.string.dialog_logger_item_2);
        }

        String loggerDelay = loggerStopData.getStartDelay();
        // The stored delay is compared with the localized "no delay" text and swapped for the
        // export wording. A delay stored in another language is printed as stored.
        if (loggerDelay.equals(context.getString(R.string.logger_start_no_delay))) {
            loggerDelay = context.getString(R.string.logger_start_delay_no);
        }

        String stopcondition = loggerStopData.getStopTypeSet();
        if (!TextUtils.isEmpty(stopcondition)) {
            // Only one trailing "+" is removed, so "A+B+" becomes "A+B". Inner plus signs stay,
            // and an empty or null condition is left as is.
            if (stopcondition.contains("+")) {
                String str = stopcondition.substring(stopcondition.length() - 1, stopcondition.length());
                if (str.equals("+")) {
                    stopcondition = stopcondition.substring(0, stopcondition.length() - 1);
                }
            }
        }
        int stopType = loggerStopData.getStopType();
        String stopString = "";
        // Stop types 0 to 5 have labels. Any other value leaves the text empty.
        if (stopType == 0) {
            stopString = context.getString(R.string.logger_stop_manual);
        } else if (stopType == 1) {
            stopString = context.getString(R.string.logger_stop_max_capacity);
        } else if (stopType == 2) {
            stopString = context.getString(R.string.logger_stop_timing);
        } else if (stopType == 3) {
            stopString = context.getString(R.string.logger_stop_temporary);
        } else if (stopType == 4) {
            stopString = context.getString(R.string.logger_stop_software);
        } else if (stopType == 5) {
            stopString = context.getString(R.string.logger_stop_low_voltage);
        }

        String timeZone = loggerStopData.getTimeZone();
        String loggerInterval = loggerStopData.getLoggerInterval();
        String logcycle = "";

        if (loggerStopData.isLogCycle()) {
            logcycle = context.getString(R.string.logger_export_cycle_enable);
        } else {
            logcycle = context.getString(R.string.logger_export_cycle_disable);
        }

        String logmulsw = "";

        if (loggerStopData.isLogMulSw()) {
            logmulsw = context.getString(R.string.logger_export_cycle_enable);
        } else {
            logmulsw = context.getString(R.string.logger_export_cycle_disable);
        }

        String logAlarmType = loggerStopData.getAlarmType();
        // Start and stop time stay "--" when the list is null or empty, so the summary still has
        // text in those cells.
        String startTime = "--", stopTime = "--";
        if (logDataList != null && logDataList.size() > 0) {
            // The first and last entries are taken as they stand, so the list is expected in time
            // order.
            startTime = logDataList.get(0).getLogTime();    //上传数据的第一条数据时间为开始时间
            stopTime = logDataList.get(logDataList.size() - 1).getLogTime();   //上传数据的最后一条数据时间为结束时间
        }

        String minvalue = loggerStopData.getMinTemp();
        String maxvalue = loggerStopData.getMaxTemp();
        String avgvalue = loggerStopData.getAvgTemp();
        // This value is computed before the workbook is opened, so its failures are not caught by
        // the try below.
        String mktvalue = getMktTempForExport();
        String humMinvalue = "", humMaxvalue = "", humAvgvalue = "";

        // With two probes, the summary cells read as "temperature/second value", e.g. "2.5/40.0".
        // With one probe, these suffixes stay empty.
        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
            humMinvalue = "/" + loggerStopData.getMinHum();
            humMaxvalue = "/" + loggerStopData.getMaxHum();
            humAvgvalue = "/" + loggerStopData.getAvgHum();
        }


        String tl2Limit = loggerStopData.getLow2TempLimit();
        String tl1Limit = loggerStopData.getLow1TempLimit();
        String th1Limit = loggerStopData.getHigh1TempLimit();
        String th2Limit = loggerStopData.getHigh2TempLimit();
        String th3Limit = loggerStopData.getHigh3TempLimit();

        // An unset limit (text containing "--") becomes -400 or 400. The data loop compares
        // readings against these numbers, so that side only colours a reading beyond ±400.
        double tl1Temp = tl1Limit.contains("--") ? -400d : ConfigAlarmLimitUtil.getDoubleAlarmLimit(tl1Limit, loggerStopData.getUnit());
        double th1Temp = th1Limit.contains("--") ? 400d : ConfigAlarmLimitUtil.getDoubleAlarmLimit(th1Limit, loggerStopData.getUnit());


        String hl1TempLimit = loggerStopData.getLow1HumLimit();
        String hh1TempLimit = loggerStopData.getHigh1HumLimit();
        // A humidity probe's limits are parsed as %RH. Otherwise the second probe measures
        // temperature, and its limits are parsed in the logger's own unit.
        double hl1Temp = hl1TempLimit.contains("--") ? -400d : (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ? ConfigAlarmLimitUtil.getDoubleAlarmLimit(hl1TempLimit, "%RH") : ConfigAlarmLimitUtil.getDoubleAlarmLimit(hl1TempLimit, loggerStopData.getUnit()));
        double hh1Temp = hh1TempLimit.contains("--") ? 400d : (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ? ConfigAlarmLimitUtil.getDoubleAlarmLimit(hh1TempLimit, "%RH") : ConfigAlarmLimitUtil.getDoubleAlarmLimit(hh1TempLimit, loggerStopData.getUnit()));

        List<DataDetail> markList = loggerStopData.getDataDetails();
        int th3Status = loggerStopData.getTh3Status();
        int th2Status = loggerStopData.getTh2Status();
        int th1Status = loggerStopData.getTh1Status();
        int tl1Status = loggerStopData.getTl1Status();
        int tl2Status = loggerStopData.getTl2Status();

        int hh1Status = loggerStopData.getHh1Status();
        int hl1Status = loggerStopData.getHl1Status();


        // This sets up the cell-format fields. It runs before the workbook is built because every
        // label below reads those fields.
        format();
        WritableWorkbook wwb = null;
        try {
            // Creating the workbook targets the file field. Any failure from here to write() is
            // caught, and the method returns false.
            wwb = Workbook.createWorkbook(file);

            /**
             *  Workbook  java操作excel表格的入口
             *  writableImage  java操作Excel插入图片的类
             */

            WritableSheet sheet = wwb.createSheet(context.getString(R.string.chartdata), 0);
            WritableSheet sheet1 = wwb.createSheet(context.getString(R.string.logger_data_graph), 1);
            WritableImage imageShape = null;
            // The picture is optional. Without it, the graph sheet is created but stays empty. The
            // picture is anchored at column 2, row 2, and spans 10 columns by 20 rows.
            if (image != null) {
//            插入图片   (列，行，列宽，行高，图片)
                imageShape = new WritableImage(2, 2, 10, 20, image);
                sheet1.addImage(imageShape);
            }

//          列宽

            sheet.setColumnView(0, 50);
            sheet.setColumnView(1, 50);
            sheet.setColumnView(2, 50);
            sheet.setColumnView(3, 50);
            sheet.setColumnView(4, 50);
            sheet.setColumnView(5, 50);


//                第一行
            // 第一步添加列 0  第一个参数列 0
            sheet.addCell(new Label(0, 0, context.getString(R.string.logger_export_title), arial18formatCenter));
            // 第二步合并   第一个参数开始列，第二个参数开始行，第三个结束列，第四结束行
            sheet.mergeCells(0, 0, 5, 0);
            sheet.setRowView(0, 500);
            //高度

//                第二行
            int intTimezoneEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(loggerStopData.getTimeZone());
            // The offset in hours is the end part over 60 plus the whole hours. The float cast
            // keeps the fraction: an end part of 30 with 5 whole hours gives 5.5, where integer
            // division would give 0 + 5 = 5.
            String str = DateUtils.getCurrentTimeGMT((float) intTimezoneEnd / 60 + ConfigTimeZoneUtil.getIntTimezone1(loggerStopData.getTimeZone()), "yyyy-MM-dd HH:mm:ss");

            sheet.addCell(new Label(0, 1, context.getString(R.string.logger_export_time) + str, arial16formatRight));
            sheet.mergeCells(0, 1, 5, 1);
            sheet.setRowView(1, 450);

//                第三行
            sheet.addCell(new Label(0, 2, context.getString(R.string.logger_device_information), arial16formatLeft));
            sheet.mergeCells(0, 2, 5, 2);
            sheet.setRowView(2, 450);

//                第四行
            sheet.addCell(new Label(0, 3, context.getString(R.string.logger_device_type), arial14formatLeft));
            String deviceType = LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty());
            sheet.addCell(new Label(1, 3, deviceType, arial14formatLeft));
            // Columns 2 and 3 are merged into a blank spacer on each two-pair row, so labels and
            // values sit in columns 0/1 and 4/5.
            sheet.addCell(new Label(2, 3, "    ", arial14formatLeft));
            sheet.mergeCells(2, 3, 3, 3);
            sheet.addCell(new Label(4, 3, context.getString(R.string.logger_prob_type), arial14formatLeft));
            // The probe cell reads temperature alone for one probe. For two probes it reads
            // temperature with either humidity or a second temperature, depending on the probe
            // type.
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    sheet.addCell(new Label(5, 3, context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_dap) + prob_type, arial14formatLeft));
                } else {
                    sheet.addCell(new Label(5, 3, context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_tem) + prob_type, arial14formatLeft));
                }
            } else {
                sheet.addCell(new Label(5, 3, context.getString(R.string.prob_para_tem) + prob_type, arial14formatLeft));
            }
            sheet.setRowView(3, 400);

//                第五行
            sheet.addCell(new Label(0, 4, context.getString(R.string.logger_export_serial), arial14formatLeft));
            sheet.addCell(new Label(1, 4, loggerSerial, arial14formatLeft));
            sheet.addCell(new Label(2, 4, "    ", arial14formatLeft));
            sheet.mergeCells(2, 4, 3, 4);
            sheet.setRowView(4, 400);

//                第六行
            sheet.addCell(new Label(0, 5, context.getString(R.string.logger_export_trip_information), arial16formatLeft));
            sheet.mergeCells(0, 5, 5, 5);
            sheet.setRowView(5, 450);

//                第七行
            sheet.addCell(new Label(0, 6, context.getString(R.string.logger_export_trip_id), arial14formatLeft));
            String tripId = loggerStopData.getTripId();
            sheet.addCell(new Label(1, 6, tripId, arial14formatLeft));
            sheet.addCell(new Label(2, 6, "    ", arial14formatLeft));
            sheet.mergeCells(2, 6, 3, 6);
            sheet.addCell(new Label(4, 6, context.getString(R.string.logger_export_trip_description), arial14formatLeft));
            String tripInformation = loggerStopData.getTripInformation();
            sheet.addCell(new Label(5, 6, tripInformation, arial14formatLeft));
            sheet.setRowView(6, 400);

//                第八行
            sheet.addCell(new Label(0, 7, context.getString(R.string.logger_config_information), arial16formatLeft));
            sheet.mergeCells(0, 7, 5, 7);
            sheet.setRowView(7, 450);

//                第九行
            sheet.addCell(new Label(0, 8, context.getString(R.string.logger_export_start_mode), arial14formatLeft));
            sheet.addCell(new Label(1, 8, loggerStart, arial14formatLeft));
            sheet.addCell(new Label(2, 8, "    ", arial14formatLeft));
            sheet.mergeCells(2, 8, 3, 8);
            sheet.addCell(new Label(4, 8, context.getString(R.string.logger_export_log_interval), arial14formatLeft));
            sheet.addCell(new Label(5, 8, loggerInterval, arial14formatLeft));
            sheet.setRowView(8, 400);

//                第十行
            sheet.addCell(new Label(0, 9, context.getString(R.string.logger_export_start_delay), arial14formatLeft));
            sheet.addCell(new Label(1, 9, loggerDelay, arial14formatLeft));
            sheet.addCell(new Label(2, 9, "    ", arial14formatLeft));
            sheet.mergeCells(2, 9, 3, 9);
            sheet.addCell(new Label(4, 9, context.getString(R.string.logger_export_cycle_switch), arial14formatLeft));
            sheet.addCell(new Label(5, 9, logcycle, arial14formatLeft));

            sheet.setRowView(9, 400);

//                第十一行 时区和停止条件
            sheet.addCell(new Label(0, 10, context.getString(R.string.logger_export_time_base), arial14formatLeft));
            sheet.addCell(new Label(1, 10, timeZone, arial14formatLeft));
            sheet.addCell(new Label(2, 10, "    ", arial14formatLeft));
            sheet.mergeCells(2, 10, 3, 10);
            sheet.addCell(new Label(4, 10, context.getString(R.string.logger_export_stop_mode), arial14formatLeft));
            sheet.addCell(new Label(5, 10, stopcondition, arial14formatLeft));
            sheet.setRowView(10, 400);
//                第十二行
            sheet.addCell(new Label(0, 11, context.getString(R.string.logger_config_mul_sw) + ":", arial14formatLeft));
            sheet.addCell(new Label(1, 11, logmulsw, arial14formatLeft));
            sheet.addCell(new Label(2, 11, "    ", arial14formatLeft));
            sheet.mergeCells(2, 11, 3, 11);
            // Row 12 has no second pair, so columns 4 and 5 get a space to keep the row's
            // formatting continuous.
            sheet.addCell(new Label(4, 11, " ", arial14formatLeft));
            sheet.addCell(new Label(5, 11, " ", arial14formatLeft));
            sheet.setRowView(11, 400);
//                第十三行 标记事件
            sheet.addCell(new Label(0, 12, context.getString(R.string.logger_export_mark_event), arial16formatLeft));
            sheet.mergeCells(0, 12, 5, 12);
            sheet.setRowView(12, 450);

//                第十四行 具体事件

            if (markList.size() > 0) {

                for (int i = 0; i < markList.size(); i++) {
                    // Each mark line reads "time    value unit", with "/second value" added when
                    // two probes exist.
                    DataDetail markData = markList.get(i);
                    double curTemp = markData.temperature;
                    double curHum = markData.humidity;
                    // The non-%RH humidity text uses the temperature unit, because on a
                    // non-humidity probe the second value is a temperature.
                    String curTempStr = curTemp + " " + unit;
                    String curHumStr = curHum + " " + unit;
                    String curHumRhStr = curHum + " %RH";
                    // On ET5 and 100 loggers, -100 marks an invalid reading, and it is shown as
                    // NC. Other models print -100 as a number.
                    if (LoggerTypeUtil.isLogEt5Or100(loggerStopData.getLoggerType())) {//如果是ET5或100，无效值显示NC
                        if (curTemp == -100) {
                            curTempStr = "NC";
                        }
                        if (curHum == -100) {
                            curHumStr = "NC";
                            curHumRhStr = "NC";
                        }
                    }
                    // Only marks with a positive temperature or humidity are written. A mark at -5
                    // with humidity 0 is dropped, and so is an ET5/100 mark whose two values are
                    // both -100. The index i still advances, so a dropped mark leaves its cell
                    // empty instead of shifting the others left.
                    if (markData.temperature > 0 || markData.humidity > 0) {
                        StringBuilder hum = new StringBuilder();
                        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                            if(LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())){
                                hum.append("/").append(curHumRhStr);
                            }else{
                                hum.append("/").append(curHumStr);
                            }
                        }
                        // Marks 0 to 5 go across row 13, columns 0 to 5. Later marks go to row 14
                        // at column i - 6, so mark 7 lands in column 1.
                        if (i < 6) {
                            sheet.addCell(new Label(i, 13, markData.logTime +"    "+ curTempStr + hum.toString(), arial14formatLeftMark));
                            sheet.setRowView(13, 400);
                        } else {
                            sheet.addCell(new Label(i - 6, 14, markData.logTime +"    "+ curTempStr + hum.toString(), arial14formatLeftMark));
                            sheet.setRowView(14, 400);
                        }
                    }
                }
            } else {
                sheet.addCell(new Label(0, 13, "N/A", arial14formatLeft));
                sheet.setRowView(13, 400);
            }

            // The mark area is row 13, plus row 14 when the list has more than 6 entries. The next
            // block starts one row below that. With 8 marks, the marks fill rows 13 and 14 and the
            // alarm header lands on row 15. The count uses markList.size(), not the number of
            // marks actually written, so row 14 is kept even if its marks were skipped.
            int currentRow = 13;
            if (markList.size() > 6) {
                currentRow++;
            }

            //                 Alarm Zone
            currentRow++;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_allow_time), arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, context.getString(R.string.content_alarm_type), arial14formatLeft));
            sheet.addCell(new Label(3, currentRow, context.getString(R.string.logger_export_total_time), arial14formatLeft));
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_violations), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, context.getString(R.string.logger_export_status), arial14formatLeft));
            sheet.setRowView(currentRow, 450);

            //                 多重报警
            if (logAlarmType.equals(context.getString(R.string.logger_multiple_alarm))) {

                WritableCellFormat tale_format_temp;
                String tempString = "";
                // In multiple-alarm mode, the high-3 and high-2 rows appear only when their limit
                // is set. High-1, normal and low-1 are always written. Rows run from the highest
                // limit down to the lowest.
                if (!th3Limit.contains("--")) {
                    //高高高报警
                    currentRow++;
                    // Any non-zero status counts as an alarm. High rows use red and low rows use
                    // blue, and OK rows use the plain format.
                    if (th3Status != 0) {
                        tale_format_temp = arial12formatLeftRed;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_3) + "  " + th3Limit, tale_format_temp));
                    String allowTime = loggerStopData.getHigh3TempLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh3TempLimitType(), tale_format_temp));
                    //                 持续时间
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getTh3StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getTh3StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);
                }


                if (!th2Limit.contains("--")) {
                    // 高高报警
                    currentRow++;
                    if (th2Status != 0) {
                        tale_format_temp = arial12formatLeftRed;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_2) + "  " + th2Limit, tale_format_temp));
                    String allowTime = loggerStopData.getHigh2TempLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh2TempLimitType(), tale_format_temp));
                    //                 持续时间
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getTh2StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getTh2StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);
                }


                //高报警
                currentRow++;
                if (th1Status != 0) {
                    tale_format_temp = arial12formatLeftRed;
                    tempString = "Alarm";
                } else {
                    tale_format_temp = arial12formatLeft;
                    tempString = "OK";
                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_1) + "  " + th1Limit, tale_format_temp));
                String allowTime = loggerStopData.getHigh1TempLimitDelay();
                sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                //                 报警类型
                sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh1TempLimitType(), tale_format_temp));
                //                 持续时间
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTh1StatusDuration(), tale_format_temp));
                //                 发生次数
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTh1StatusCount() + "", tale_format_temp));
                //                 报警状态
                sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                sheet.setRowView(currentRow, 400);


                //                 正常
                currentRow++;
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_normal), arial12formatLeft));
                sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
                sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                //                 持续时间
                sheet.addCell(new Label(3, currentRow, loggerStopData.getNormalTempStatusDuration(), arial12formatLeft));
                //                 发生次数
                sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                //                 报警状态
                sheet.addCell(new Label(5, currentRow, "", arial12formatLeft));
                sheet.setRowView(currentRow, 400);

                //                 低报警
                currentRow++;
                if (tl1Status != 0) {
                    tale_format_temp = arial12formatLeftBlue;
                    tempString = "Alarm";
                } else {
                    tale_format_temp = arial12formatLeft;
                    tempString = "OK";
                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_1) + "  " + tl1Limit, tale_format_temp));
                allowTime = loggerStopData.getLow1TempLimitDelay();
                sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                //                 报警类型
                sheet.addCell(new Label(2, currentRow, loggerStopData.getLow1TempLimitType(), tale_format_temp));
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTl1StatusDuration(), tale_format_temp));
                //                 发生次数
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTl1StatusCount() + "", tale_format_temp));
                //                 报警状态
                sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                sheet.setRowView(currentRow, 400);


                // The low-2 row is written when this condition holds and prints the low-2 limit,
                // its delay and its counts.
                if (!th2Limit.contains("--")) {
                    // 低低报警
                    currentRow++;
                    if (tl2Status != 0) {
                        tale_format_temp = arial12formatLeftBlue;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_2) + "  " + tl2Limit, tale_format_temp));
                    allowTime = loggerStopData.getLow2TempLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getLow2TempLimitType(), tale_format_temp));
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getTl2StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getTl2StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);
                }

                //                 湿度报警
                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1 &&
                        (!hl1TempLimit.contains("--") && !hh1TempLimit.contains("--"))) {
                    currentRow++;
                    //分割行
                    sheet.addCell(new Label(0, currentRow, "", arial12formatLeft));
                    sheet.mergeCells(0, currentRow, 5, currentRow);
                    sheet.setRowView(currentRow, 400);
                    //高相对湿度报警
                    currentRow++;
                    if (hh1Status != 0) {
                        tale_format_temp = arial12formatLeftRed;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_1_hum) + "  " + hh1TempLimit, tale_format_temp));
                    String allowTime1 = loggerStopData.getHigh1HumLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime1, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh1HumLimitType(), tale_format_temp));
                    //                 持续时间
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getHh1StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getHh1StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);

                    //                 正常
                    currentRow++;
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_normal), arial12formatLeft));
                    sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
                    sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                    //                 持续时间
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getNormalHumStatusDuration(), arial12formatLeft));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, "", arial12formatLeft));
                    sheet.setRowView(currentRow, 400);

                    //低相对湿度报警
                    currentRow++;
                    if (hl1Status != 0) {
                        tale_format_temp = arial12formatLeftBlue;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_1_hum) + "  " + hl1TempLimit, tale_format_temp));
                    allowTime1 = loggerStopData.getLow1HumLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime1, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getLow1HumLimitType(), tale_format_temp));
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getHl1StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getHl1StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);


                }
            }
            //                 单一报警
            else if (logAlarmType.equals(context.getString(R.string.logger_single_alarm))) {

                WritableCellFormat tale_format_temp;
                String tempString = "";
                //高报警
                currentRow++;
                if (th1Status != 0) {
                    tale_format_temp = arial12formatLeftRed;
                    tempString = "Alarm";
                } else {
                    tale_format_temp = arial12formatLeft;
                    tempString = "OK";
                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_1) + "  " + th1Limit, tale_format_temp));
                String allowTime = loggerStopData.getHigh1TempLimitDelay();
                sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                //                 报警类型
                sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh1TempLimitType(), tale_format_temp));
                //                 持续时间
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTh1StatusDuration(), tale_format_temp));
                //                 发生次数
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTh1StatusCount() + "", tale_format_temp));
                //                 报警状态
                sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                sheet.setRowView(currentRow, 400);


                //                 正常
                currentRow++;
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_normal), arial12formatLeft));
                sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
                sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                //                 持续时间
                sheet.addCell(new Label(3, currentRow, loggerStopData.getNormalTempStatusDuration(), arial12formatLeft));
                //                 发生次数
                sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                //                 报警状态
                sheet.addCell(new Label(5, currentRow, "", arial12formatLeft));
                sheet.setRowView(currentRow, 400);

                //                 低报警
                currentRow++;
                if (tl1Status != 0) {
                    tale_format_temp = arial12formatLeftBlue;
                    tempString = "Alarm";
                } else {
                    tale_format_temp = arial12formatLeft;
                    tempString = "OK";
                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_1) + "  " + tl1Limit, tale_format_temp));
                allowTime = loggerStopData.getLow1TempLimitDelay();
                sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                //                 报警类型
                sheet.addCell(new Label(2, currentRow, loggerStopData.getLow1TempLimitType(), tale_format_temp));
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTl1StatusDuration(), tale_format_temp));
                //                 发生次数
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTl1StatusCount() + "", tale_format_temp));
                //                 报警状态
                sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                sheet.setRowView(currentRow, 400);


                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1 &&
                        (!hl1TempLimit.contains("--") && !hh1TempLimit.contains("--"))) {
                    currentRow++;
                    //分割行
                    sheet.addCell(new Label(0, currentRow, "", arial12formatLeft));
                    sheet.mergeCells(0, currentRow, 5, currentRow);
                    sheet.setRowView(currentRow, 400);
                    //高相对湿度报警
                    currentRow++;
                    if (hh1Status != 0) {
                        tale_format_temp = arial12formatLeftRed;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_1_hum) + "  " + hh1TempLimit, tale_format_temp));
                    String allowTime1 = loggerStopData.getHigh1HumLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime1, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh1HumLimitType(), tale_format_temp));
                    //                 持续时间
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getHh1StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getHh1StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);

                    //                 正常
                    currentRow++;
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_normal), arial12formatLeft));
                    sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
                    sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                    //                 持续时间
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getNormalHumStatusDuration(), arial12formatLeft));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, "", arial12formatLeft));
                    sheet.setRowView(currentRow, 400);

                    //低相对湿度报警
                    currentRow++;
                    if (hl1Status != 0) {
                        tale_format_temp = arial12formatLeftBlue;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_1_hum) + "  " + hl1TempLimit, tale_format_temp));
                    allowTime1 = loggerStopData.getLow1HumLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime1, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getLow1HumLimitType(), tale_format_temp));
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getHl1StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getHl1StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);


                }
            } else {
                currentRow++;

                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_no_alarm), arial12formatLeft));
                sheet.addCell(new Label(1, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(3, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                sheet.setRowView(currentRow, 400);

            }

            //                 汇总
            currentRow++;

            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_summary), arial16formatLeft));
            sheet.mergeCells(0, currentRow, 5, currentRow);
            sheet.setRowView(currentRow, 450);

            //                 最高温度
            currentRow++;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_highest), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, maxvalue + humMaxvalue, arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_start_time), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, startTime, arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            //                 最低温度
            currentRow++;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_lowest), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, minvalue + humMinvalue, arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_stop_time), arial14formatLeft));
            // The stop reason follows the stop time with no separator. An unknown stop type adds
            // nothing, because stopString stays empty.
            sheet.addCell(new Label(5, currentRow, stopTime + stopString, arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            //                 平均温度
            currentRow++;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_average), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, avgvalue + humAvgvalue, arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_elapsed_time), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, loggerDuration, arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            //                 mkt温度
            currentRow++;

            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_mkt), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, mktvalue, arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_data_point), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, loggerCount + "", arial14formatLeft));
            sheet.setRowView(currentRow, 400);

//空行
            currentRow++;

            sheet.addCell(new Label(0, currentRow, "", arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, "", arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "", arial14formatLeft));
            sheet.addCell(new Label(3, currentRow, "", arial14formatLeft));
            sheet.addCell(new Label(4, currentRow, "", arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, "", arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            currentRow++;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.push_index), arial12formatCenterBlod));
            sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_logging_time), arial12formatCenterBlod));
            sheet.addCell(new Label(2, currentRow, context.getString(R.string.prob_para_tem) + " " + unit, arial12formatCenterBlod));
            // The status header moves right when a second probe column exists. It goes in column 3
            // for one probe and column 4 for two.
            int i = 3;
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    sheet.addCell(new Label(3, currentRow, context.getString(R.string.prob_para_dap) + " %RH", arial12formatCenterBlod));
                } else {
                    sheet.addCell(new Label(3, currentRow, context.getString(R.string.prob_para_tem) + " " + unit, arial12formatCenterBlod));
                }
                i = 4;
            }
            sheet.addCell(new Label(i, currentRow, context.getString(R.string.logger_run_status), arial12formatCenterBlod));
            sheet.setRowView(currentRow, 400);
            // Unlike the start/stop time lookup above, this loop reads logDataList without a null
            // check. A null list throws inside the try, and the method returns false. An empty
            // list leaves only the header row.
            for (int position = 0; position < logDataList.size(); position++) {
                currentRow = currentRow + 1;
                DataDetail dataDetail = logDataList.get(position);
                String logTime = dataDetail.getLogTime();
                double temp = dataDetail.getTemperature();
                double humidity = dataDetail.getHumidity();

                int markType = dataDetail.getMark();

                int tempIsError = dataDetail.getErrorProbe1();
                int humIsError = dataDetail.getErrorProbe2();

                WritableCellFormat tale_format_temp = arial12formatCenter;
                WritableCellFormat tale_format_hum = arial12formatCenter;

                // A marked row (mark 1) always gets the mark format on the temperature cell and
                // skips limit colouring. Humidity is coloured only when temperature is within its
                // limits. When temperature is red or blue, the humidity cell keeps the plain
                // centre format.
                if (markType == 1) {
                    tale_format_temp = arial12formatCenterMark;
                } else {
                    if (temp > th1Temp) {
                        tale_format_temp = arial12formatCenterRed;
                    } else if (temp < tl1Temp) {
                        tale_format_temp = arial12formatCenterBlue;
                    } else {
                        tale_format_temp = arial12formatCenter;
                        // 温度正常时才按湿度上下限着色
                        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                            if (humidity > hh1Temp) {
                                tale_format_hum = arial12formatCenterRed;
                            } else if (humidity < hl1Temp) {
                                tale_format_hum = arial12formatCenterBlue;
                            } else {
                                tale_format_hum = arial12formatCenter;

                            }

                        }
                    }
                }
                // The index column counts from 1, while position counts from 0.
                sheet.addCell(new Label(0, currentRow, "" + (position + 1), arial12formatCenter));
                sheet.addCell(new Label(1, currentRow, logTime, arial12formatCenter));
                // A probe error replaces the value with grey NC, ahead of any pause or limit
                // colouring. A paused row shows the pause text in plain format instead of the
                // temperature.
                if (tempIsError > 0) {
                    sheet.addCell(new Label(2, currentRow, "NC", arial12formatCenterGray));
                } else {
                    if(dataDetail.getPause() == 1){
                        sheet.addCell(new Label(2, currentRow,context.getString(R.string.download_pause), arial12formatCenter));
                    }else{
                        sheet.addCell(new Label(2, currentRow, temp + "", tale_format_temp));
                    }
                }

                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                    // A humidity error shows NC but keeps the format chosen for humidity above.
                    if (humIsError > 0) {
                        sheet.addCell(new Label(3, currentRow, "NC", tale_format_hum));
                    } else {
                        sheet.addCell(new Label(3, currentRow, humidity + "", tale_format_hum));
                    }
                }

                sheet.setRowView(currentRow, 350);

            }

            // Cells exist only in memory until write(). Leaving this call out produces a file with
            // no content.
            wwb.write();


        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The workbook is closed even after a failure. A failure in close() itself is only
            // printed, so a workbook that wrote successfully still returns true.
            if (wwb != null) {
                try {
                    wwb.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        // True means write() finished without an exception. Every caught failure before that point
        // returns false.
        return true;
    }


}
