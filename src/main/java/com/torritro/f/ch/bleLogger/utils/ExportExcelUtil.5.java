package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.TempData;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

// Builds the Excel workbooks for the cooling report and the NFC logger report.
// The cell formats are prepared by format().
public class ExportExcelUtil {

    private Context context;
    private File file;
    private String deviceName; //设备名称
    private String deviceType;
    private String deviceGuid;
    private String limit;
    private String value;

    /**
     * createExcelNeedCool writes one row for each entry, in list order.
     */
    private List<TempData> dataList = new ArrayList<>();

    public WritableCellFormat arial18formatCenter = null;
    public WritableCellFormat arial16formatRight = null;
    public WritableCellFormat arial16formatLeft = null;
    public WritableCellFormat arial14formatLeft = null;
    public WritableCellFormat arial12formatCenterBlod = null;
    public WritableCellFormat arial12formatCenter = null;
    public WritableCellFormat arial12formatLeft = null;
    public WritableCellFormat arial12formatLeftRed = null;
    public WritableCellFormat arial12formatLeftBlue = null;

  
    /**
     * createNfcExcel reads this outside its try block, so it must be set before that method is
     * called.
     */
    private LoggerStopData loggerStopData;

    /**
     * 生成EXCEL
     */
    public boolean createExcelNeedCool() {
        // The cell formats are public fields that start out null, so format() must run before any
        // Label uses them.
        format();
        WritableWorkbook workbook = null;
        try {
            workbook = Workbook.createWorkbook(file);
            //sheet名称
            String sheetName = context.getString(R.string.chartdata);

            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            // In jxl, column widths are given in characters and row heights in twentieths of a
            // point, so 400 is 20 pt. Label takes the column first, then the row.
            sheet.setColumnView(0, 10);
            sheet.setColumnView(1, 30);
            sheet.setColumnView(2, 30);

            sheet.addCell(new Label(0, 0, "设备名称：", arial12formatCenterBlod));
            sheet.addCell(new Label(1, 0, deviceName, arial12formatCenterBlod));
            sheet.setRowView(0, 400);

            sheet.addCell(new Label(0, 1, "设备类型：", arial12formatCenterBlod));
            sheet.addCell(new Label(1, 1, deviceType, arial12formatCenterBlod));
            sheet.setRowView(1, 400);

            sheet.addCell(new Label(0, 2, "GUID：", arial12formatCenterBlod));
            sheet.addCell(new Label(1, 2, deviceGuid, arial12formatCenterBlod));
            sheet.setRowView(2, 400);

            sheet.addCell(new Label(0, 3, "温度区间：", arial12formatCenterBlod));
            sheet.addCell(new Label(1, 3, limit, arial12formatCenterBlod));
            sheet.setRowView(3, 400);

            sheet.addCell(new Label(0, 4, "需冷量：", arial12formatCenterBlod));
            sheet.addCell(new Label(1, 4, value, arial12formatCenterBlod));
            sheet.setRowView(4, 400);

            sheet.addCell(new Label(0, 6, context.getString(R.string.push_index), arial12formatCenterBlod));
            sheet.addCell(new Label(1, 6, "日期", arial12formatCenterBlod));
            sheet.addCell(new Label(2, 6, "时长(h)", arial12formatCenterBlod));
            sheet.setRowView(6, 400);

            // Data rows start at row 7, below the column titles on row 6. Row 5 is left blank as a
            // gap under the header block. With three entries, rows 7, 8 and 9 get the indexes 1, 2
            // and 3. An empty list still produces the header block and returns true.
            int i = 7;
            WritableCellFormat writableCellFormat = arial12formatCenter;
            for (int j = 0; j < dataList.size(); j++) {
                String date = dataList.get(j).getTime();
                float hour = dataList.get(j).getDuration();

                sheet.addCell(new Label(0, i, "" + (j + 1), writableCellFormat));
                sheet.addCell(new Label(1, i, date, writableCellFormat));
                sheet.addCell(new Label(2, i, "" + hour, writableCellFormat));
                sheet.setRowView(i, 350);
                i++;
            }

            // jxl only writes the file on write(). close() must follow it, so a failure after
            // write() still releases the workbook in the finally block.
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // A failure while closing is only printed. The method still returns true, even though
            // the file may be incomplete.
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return true;

    }

    // =============================================================== nfc数据导出 ===================

    /**
     * 生成EXCEL
     */
    public boolean createNfcExcel() {
        String deviceSN;
        String startMode;
        
        String recordingInterval;
        String startDelay;

        String highTempLimit ;
        String lowTempLimit ;

        String timeZone;

        int th1Status;
        int tl1Status;

        deviceSN = loggerStopData.getLoggerSerial();
        String dp = context.getString(R.string.logger_temp_prob0);
        // The start mode is always reported as a button press, whatever the device data says.
        startMode = context.getString(R.string.content_button_press);
        startDelay = loggerStopData.getStartDelay();
        // This runs before the try block, so an exception here (for example a null start delay)
        // propagates to the caller instead of making the method return false.
        if (startDelay.equals(context.getString(R.string.logger_start_no_delay))) {
            startDelay = context.getString(R.string.logger_start_delay_no);
        }
        recordingInterval = loggerStopData.getLoggerInterval();
        loggerStopData.getUnit();
        loggerStopData.getLoggerDuration();
        loggerStopData.getLoggerCount();
        String lowestTemp = loggerStopData.getMinTemp();
        String highestTemp = loggerStopData.getMaxTemp();
        
        lowTempLimit = loggerStopData.getLow1TempLimit();
        highTempLimit = loggerStopData.getHigh1TempLimit();
        th1Status = loggerStopData.getTh1Status();
        tl1Status = loggerStopData.getTl1Status();
        // Any nonzero LED flag is shown as open; only 0 is shown as closed.
        String ledStr =  loggerStopData.getLedFlashing() != 0?context.getString(R.string.download_open):context.getString(R.string.probe_closed);

        format();

        WritableWorkbook workbook = null;
        try {
            workbook = Workbook.createWorkbook(file);
            //sheet名称
            String sheetName = context.getString(R.string.chartdata);

            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            sheet.setColumnView(0, 50);
            sheet.setColumnView(1, 50);
            sheet.setColumnView(2, 50);
            sheet.setColumnView(3, 50);
            sheet.setColumnView(4, 50);

            //标题
            sheet.addCell(new Label(0, 0, context.getString(R.string.logger_export_title), arial18formatCenter));
            // The title and section headings span columns 0 to 4 of a single row.
            sheet.mergeCells(0, 0, 4, 0);
            sheet.setRowView(0, 500);

            sheet.addCell(new Label(0, 1, context.getString(R.string.logger_export_time) + DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss"), arial16formatRight));
            sheet.mergeCells(0, 1, 4, 1);
            sheet.setRowView(1, 450);


            //设备信息
            sheet.addCell(new Label(0, 2, context.getString(R.string.logger_device_information), arial16formatLeft));
            sheet.mergeCells(0, 2, 4, 2);
            sheet.setRowView(2, 450);

            sheet.addCell(new Label(0, 3, context.getString(R.string.logger_device_type), arial14formatLeft));
            sheet.addCell(new Label(1, 3, LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(),loggerStopData.getLoggerProperty()), arial14formatLeft));
            // Column 2 holds a spacer between the two label/value pairs on each information row.
            sheet.addCell(new Label(2, 3, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 3, context.getString(R.string.logger_prob_type), arial14formatLeft));

            // With more than one probe, both probe kinds are listed. The second one comes from
            // prob_para_dap for a humidity probe and from prob_para_tem otherwise. The dp suffix
            // is appended in every case.
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType()) > 1) {
                //双探头
                 if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())){
                     sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_dap) + dp, arial14formatLeft));
                 }else
                 {
                     sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_tem) + dp, arial14formatLeft));
                 }

            } else {
                sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem)  + dp, arial14formatLeft));
            }
            sheet.setRowView(3, 400);

            sheet.addCell(new Label(0, 4, context.getString(R.string.logger_export_serial), arial14formatLeft));
            sheet.addCell(new Label(1, 4, deviceSN, arial14formatLeft));

            sheet.addCell(new Label(2, 4, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 4, context.getString(R.string.firmware_version) + "：", arial14formatLeft));
            sheet.addCell(new Label(4, 4, loggerStopData.getFirmwareVersion(), arial14formatLeft));

            sheet.setRowView(4, 400);

            sheet.addCell(new Label(0, 5, context.getString(R.string.logger_export_time_base), arial14formatLeft));
            timeZone = loggerStopData.getTimeZone();
            sheet.addCell(new Label(1, 5, timeZone, arial14formatLeft));
            sheet.addCell(new Label(2, 5, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 5, " ", arial14formatLeft));
            sheet.addCell(new Label(4, 5, " ", arial14formatLeft));
            sheet.setRowView(5, 400);


            // Rows 6, 10 and 15 stay empty to separate the sections.
            sheet.addCell(new Label(0, 7, context.getString(R.string.logger_config_information), arial16formatLeft));
            sheet.mergeCells(0, 7, 4, 7);
            sheet.setRowView(7, 450);

            sheet.addCell(new Label(0, 8, context.getString(R.string.logger_export_start_mode), arial14formatLeft));
            sheet.addCell(new Label(1, 8, startMode, arial14formatLeft));
            sheet.addCell(new Label(2, 8, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 8, context.getString(R.string.logger_export_log_interval), arial14formatLeft));
            sheet.addCell(new Label(4, 8,recordingInterval , arial14formatLeft));
            sheet.setRowView(8, 400);

            sheet.addCell(new Label(0, 9, context.getString(R.string.logger_export_start_delay), arial14formatLeft));
            sheet.addCell(new Label(1, 9, startDelay, arial14formatLeft));
            sheet.addCell(new Label(2, 9, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 9, context.getString(R.string.nfc_logger_led)+"：", arial14formatLeft));
            sheet.addCell(new Label(4, 9, ledStr, arial14formatLeft));

            sheet.setRowView(9, 400);


            sheet.addCell(new Label(0, 11, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
            sheet.addCell(new Label(1, 11, context.getString(R.string.logger_export_allow_time), arial14formatLeft));
            sheet.addCell(new Label(2, 11, context.getString(R.string.content_alarm_type), arial14formatLeft));
            sheet.addCell(new Label(3, 11, context.getString(R.string.logger_export_violations), arial14formatLeft));
            sheet.addCell(new Label(4, 11, context.getString(R.string.logger_export_status), arial14formatLeft));

            sheet.setRowView(11, 450);




            String highRelieveString = "OK";


            WritableCellFormat highTempColor;
            WritableCellFormat lowTempColor;
            // A status of 0 means no high alarm. Any other value shows "Alarm" in the red format
            // across the whole row.
            if (th1Status == 0) {
                highTempColor = arial12formatLeft;
            } else {
                highRelieveString = "Alarm";
                highTempColor = arial12formatLeftRed;
            }

            sheet.addCell(new Label(0, 12, context.getString(R.string.logger_export_high_1) + "  " + highTempLimit, highTempColor));
            sheet.addCell(new Label(1, 12, loggerStopData.getHigh1TempLimitDelay(), highTempColor));
            sheet.addCell(new Label(2, 12, loggerStopData.getHigh1TempLimitType(), highTempColor));
            sheet.addCell(new Label(3, 12, loggerStopData.getTh1StatusCount()+"", highTempColor));
            sheet.addCell(new Label(4, 12, highRelieveString, highTempColor));

            sheet.setRowView(12, 400);


            // The normal band sits between the high limit row (12) and the low limit row (14). The
            // empty cells keep the same format across all five columns.
            sheet.addCell(new Label(0, 13, context.getString(R.string.logger_export_normal), arial12formatLeft));
            sheet.addCell(new Label(1, 13, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
            sheet.addCell(new Label(2, 13, "", arial12formatLeft));
            sheet.addCell(new Label(3, 13, "", arial12formatLeft));
            sheet.addCell(new Label(4, 13, "", arial12formatLeft));

            sheet.setRowView(13, 400);

            String lowRelieveString = "OK";
            // Any nonzero low status shows "Alarm" in the blue format; only 0 shows "OK".
            if (tl1Status == 0) {
                lowTempColor = arial12formatLeft;
            } else {
                lowRelieveString = "Alarm";
                lowTempColor = arial12formatLeftBlue;
            }
            sheet.addCell(new Label(0, 14, context.getString(R.string.logger_export_low_1) + "  " + lowTempLimit, lowTempColor));
            sheet.addCell(new Label(1, 14, loggerStopData.getLow1TempLimitDelay(), lowTempColor));
            sheet.addCell(new Label(2, 14, loggerStopData.getLow1TempLimitType(), lowTempColor));
            sheet.addCell(new Label(3, 14, loggerStopData.getTl1StatusCount() + "", lowTempColor));
            sheet.addCell(new Label(4, 14, lowRelieveString, lowTempColor));

            sheet.setRowView(14, 400);


            // 汇总
            sheet.addCell(new Label(0, 16, context.getString(R.string.logger_export_summary), arial16formatLeft));
            sheet.mergeCells(0, 16, 4, 16);
            sheet.setRowView(16, 450);

            sheet.addCell(new Label(0, 17, context.getString(R.string.logger_export_highest), arial14formatLeft));
            sheet.addCell(new Label(1, 17, highestTemp, arial14formatLeft));
            sheet.addCell(new Label(2, 17, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 17, context.getString(R.string.logger_export_lowest), arial14formatLeft));
            sheet.addCell(new Label(4, 17, lowestTemp,arial14formatLeft));
            sheet.setRowView(17, 400);

            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

   

}
