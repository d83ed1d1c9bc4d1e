/*
 * Tests ExportExcelUtil by building a LoggerStopData summary and a list of DataDetail records in
 * memory, writing an .xls file into the app's files directory and reading it back with jxl. The
 * first test uses createExcel and collects every row whose second column starts with the records'
 * date prefix, pairing it with the third column. The second test uses createExcelGSP6Pro with a
 * one-probe logger and reads the fourth column of the record row as its status. No Bluetooth or
 * screen is involved.
 */
package com.torritro.f.ch.bleLogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ExportExcelUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * Job 45, export: the records read from a logger are written to the Excel sheet, one row each.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerExcelExportTest {

    /**
     * Every record gets humidity 45.6, so rows differ only in time and temperature.
     */
    private static DataDetail record(String time, double temperature) {
        DataDetail detail = new DataDetail();
        detail.logTime = time;
        detail.temperature = temperature;
        detail.humidity = 45.6;
        return detail;
    }

    /** What a stopped logger with one temperature limit pair reports, its extremes given. */
    private static LoggerStopData stopData(Context context, String serial, String type, int count, String max, String min, String avg) {
        // The serial doubles as the logger name; only the first temperature limit pair is real,
        // and the other temperature limits and the humidity limits are dashes.
        LoggerStopData stopData = new LoggerStopData();
        stopData.setLoggerSerial(serial);
        stopData.setLoggerName(serial);
        stopData.setLoggerType(type);
        stopData.setUnit("\u2103");
        // The count given matches the number of records each test passes to the exporter.
        stopData.setLoggerCount(count);
        stopData.setLoggerDuration("");
        // The start delay and alarm type come from string resources, so they follow the test
        // locale.
        stopData.setStartDelay(context.getString(R.string.logger_start_no_delay));
        stopData.setTimeZone("UTC+08:00");
        stopData.setLoggerInterval("00h 05m 00s");
        stopData.setAlarmType(context.getString(R.string.logger_single_alarm));
        stopData.setHigh1TempLimit("30.0 \u2103");
        stopData.setLow1TempLimit("2.0 \u2103");
        stopData.setHigh2TempLimit("-- \u2103");
        stopData.setHigh3TempLimit("-- \u2103");
        stopData.setLow2TempLimit("-- \u2103");
        stopData.setHigh1HumLimit("-- %RH");
        stopData.setLow1HumLimit("-- %RH");
        // the logger marked none of its records
        stopData.setDataDetails(new ArrayList<DataDetail>());
        // The extremes are given as text with the unit, chosen to match the records each test
        // passes.
        stopData.setMaxTemp(max);
        stopData.setMinTemp(min);
        stopData.setAvgTemp(avg);
        return stopData;
    }

    @Test
    public void recordsAppearInTheExcelSheet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoggerStopData stopData = stopData(context, "LOG800000001", "0x3308", 3, "31.2 \u2103", "4.5 \u2103", "12.0 \u2103");
        List<DataDetail> records = new ArrayList<>();
        records.add(record("2026-12-14 08:00:00", 4.5));
        records.add(record("2026-12-14 08:05:00", 12.3));
        records.add(record("2026-12-14 08:10:00", 31.2));

        File file = new File(context.getFilesDir(), "LOG800000001.xls");
        // createExcel reports success as a boolean, which must be true before the file is read
        // back.
        assertTrue(new ExportExcelUtil(context, file, stopData, records, null).createExcel());

        Workbook workbook = Workbook.getWorkbook(file);
        Sheet sheet = workbook.getSheet(0);
        List<String> times = new ArrayList<>();
        // Header rows also use column 1, so a row is kept only when that cell begins with the
        // records' date; each kept entry is the time cell, a space and the temperature cell.
        for (int row = 0; row < sheet.getRows(); row++) {
            Cell cell = sheet.getCell(1, row);
            if (cell.getContents().startsWith("2026-12-14")) {
                times.add(cell.getContents() + " " + sheet.getCell(2, row).getContents());
            }
        }
        workbook.close();
        // Three records in gives three rows out, and the third row must hold 31.2, the last
        // record, so the order is kept.
        assertEquals(3, times.size());
        // startsWith allows further text after 31.2 in the temperature cell.
        assertTrue(times.toString(), times.get(2).startsWith("2026-12-14 08:10:00 31.2"));
    }

    @Test
    public void aSingleProbeRecordShowsItsStatusUnderTheStatusHeader() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoggerStopData stopData = stopData(context, "LOG80000D006", "0xD006", 1, "4.5 \u2103", "4.5 \u2103", "4.5 \u2103");
        stopData.setProbeType(1);   // one temperature probe
        List<DataDetail> records = new ArrayList<>();
        records.add(record("2026-12-14 08:00:00", 4.5));

        File file = new File(context.getFilesDir(), "LOG80000D006.xls");
        // In this layout the status sits in column index 3 of the record row.
        assertTrue(new ExportExcelUtil(context, file, stopData, records, null).createExcelGSP6Pro());

        Workbook workbook = Workbook.getWorkbook(file);
        Sheet sheet = workbook.getSheet(0);
        String status = null;
        // If several rows matched, the last one would win; with one record exactly one row
        // matches.
        for (int row = 0; row < sheet.getRows(); row++) {
            if (sheet.getCell(1, row).getContents().startsWith("2026-12-14")) {
                status = sheet.getCell(3, row).getContents();
            }
        }
        workbook.close();
        // A record with no alarm marks shows the localized logging status.
        assertEquals(context.getString(R.string.logger_status_logging), status);
    }
}
