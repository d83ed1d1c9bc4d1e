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
 * Builds the logger report workbook. The method reads file, loggerStopData and context, so all
 * three must be non-null before it is called. The public cell formats stay null until format()
 * runs.
 */
public class ExportExcelUtil {
    /**
     * Null until format() assigns it. Every Label below takes one of these formats, so nothing may
     * be written before format() has run.
     */
    public WritableCellFormat arial12formatLeft = null;
	public WritableCellFormat arial18formatCenter = null;
	
	public WritableCellFormat arial12formatLeftRed = null;
	public WritableCellFormat arial12formatLeftBlue = null;
	
	public WritableCellFormat arial16formatRight;
	public WritableCellFormat arial16formatLeft;
	
	public WritableCellFormat arial14formatLeft;

	private File file;
	private LoggerStopData loggerStopData;
	private Context context;

    /**
     * Writes the NFC logger report into an Excel workbook: header, device information,
     * configuration, alarm rows and summary.
     */
    public boolean createNfcExcelRC19N() {
        // These locals are read from loggerStopData before the try block. An exception from any
        // getter here is thrown to the caller rather than turning into a false return.
        String devicetype = "";
        String ProbeParm = "";
        String starttype = "";
        String datainterval = "";
        String timezone = "";
        String elapsetime = "";
        int datacount = 0;
        String lowesttemp = "";
        String highesttemp = "";
        String alarmtype = "";

        int tl1Status = 0;
        int tl2Status = 0;
        int th1Status = 0;
        int th2Status = 0;
        int th3Status = 0;

        // Despite its name, devicetype holds the logger serial and is written in the serial row.
        // The device type shown in the sheet is computed separately into deviceType.
        devicetype = loggerStopData.getLoggerSerial();

        ProbeParm = context.getString(R.string.logger_temp_prob0);
        context.getString(R.string.content_button_press);

        starttype = loggerStopData.getStartDelay();
        // Throws NullPointerException if getStartDelay() returns null. This happens outside the
        // try, so the caller gets the exception instead of false. The check only rewrites the
        // label when it equals the localized "no delay" string.
        if (starttype.equals(context.getString(R.string.logger_start_no_delay)))
            starttype = context.getString(R.string.logger_start_delay_no);

        datainterval = loggerStopData.getLoggerInterval();
        loggerStopData.getUnit();

        elapsetime = loggerStopData.getLoggerDuration();
        datacount = loggerStopData.getLoggerCount();

        lowesttemp = loggerStopData.getMinTemp();
        highesttemp = loggerStopData.getMaxTemp();

        alarmtype = loggerStopData.getAlarmType();

        th3Status = loggerStopData.getTh3Status();
        th2Status = loggerStopData.getTh2Status();
        th1Status = loggerStopData.getTh1Status();
        tl1Status = loggerStopData.getTl1Status();
        tl2Status = loggerStopData.getTl2Status();

        int currentRow = 0;

        // Must run before the first Label is built. Otherwise every format argument below is null.
        format();

        WritableWorkbook workbook = null;
        try {
            // If this throws, workbook stays null. The finally block relies on that to skip
            // close().
            workbook = Workbook.createWorkbook(file);

            WritableSheet sheet = workbook.createSheet(context.getString(R.string.chartdata), 0);

            // Six columns (0 to 5) are sized alike. This matches every full-width merge below,
            // which spans columns 0 to 5.
            sheet.setColumnView(0, 50);
            sheet.setColumnView(1, 50);
            sheet.setColumnView(2, 50);
            sheet.setColumnView(3, 50);
            sheet.setColumnView(4, 50);
            sheet.setColumnView(5, 50);

            Label title = new Label(0, 0, context.getString(R.string.logger_export_title), arial18formatCenter);
            sheet.addCell(title);

            // Arguments are (col1, row1, col2, row2), so the title spans all six columns of row 0.
            // Row heights below are given in twentieths of a point, so 500 gives a 25 pt row.
            sheet.mergeCells(0, 0, 5, 0);
            sheet.setRowView(0, 500);

            // Fixed layout. Row 0 is the title and row 1 the export time. Row 2 is the device
            // heading and rows 3 to 5 are device rows. Row 6 is blank, row 7 is the config
            // heading, and row 8 is the interval row. Row 9 is blank and row 10 is the alarm
            // header.
            currentRow = currentRow+1;
            String date = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_time)+date, arial16formatRight));
            sheet.mergeCells(0, currentRow, 5, currentRow);
            sheet.setRowView(currentRow, 450);

            currentRow = currentRow+1;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_device_information), arial16formatLeft));
            sheet.mergeCells(0, currentRow, 5, currentRow);
            sheet.setRowView(currentRow, 450);

            currentRow = currentRow+1;
            sheet.addCell(new Label(0, currentRow,context.getString(R.string.logger_device_type), arial14formatLeft));
            String deviceType = LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(),loggerStopData.getLoggerProperty());
            sheet.addCell(new Label(1, currentRow, deviceType, arial14formatLeft));
            // Detail rows hold two label/value pairs. Columns 0 and 1 carry the first pair and
            // columns 4 and 5 the second. The blank cell in column 2, merged with column 3,
            // separates the two pairs.
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_prob_type), arial14formatLeft));
            int numOfProbe = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType());
            // When the probe count is above one, the label names two parameters. A humidity probe
            // adds the humidity label as the second one. ProbeParm is appended in every branch.
            if (numOfProbe > 1){
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    sheet.addCell(new Label(5, currentRow, context.getString(R.string.prob_para_tem)+"&"+context.getString(R.string.prob_para_dap)+ProbeParm, arial14formatLeft));
                }else{
                    sheet.addCell(new Label(5, currentRow, context.getString(R.string.prob_para_tem)+"&"+context.getString(R.string.prob_para_tem)+ProbeParm, arial14formatLeft));
                }
            }else{
                sheet.addCell(new Label(5, currentRow, context.getString(R.string.prob_para_tem)+ProbeParm, arial14formatLeft));
            }
            sheet.setRowView(currentRow, 400);

            currentRow = currentRow+1;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_serial), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, devicetype, arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            // A full-width colon is appended here. The other labels are used exactly as the
            // resources give them.
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.firmware_version)+"：", arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, loggerStopData.getFirmwareVersion(), arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            currentRow = currentRow+1;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_time_base), arial14formatLeft)); //timezone
            timezone = loggerStopData.getTimeZone();
            sheet.addCell(new Label(1, currentRow, timezone, arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            // Single spaces fill columns 4 and 5, so the row keeps the same cells and format as
            // the other device rows.
            sheet.addCell(new Label(4, currentRow, " ", arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, " ", arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            // Skipping two rows leaves one blank row between sections. The same step of 2 is used
            // before the alarm table and before the summary.
            currentRow = currentRow+2;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_config_information), arial16formatLeft));
            sheet.mergeCells(0, currentRow, 5, currentRow);
            sheet.setRowView(currentRow, 450);

            currentRow = currentRow+1;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_log_interval), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, datainterval, arial14formatLeft));

            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);

            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_start_delay), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, starttype, arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            /*
			 *
			 * 报警部分，根据报警类型显示相应的内容
			 *
			 */
            currentRow = currentRow+2;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_allow_time), arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, context.getString(R.string.content_alarm_type), arial14formatLeft));
            sheet.addCell(new Label(3, currentRow, context.getString(R.string.logger_export_total_time), arial14formatLeft));
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_violations), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, context.getString(R.string.logger_export_status), arial14formatLeft));
            sheet.setRowView(currentRow, 450);
            // The alarm type is matched against localized strings, so getAlarmType() must return
            // text from the same resources. Any other value, including an empty one, falls through
            // to the single "no alarm" row. A null here throws inside the try, so the method
            // returns false. Rows per branch: multiple gives 6 (rows 11 to 16), single gives 3
            // (rows 11 to 13) and the other case gives 1 (row 11).
            if (alarmtype.equals(context.getString(R.string.logger_multiple_alarm))) {

                currentRow = currentRow+1;
                String status = "OK";
                WritableCellFormat formatReft = arial12formatLeft;
                // Any non-zero status counts as an alarm. High-limit rows turn red and low-limit
                // rows turn blue (see the low-limit rows below). A zero status keeps "OK" in the
                // plain format.
                if (th3Status != 0) {
                    status = "Alarm";
                    formatReft = arial12formatLeftRed;
                }
                // Rows run from the highest limit down: high 3, high 2, high 1, the normal band,
                // then low 1 and low 2.
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_3)+"  "+loggerStopData.getHigh3TempLimit(), formatReft));
                sheet.addCell(new Label(1, currentRow, loggerStopData.getHigh3TempLimitDelay(), formatReft));
                sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh3TempLimitType(), formatReft));
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTh3StatusDuration(), formatReft));
                // Appending "" turns the count into the String that Label requires.
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTh3StatusCount()+"", formatReft));
                sheet.addCell(new Label(5, currentRow, status, formatReft));
                sheet.setRowView(currentRow, 400);

                currentRow = currentRow+1;
                status = "OK";
                formatReft = arial12formatLeft;
                if (th2Status != 0) {
                    status = "Alarm";
                    formatReft = arial12formatLeftRed;
                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_2)+"  "+loggerStopData.getHigh2TempLimit(), formatReft));
                sheet.addCell(new Label(1, currentRow, loggerStopData.getHigh2TempLimitDelay(), formatReft));
                sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh2TempLimitType(), formatReft));
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTh2StatusDuration(), formatReft));
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTh2StatusCount()+"", formatReft));
                sheet.addCell(  new Label(5, currentRow, status, formatReft));
                sheet.setRowView(currentRow, 400);

                currentRow = currentRow+1;
                status = "OK";
                formatReft = arial12formatLeft;
                if (th1Status != 0) {
                    status = "Alarm";
                    formatReft = arial12formatLeftRed;
                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_1)+"  "+loggerStopData.getHigh1TempLimit(), formatReft));
                sheet.addCell(new Label(1, currentRow, loggerStopData.getHigh1TempLimitDelay(), formatReft));
                sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh1TempLimitType(), formatReft));
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTh1StatusDuration(), formatReft));
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTh1StatusCount()+"", formatReft));
                sheet.addCell(new Label(5, currentRow, status, formatReft));
                sheet.setRowView(currentRow, 400);

                currentRow = currentRow+1;
                // The normal-band row always uses the plain format. Its empty cells keep all six
                // columns present.
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_normal), arial12formatLeft));
                sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
                sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(3, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(5, currentRow, "", arial12formatLeft));
                sheet.setRowView(currentRow, 400);

                currentRow = currentRow+1;
                status = "OK";
                formatReft = arial12formatLeft;
                if (tl1Status != 0) {
                    status = "Alarm";
                    formatReft = arial12formatLeftBlue;

                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_1)+"  "+loggerStopData.getLow1TempLimit(), formatReft));
                sheet.addCell(new Label(1, currentRow, loggerStopData.getLow1TempLimitDelay(), formatReft));
                sheet.addCell(new Label(2, currentRow, loggerStopData.getLow1TempLimitType(), formatReft));
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTl1StatusDuration(), formatReft));
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTl1StatusCount()+"", formatReft));
                sheet.addCell(new Label(5, currentRow, status, formatReft));
                sheet.setRowView(currentRow, 400);

                currentRow = currentRow+1;
                status = "OK";
                formatReft = arial12formatLeft;
                if (tl2Status != 0) {
                    status = "Alarm";
                    formatReft = arial12formatLeftBlue;

                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_2)+"  "+loggerStopData.getLow2TempLimit(), formatReft));
                sheet.addCell(new Label(1, currentRow, loggerStopData.getLow2TempLimitDelay(), formatReft));
                sheet.addCell(new Label(2, currentRow, loggerStopData.getLow2TempLimitType(), formatReft));
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTl2StatusDuration(), formatReft));
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTl2StatusCount()+"", formatReft));
                sheet.addCell(  new Label(5, currentRow, status, formatReft));
                sheet.setRowView(currentRow, 400);
            } else if (alarmtype.equals(context.getString(R.string.logger_single_alarm))) {
                currentRow = currentRow+1;
                String status = "OK";
                WritableCellFormat formatReft = arial12formatLeft;
                if (th1Status != 0) {
                    status = "Alarm";
                    formatReft = arial12formatLeftRed;
                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_1)+"  "+loggerStopData.getHigh1TempLimit(), formatReft));
                sheet.addCell(new Label(1, currentRow, loggerStopData.getHigh1TempLimitDelay(), formatReft));
                sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh1TempLimitType(), formatReft));
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTh1StatusDuration(), formatReft));
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTh1StatusCount()+"", formatReft));
                sheet.addCell(new Label(5, currentRow, status, formatReft));
                sheet.setRowView(currentRow, 400);

                currentRow = currentRow+1;
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_normal), arial12formatLeft));
                sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
                sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(3, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(5, currentRow, "", arial12formatLeft));
                sheet.setRowView(currentRow, 400);

                currentRow = currentRow+1;
                status = "OK";
                formatReft = arial12formatLeft;
                if (tl1Status != 0) {
                    status = "Alarm";
                    formatReft = arial12formatLeftBlue;

                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_1)+"  "+loggerStopData.getLow1TempLimit(), formatReft));
                sheet.addCell(new Label(1, currentRow, loggerStopData.getLow1TempLimitDelay(), formatReft));
                sheet.addCell(new Label(2, currentRow, loggerStopData.getLow1TempLimitType(), formatReft));
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTl1StatusDuration(), formatReft));
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTl1StatusCount()+"", formatReft));
                sheet.addCell(  new Label(5, currentRow, status, formatReft));
                sheet.setRowView(currentRow, 400);
            } else {
                currentRow = currentRow+1;
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_no_alarm), arial12formatLeft));
                sheet.addCell(new Label(1, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(3, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(5, currentRow, "", arial12formatLeft));
                sheet.setRowView(currentRow, 400);
            }
            /*
			 * 报警部分end~~~~~
			 */

            currentRow = currentRow+2;
            // The summary heading lands on row 18, 15 or 13, depending on which alarm branch ran.
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_summary), arial16formatLeft));
            sheet.mergeCells(0, currentRow, 5, currentRow);
            sheet.setRowView(currentRow, 450);

            currentRow = currentRow+1;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_highest), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow,highesttemp, arial14formatLeft));

            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);

            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_lowest), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, lowesttemp, arial14formatLeft));

            sheet.setRowView(currentRow, 400);

            currentRow = currentRow+1;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_data_point), arial14formatLeft));
            // datacount is an int and is shown as its decimal text.
            sheet.addCell(new Label(1, currentRow, datacount+"", arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell( new Label(4, currentRow, context.getString(R.string.logger_export_elapsed_time), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, elapsetime, arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            // Only cells added before write() end up in the file. Any exception up to this point
            // skips it and yields false.
            workbook.write();

            // true is returned before the finally block runs. If close() then throws, the
            // exception is only printed and the caller still sees true.
            return true;
        } catch(Exception e) {
            // Covers I/O and jxl write errors, and also null values met inside the try. The file
            // may already exist in a partly written state.
            e.printStackTrace();
            return false;
        }finally {
            try {
                // Skipped when createWorkbook failed, because no workbook exists to close.
                if (workbook != null)
                    workbook.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
