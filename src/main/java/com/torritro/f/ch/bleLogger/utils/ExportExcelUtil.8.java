package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;

import java.io.File;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes a one-sheet, five-column report for an RC17N logger into file. The fields file, context
 * and loggerStopData are dereferenced without checks, so all three must be set before
 * createNfcExcelRC17N is called.
 */
public class ExportExcelUtil {
    public  WritableCellFormat arial18formatCenter;//目录标题
    public  WritableCellFormat arial16formatRight;//目录标题
    public  WritableCellFormat arial16formatLeft;//第1级内容
    public  WritableCellFormat arial14formatLeft;//第2级内容标题
    public  WritableCellFormat arial12formatLeft;//第3级内容
    public  WritableCellFormat arial12formatLeftRed;//第3级内容 警告
    public  WritableCellFormat arial12formatLeftBlue;//第3级内容 警告

    private File file;
    private Context context;
    private LoggerStopData loggerStopData;

    //RC17N
    public boolean createNfcExcelRC17N() {
        //更新标题参数
        String loggerSerial = loggerStopData.getLoggerSerial();
        String tempProbe = context.getString(R.string.logger_temp_prob0);
        context.getString(R.string.content_button_press);
        //开始延时
        String startDelay = loggerStopData.getStartDelay();
        // A null start delay throws here, before the try block, so the exception leaves the method
        // instead of turning into a false result. Only the exact localized no-delay text is
        // replaced; any other value is written as it stands.
        if (startDelay.equals(context.getString(R.string.logger_start_no_delay))) {
            startDelay = context.getString(R.string.logger_start_delay_no);
        }
        String loggerInterval = loggerStopData.getLoggerInterval();
        loggerStopData.getUnit();
        String loggerDuration = loggerStopData.getLoggerDuration();
        int loggerCount = loggerStopData.getLoggerCount();
        String minTemp = loggerStopData.getMinTemp();
        String maxTemp = loggerStopData.getMaxTemp();
        //报警阈值
        String low1TempLimit = loggerStopData.getLow1TempLimit();
        String high1TempLimit = loggerStopData.getHigh1TempLimit();
        //报警状态
        int th1Status = loggerStopData.getTh1Status();//TH1 -> 高温报警
        int tl1Status = loggerStopData.getTl1Status();//TL1 -> 低温报警
        //报警类别
        String alarmType = loggerStopData.getAlarmType();

        // Must run before any Label is built, since every cell below takes one of the format
        // fields.
        format();
        WritableWorkbook book = null;
        try {
            book = Workbook.createWorkbook(file);
            WritableSheet sheet = book.createSheet(context.getString(R.string.chartdata), 0);

            // 创建列宽
            sheet.setColumnView(0, 50);
            sheet.setColumnView(1, 50);
            sheet.setColumnView(2, 50);
            sheet.setColumnView(3, 50);
            sheet.setColumnView(4, 50);

            //标题
            sheet.addCell(new Label(0, 0, context.getString(R.string.logger_export_title), arial18formatCenter));
            // Spans columns 0 to 4, matching the five columns sized above. The same span is used
            // for every section heading.
            sheet.mergeCells(0, 0, 4, 0);//合并(col1,row1,col2,row2)
            sheet.setRowView(0, 500);//row height

            //导出报表时间
            String exportTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            sheet.addCell(new Label(0, 1, context.getString(R.string.logger_export_time) + exportTime, arial16formatRight));
            sheet.mergeCells(0, 1, 4, 1);
            sheet.setRowView(1, 450);

            sheet.addCell(new Label(0, 2, context.getString(R.string.logger_device_information), arial16formatLeft));
            sheet.mergeCells(0, 2, 4, 2);//合并(col1,row1,col2,row2)
            sheet.setRowView(2, 450);//row height

            sheet.addCell(new Label(0, 3, context.getString(R.string.logger_device_type), arial14formatLeft));
            sheet.addCell(new Label(1, 3, LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(),
                    loggerStopData.getLoggerProperty()), arial14formatLeft));

            // Column 2 holds only spaces and separates the two label/value pairs in each row.
            sheet.addCell(new Label(2, 3, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 3, context.getString(R.string.logger_prob_type), arial14formatLeft));

            // With more than one probe, the cell lists two parameters joined by "&". The second
            // one is decided by the humidity check.
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem) + "&"
                            + context.getString(R.string.prob_para_dap) + tempProbe, arial14formatLeft));
                } else {
                    sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem) + "&"
                            + context.getString(R.string.prob_para_tem) + tempProbe, arial14formatLeft));
                }
            } else {
                sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem) + tempProbe, arial14formatLeft));
            }

            sheet.setRowView(3, 400);//row height

            sheet.addCell(new Label(0, 4, context.getString(R.string.logger_export_serial), arial14formatLeft));
            sheet.addCell(new Label(1, 4, loggerSerial, arial14formatLeft));

            sheet.addCell(new Label(2, 4, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 4, context.getString(R.string.firmware_version) + "：", arial14formatLeft));
            sheet.addCell(new Label(4, 4, loggerStopData.getFirmwareVersion(), arial14formatLeft));

            sheet.setRowView(4, 400);//row height

            sheet.addCell(new Label(0, 5, context.getString(R.string.logger_export_time_base), arial14formatLeft));
            String timezone = loggerStopData.getTimeZone();
            sheet.addCell(new Label(1, 5, timezone, arial14formatLeft));

            sheet.addCell(new Label(2, 5, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 5, " ", arial14formatLeft));
            sheet.addCell(new Label(4, 5, " ", arial14formatLeft));
            sheet.setRowView(5, 400);//row height

            sheet.addCell(new Label(0, 7, context.getString(R.string.logger_config_information), arial16formatLeft));
            sheet.mergeCells(0, 7, 4, 7);//合并(col1,row1,col2,row2)
            sheet.setRowView(7, 450);//row height

            sheet.addCell(new Label(0, 8, context.getString(R.string.logger_export_log_interval), arial14formatLeft));
            sheet.addCell(new Label(1, 8, loggerInterval, arial14formatLeft));

            sheet.addCell(new Label(2, 8, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 8, context.getString(R.string.logger_export_start_delay), arial14formatLeft));
            sheet.addCell(new Label(4, 8, startDelay, arial14formatLeft));
            sheet.setRowView(8, 400);//row height

            sheet.addCell(new Label(0, 10, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
            sheet.addCell(new Label(1, 10, context.getString(R.string.logger_export_allow_time), arial14formatLeft));
            sheet.addCell(new Label(2, 10, context.getString(R.string.content_alarm_type), arial14formatLeft));
            sheet.addCell(new Label(3, 10, context.getString(R.string.logger_export_violations), arial14formatLeft));
            sheet.addCell(new Label(4, 10, context.getString(R.string.logger_export_status), arial14formatLeft));
            sheet.setRowView(10, 450);//row height

            // Data rows start directly under the header on row 10. Rows 6 and 9 are never written
            // and stay as blank spacers.
            int index = 11;
            // Only the exact localized single-alarm text gives the three threshold rows, and any
            // other value gives the single no-alarm row. A null alarm type throws inside the try
            // block, so the method returns false.
            if (alarmType.equals(context.getString(R.string.logger_single_alarm))) {
                // A status of 0 means OK. Any other value marks all five cells of the high row red
                // and writes "Alarm".
                sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_high_1) + "  " + high1TempLimit, th1Status == 0 ? arial12formatLeft : arial12formatLeftRed));
                sheet.addCell(new Label(1, index, loggerStopData.getHigh1TempLimitDelay(), th1Status == 0 ? arial12formatLeft : arial12formatLeftRed));
                sheet.addCell(new Label(2, index, loggerStopData.getHigh1TempLimitType(), th1Status == 0 ? arial12formatLeft : arial12formatLeftRed));
                // The count is concatenated to a string, so it is stored as a text cell and not a
                // number.
                sheet.addCell(new Label(3, index, loggerStopData.getTh1StatusCount() + "", th1Status == 0 ? arial12formatLeft : arial12formatLeftRed));
                sheet.addCell(new Label(4, index, th1Status == 0 ? "OK" : "Alarm", th1Status == 0 ? arial12formatLeft : arial12formatLeftRed));
                sheet.setRowView(index, 400);//row height

                index = index + 1;
                sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_normal), arial12formatLeft));
                sheet.addCell(new Label(1, index, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
                sheet.addCell(new Label(2, index, "", arial12formatLeft));
                sheet.addCell(new Label(3, index, "", arial12formatLeft));
                sheet.addCell(new Label(4, index, "", arial12formatLeft));
                sheet.setRowView(index, 400);//row height

                index = index + 1;
                // The low row uses blue instead of red when tl1Status is non-zero.
                sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_low_1) + "  " + low1TempLimit, tl1Status == 0 ? arial12formatLeft : arial12formatLeftBlue));
                sheet.addCell(new Label(1, index, loggerStopData.getLow1TempLimitDelay(), tl1Status == 0 ? arial12formatLeft : arial12formatLeftBlue));
                sheet.addCell(new Label(2, index, loggerStopData.getLow1TempLimitType(), tl1Status == 0 ? arial12formatLeft : arial12formatLeftBlue));
                sheet.addCell(new Label(3, index, loggerStopData.getTl1StatusCount() + "", tl1Status == 0 ? arial12formatLeft : arial12formatLeftBlue));
                sheet.addCell(new Label(4, index, tl1Status == 0 ? "OK" : "Alarm", tl1Status == 0 ? arial12formatLeft : arial12formatLeftBlue));
                sheet.setRowView(index, 400);//row height
            } else {
                sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_no_alarm), arial12formatLeft));
                sheet.addCell(new Label(1, index, "", arial12formatLeft));
                sheet.addCell(new Label(2, index, "", arial12formatLeft));
                sheet.addCell(new Label(3, index, "", arial12formatLeft));
                sheet.addCell(new Label(4, index, "", arial12formatLeft));
                sheet.setRowView(index, 400);//row height
            }

            // The jump of two leaves one blank row before the summary. With a single alarm the
            // last row is 13, so the summary heading is on 15 and its data on 16 and 17. With no
            // alarm the last row is 11, so the heading is on 13 and the data on 14 and 15.
            index = index + 2;
            sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_summary), arial16formatLeft));
            sheet.mergeCells(0, index, 4, index);//合并(col1,row1,col2,row2)
            sheet.setRowView(index, 450);

            index = index + 1;
            sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_highest), arial14formatLeft));
            sheet.addCell(new Label(1, index, maxTemp, arial14formatLeft));
            sheet.addCell(new Label(2, index, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, index, context.getString(R.string.logger_export_lowest), arial14formatLeft));
            sheet.addCell(new Label(4, index, minTemp, arial14formatLeft));
            sheet.setRowView(index, 400);

            index = index + 1;
            sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_data_point), arial14formatLeft));
            sheet.addCell(new Label(1, index, loggerCount + "", arial14formatLeft));
            sheet.addCell(new Label(2, index, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, index, context.getString(R.string.logger_export_elapsed_time), arial14formatLeft));
            sheet.addCell(new Label(4, index, loggerDuration, arial14formatLeft));
            sheet.setRowView(index, 400);

            // Cell contents reach the file only on write(). True is returned only after write()
            // succeeds. A failure in the close() below is only printed and does not change that
            // result.
            book.write();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (book != null) {
                try {
                    // close() runs on both the success and failure paths once the workbook has
                    // been created.
                    book.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
