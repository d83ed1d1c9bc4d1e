package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;
import com.torritro.f.ch.nfc.model.NfcFmshBean;

import java.io.File;
import java.util.List;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Excel Export util
 */

public class ExportExcelUtil {

    private File file;
    private File image;
    private Context context;
    private NfcFmshBean nfcFmshBean;
    private List<NfcFmshBean.NfcFmshData> nfcFmshDataList;
    public WritableCellFormat arial18formatCenter;
    public WritableCellFormat arial16formatRight;
    public WritableCellFormat arial16formatLeft;
    public WritableCellFormat arial14formatLeft;
    public WritableCellFormat arial12formatCenterBlod;
    public WritableCellFormat arial12formatCenter;
    public WritableCellFormat arial12formatCenterRed;
    public WritableCellFormat arial12formatCenterBlue;
    public WritableCellFormat arial12formatCenterGray;
    public WritableCellFormat arial12formatLeft;
    public WritableCellFormat arial12formatLeftRed;


    /**
     * Builds a two-sheet workbook in the file: a report and data sheet, then a graph sheet. It
     * returns true only when book.write() completes; any exception is printed and gives false. The
     * context, file, bean and data list must be set beforehand.
     */
    public boolean createNfcFmshExcel() {
        String sn = nfcFmshBean.getSn();
        String tempProbeType = context.getString(R.string.logger_temp_prob0);
        String tempInterval = ConfigIntervalUtil.getStrInterval(context, nfcFmshBean.getInterval());
        String startDelay = ConfigStartDelayUtil.getStrStartDelayNFC(context, nfcFmshBean.getDelay());
        String lowestTemp = nfcFmshBean.getMinTemp() + nfcFmshBean.getTempUnit();
        String highestTemp = nfcFmshBean.getMaxTemp() + nfcFmshBean.getTempUnit();
        // This runs before any Label is built, because every cell below takes one of the format
        // fields.
        format();

        WritableWorkbook book = null;

        boolean result = false;
        try {
            book = Workbook.createWorkbook(file);
            WritableSheet sheet = book.createSheet(context.getString(R.string.chartdata), 0);
            WritableSheet sheetGraph = book.createSheet(context.getString(R.string.logger_data_graph), 1);
            if (image != null) {
                // The image is anchored at column 2, row 2 and spans 10 columns by 20 rows.
                // Without an image file, the graph sheet stays empty.
                WritableImage writableImage = new WritableImage(2, 2, 10, 20, image);
                sheetGraph.addImage(writableImage);
            }
            // Columns 0 to 4 match the span used by every mergeCells call below.
            sheet.setColumnView(0, 50);
            sheet.setColumnView(1, 50);
            sheet.setColumnView(2, 50);
            sheet.setColumnView(3, 50);
            sheet.setColumnView(4, 50);
            sheet.addCell(new Label(0, 0, context.getString(R.string.logger_export_title), arial18formatCenter));//header
            sheet.mergeCells(0, 0, 4, 0);
            sheet.setRowView(0, 500);//设置行的高度
            String exportTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            sheet.addCell(new Label(0, 1, context.getString(R.string.logger_export_time) + exportTime, arial16formatRight));//export time
            sheet.mergeCells(0, 1, 4, 1);
            sheet.setRowView(1, 450);
            sheet.addCell(new Label(0, 2, context.getString(R.string.logger_device_information), arial16formatLeft));//title
            sheet.mergeCells(0, 2, 4, 2);
            sheet.setRowView(2, 450);
            sheet.addCell(new Label(0, 3, context.getString(R.string.logger_device_type), arial14formatLeft));//device type
            sheet.addCell(new Label(1, 3, LoggerTypeUtil.getDeviceType(nfcFmshBean.getTypeCode(), 0), arial14formatLeft));
            sheet.addCell(new Label(2, 3, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 3, context.getString(R.string.logger_prob_type), arial14formatLeft));
            sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem) + tempProbeType, arial14formatLeft));
            sheet.setRowView(3, 400);
            sheet.addCell(new Label(0, 4, context.getString(R.string.logger_export_serial), arial14formatLeft));//sn
            sheet.addCell(new Label(1, 4, sn, arial14formatLeft));
            sheet.addCell(new Label(2, 4, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 4, " ", arial14formatLeft));
            sheet.addCell(new Label(4, 4, " ", arial14formatLeft));
            sheet.setRowView(4, 400);
            sheet.addCell(new Label(0, 5, context.getString(R.string.logger_config_information), arial16formatLeft));//title
            sheet.mergeCells(0, 5, 4, 5);
            sheet.setRowView(5, 450);
            sheet.addCell(new Label(0, 6, context.getString(R.string.logger_export_start_delay), arial14formatLeft));//start delay
            sheet.addCell(new Label(1, 6, startDelay, arial14formatLeft));
            sheet.addCell(new Label(2, 6, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 6, context.getString(R.string.logger_export_log_interval), arial14formatLeft));
            sheet.addCell(new Label(4, 6, tempInterval, arial14formatLeft));
            sheet.setRowView(6, 400);
            // An upper limit of 125 or more means only the alarm-zone title goes in row 7, and row
            // 8 then shows the no-alarm text instead of the limit details.
            if (nfcFmshBean.getUpperLimit() < 125) {//alarm zone
                sheet.addCell(new Label(0, 7, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));//title(alarm zone)
                sheet.addCell(new Label(1, 7, context.getString(R.string.logger_export_total_time), arial14formatLeft));
                sheet.addCell(new Label(2, 7, context.getString(R.string.content_logger_started), arial14formatLeft));
                sheet.addCell(new Label(3, 7, context.getString(R.string.logger_export_violations), arial14formatLeft));
                sheet.addCell(new Label(4, 7, context.getString(R.string.logger_export_status), arial14formatLeft));
                sheet.setRowView(7, 450);
            } else {
                sheet.addCell(new Label(0, 7, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));//no alarm zone
                sheet.setRowView(7, 450);
            }

            WritableCellFormat upperFormat;
            String upperExceedNumberString;
            // A count below 1 gives "OK" in the normal format. Any other count turns the whole row
            // red and shows "Alarm".
            if (nfcFmshBean.getOverUpperLimitCount() < 1) {//upper
                upperFormat = arial12formatLeft;
                upperExceedNumberString = "OK";
            } else {
                upperFormat = arial12formatLeftRed;
                upperExceedNumberString = "Alarm";
            }
            if (nfcFmshBean.getUpperLimit() < 125) {
                sheet.addCell(new Label(0, 8, "H1：" + context.getString(R.string.nfc_export_limit_up) + "  " + nfcFmshBean.getUpperLimit() + nfcFmshBean.getTempUnit(), upperFormat));
                // Total time over the limit is the interval times one less than the count of
                // readings over it. For example, an interval of 60 and a count of 5 give 60 * 4 =
                // 240.
                sheet.addCell(new Label(1, 8, ConfigIntervalUtil.getStrInterval(context, (nfcFmshBean.getInterval() * (nfcFmshBean.getOverUpperLimitCount() - 1))), upperFormat));//total_time
                sheet.addCell(new Label(2, 8, nfcFmshBean.getOverUpperLimitStartTime(), upperFormat));//startTime
                // This cell holds upper plus lower violations, while the lower row below shows
                // only the lower count.
                sheet.addCell(new Label(3, 8, (nfcFmshBean.getOverUpperLimitCount() + nfcFmshBean.getOverLowerLimitCount()) + "", upperFormat));//violations
                sheet.addCell(new Label(4, 8, upperExceedNumberString, upperFormat));//exceedNumberString
            } else {
                // This cell still takes upperFormat, so it is drawn red whenever the upper count
                // is 1 or more.
                sheet.addCell(new Label(0, 8, context.getString(R.string.logger_no_alarm), upperFormat));//no alarm
            }
            WritableCellFormat lowerFormat;
            String lowerExceedNumberString;
            if (nfcFmshBean.getOverLowerLimitCount() < 1) {//lower
                lowerFormat = arial12formatLeft;
                lowerExceedNumberString = "OK";
            } else {
                lowerFormat = arial12formatLeftRed;
                lowerExceedNumberString = "Alarm";
            }
            // The lower-limit row is written under the same upper-limit test, so row 9 stays empty
            // when no alarm zone is shown.
            if (nfcFmshBean.getUpperLimit() < 125) {
                sheet.addCell(new Label(0, 9, "L1：" + context.getString(R.string.nfc_export_limit_low) + "  " + nfcFmshBean.getLowerLimit() + nfcFmshBean.getTempUnit(), lowerFormat));
                sheet.addCell(new Label(1, 9, ConfigIntervalUtil.getStrInterval(context, (nfcFmshBean.getInterval() * (nfcFmshBean.getOverLowerLimitCount() - 1))), lowerFormat));//total_time
                sheet.addCell(new Label(2, 9, nfcFmshBean.getOverLowerLimitStartTime(), lowerFormat));//startTime
                sheet.addCell(new Label(3, 9, nfcFmshBean.getOverLowerLimitCount() + "", lowerFormat));//violations
                sheet.addCell(new Label(4, 9, lowerExceedNumberString, lowerFormat));//exceedNumberString
            }

            sheet.addCell(new Label(0, 10, context.getString(R.string.logger_export_summary), arial16formatLeft));//summary
            sheet.mergeCells(0, 10, 4, 10);
            sheet.setRowView(10, 450);
            sheet.addCell(new Label(0, 11, context.getString(R.string.logger_export_highest), arial14formatLeft));//highest temp
            sheet.addCell(new Label(1, 11, highestTemp, arial14formatLeft));
            sheet.addCell(new Label(2, 11, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 11, context.getString(R.string.logger_export_lowest), arial14formatLeft));
            sheet.addCell(new Label(4, 11, lowestTemp, arial14formatLeft));
            sheet.setRowView(11, 400);
            sheet.addCell(new Label(0, 12, context.getString(R.string.content_logger_started_colon), arial14formatLeft));//start_time
            sheet.addCell(new Label(1, 12, nfcFmshBean.getStartTime(), arial14formatLeft));

            sheet.addCell(new Label(2, 12, "    ", arial14formatLeft));
            // Status 1 labels the last entry's time as the last sampling time. Every other status
            // labels the same time as the stop time.
            if (nfcFmshBean.getStatus() == 1) {
                sheet.addCell(new Label(3, 12, context.getString(R.string.nfc_last_sampling_time), arial14formatLeft));
            } else {
                sheet.addCell(new Label(3, 12, context.getString(R.string.logger_export_stop_time), arial14formatLeft));
            }
            // The last logged entry supplies this time. An empty data list throws here, and the
            // catch below turns that into a false result with no partial workbook written.
            sheet.addCell(new Label(4, 12, nfcFmshDataList.get(nfcFmshDataList.size() - 1).getLogTime(), arial14formatLeft));
            sheet.setRowView(12, 400);
            sheet.addCell(new Label(0, 13, context.getString(R.string.logger_export_data_point), arial14formatLeft));//data number
            sheet.addCell(new Label(1, 13, nfcFmshDataList.size() + "", arial14formatLeft));
            sheet.addCell(new Label(2, 13, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 13, context.getString(R.string.nfc_work_status), arial14formatLeft));
            int deviceStatus = nfcFmshBean.getStatus();
            int stringId;
            // Status 1 means recording, 2 means terminated early, and 0 means a pending start
            // delay. Any other value is reported as stopped.
            switch (deviceStatus) {
                case 1:
                    stringId = R.string.logger_device_status_record;
                    break;
                case 2:
                    stringId = R.string.abnormal_stop;//提前终止
                    break;
                case 0:
                    stringId = R.string.logger_status_start_delay;
                    break;
                default:
                    stringId = R.string.logger_stopped;
            }
            sheet.addCell(new Label(4, 13, context.getString(stringId), arial14formatLeft));
            sheet.setRowView(13, 400);


            // Row 14 is left blank as a spacer. The table header goes in row 15 and data starts at
            // row 16, so entry a = 0 lands on row 16 with index 1.
            int rowIndex = 15;
            sheet.addCell(new Label(0, rowIndex, context.getString(R.string.push_index), arial12formatCenterBlod));//Index
            sheet.addCell(new Label(1, rowIndex, context.getString(R.string.logger_export_logging_time), arial12formatCenterBlod));//Logging Time
            sheet.addCell(new Label(2, rowIndex, context.getString(R.string.logger_graph_temperature) + nfcFmshBean.getTempUnit(), arial12formatCenterBlod));//Temperature

            sheet.setRowView(rowIndex, 400);//设置行高
            rowIndex++;

            WritableCellFormat dataFormat;
            for (int a = 0; a < nfcFmshDataList.size(); a++) {
                dataFormat = arial12formatCenter;
                NfcFmshBean.NfcFmshData data = nfcFmshDataList.get(a);
                String logTime = data.getLogTime();
                sheet.addCell(new Label(0, rowIndex, (a + 1) + "", dataFormat));
                sheet.addCell(new Label(1, rowIndex, logTime, dataFormat));
                float temp = data.getTemp();
                // Readings at or below -100 print as "NC" in gray and are never compared against
                // the limits.
                if (temp <= -100f) {
                    dataFormat = arial12formatCenterGray;
                    sheet.addCell(new Label(2, rowIndex, "NC", dataFormat));
                } else {
                    // The comparisons are strict, so a reading exactly at a limit keeps the normal
                    // format.
                    if (temp > nfcFmshBean.getUpperLimit()) {//above upper limit
                        dataFormat = arial12formatCenterRed;
                    } else if (temp < nfcFmshBean.getLowerLimit()) {//below lower limit
                        dataFormat = arial12formatCenterBlue;
                    }
                    sheet.addCell(new Label(2, rowIndex, temp + "", dataFormat));
                }
                sheet.setRowView(rowIndex, 350);//设置行高
                rowIndex++;
            }
            // The workbook is only persisted here. If anything above throws, result stays false.
            book.write();
            result = true;
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        } finally {
            // The workbook is closed even after a failure. A close error is printed but does not
            // change the result already set.
            if (book != null) {
                try {
                    book.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
