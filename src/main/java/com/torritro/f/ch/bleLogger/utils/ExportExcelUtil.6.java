package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.main.model.NFCAlarmLimit;

import java.io.File;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Builds a one-sheet Excel report (jxl) for an NFC logger from loggerStopData and nfcAlarmLimit
 * and writes it to file. context, file, loggerStopData and nfcAlarmLimit must all be set before
 * createNfcExcel2 runs, since every one of them is dereferenced without a null check.
 */
public class ExportExcelUtil {
    public WritableCellFormat arial16formatLeft;
    public WritableCellFormat arial16formatRight;
    public WritableCellFormat arial14formatLeft;
    public WritableCellFormat arial12formatLeft;
    public WritableCellFormat arial18formatCenter;
    public WritableCellFormat arial12formatLeftRed;
    public WritableCellFormat arial12formatLeftBlue;

    private NFCAlarmLimit nfcAlarmLimit;
    private LoggerStopData loggerStopData;

    private Context context;
    private File file;

    /**
     * Returns false only for exceptions thrown inside the try block below. Anything that fails in
     * the setup before it, such as a null getter result, propagates to the caller instead. The
     * sheet layout is seven columns (0 to 6) with rows added strictly top to bottom through rowId.
     */
    public boolean createNfcExcel2() {
        String loggerSerial = loggerStopData.getLoggerSerial();

        String minTemp;
        String maxTemp;
        String probeType = context.getString(R.string.logger_temp_prob0);

        String stopType = context.getString(R.string.logger_set_stop_manual);

        // A start delay equal to the logger_start_no_delay text is swapped for the
        // logger_start_delay_no text. Any other value is shown as it is. A null delay throws here,
        // outside the try.
        String delayTime = loggerStopData.getStartDelay();
        if (delayTime.equals(context.getString(R.string.logger_start_no_delay))) {
            delayTime = context.getString(R.string.logger_start_delay_no);
        }

        int totalSamplesDisplay;
        String totalSamplingTimeDisplay;

        String interval = loggerStopData.getSamplingInterval();
        loggerStopData.getUnit();
        totalSamplingTimeDisplay = loggerStopData.getSamplingDuration();
        totalSamplesDisplay = loggerStopData.getSamplingCount();
        minTemp = loggerStopData.getMinTemp();
        maxTemp = loggerStopData.getMaxTemp();

        int ledFLashInt = loggerStopData.getLedFlashing();
        // This is the fallback for LED codes other than 0, 1, 2, 3 and 6. For example, code 4 or 5
        // is shown with the same text as code 0.
        String ledFlash = context.getString(R.string.nfc_led_flash_no);

        switch (ledFLashInt) {
            case 0:
                ledFlash = context.getString(R.string.nfc_led_flash_no);
                break;
            case 1:
                ledFlash = context.getString(R.string.nfc_led_flash_10);
                break;

            case 2:
                ledFlash = context.getString(R.string.nfc_led_flash_20);
                break;

            case 3:
                ledFlash = context.getString(R.string.nfc_led_flash_30);
                break;
            case 6:
                ledFlash = context.getString(R.string.nfc_led_flash_60);
                break;
        }

        // Runs before any Label is built, because every cell below is given one of the arial*
        // format fields.
        format();

        WritableWorkbook wwb = null;

        try {
            // From here on, any exception, including a failed createWorkbook, makes the method
            // return false. If createWorkbook itself fails, wwb stays null and nothing is closed.
            wwb = Workbook.createWorkbook(file);
            WritableSheet ws = wwb.createSheet(context.getString(R.string.chartdata), 0);
            // Columns 0 to 6 all get width 50. That matches the seven-column layout that the
            // merges and table rows assume.
            ws.setColumnView(0, 50);
            ws.setColumnView(1, 50);
            ws.setColumnView(2, 50);
            ws.setColumnView(3, 50);
            ws.setColumnView(4, 50);
            ws.setColumnView(5, 50);
            ws.setColumnView(6, 50);

            //1、设置标题
            int rowId = 0;
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_title), arial18formatCenter));
            // The end row is the literal 0. It equals rowId only because the title is the first
            // row, so it must track rowId if a row is ever added above.
            ws.mergeCells(0, rowId, 6, 0); // 合并单元格
            // jxl row heights are in 1/20 of a point, so 500 is 25 pt, 450 is 22.5 pt and 400 is
            // 20 pt.
            ws.setRowView(rowId, 500);

            //2、导出信息
            rowId++;
            String title = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_time) + title, arial16formatRight));
            // The literal end row 1 matches rowId only while the export-time line is the second
            // row.
            ws.mergeCells(0, rowId, 6, 1); // 合并单元格
            ws.setRowView(rowId, 450);
            //3、设备信息
            rowId++;
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_device_information), arial16formatLeft));
            ws.mergeCells(0, rowId, 6, rowId); // 合并单元格
            ws.setRowView(rowId, 450);

            //4、设备类型
            rowId++;
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_device_type), arial14formatLeft));
            String deviceName = LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty());
            ws.addCell(new Label(1, rowId, deviceName, arial14formatLeft));
            // Columns 2 to 4 are merged into one blank gap. This gives each info row the shape
            // label, value, gap, label, value.
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);
            ws.addCell(new Label(5, rowId, context.getString(R.string.logger_prob_type), arial14formatLeft));
            // One probe or fewer shows only the temperature label. With more probes, a humidity
            // probe type gives temperature & prob_para_dap, and any other type gives temperature &
            // temperature. The probeType text is appended in every case.
            int probeNum=LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType());
            if(probeNum<=1){
                ws.addCell(new Label(6, rowId, context.getString(R.string.prob_para_tem) + probeType, arial14formatLeft));
            }else{
                if(LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())){
                    ws.addCell(new Label(6, rowId, context.getString(R.string.prob_para_tem)+"&"+context.getString(R.string.prob_para_dap) + probeType, arial14formatLeft));
                }else{
                    ws.addCell(new Label(6, rowId, context.getString(R.string.prob_para_tem)+"&"+context.getString(R.string.prob_para_tem) + probeType, arial14formatLeft));
                }
            }
            ws.setRowView(rowId, 400);

            //5、Loggerid
            rowId++;
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_serial), arial14formatLeft));
            ws.addCell(new Label(1, rowId, loggerSerial, arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);

            ws.addCell(new Label(5, rowId, context.getString(R.string.firmware_version) + "：", arial14formatLeft));
            ws.addCell(new Label(6, rowId, loggerStopData.getFirmwareVersion(), arial14formatLeft));
            ws.setRowView(rowId, 400);

            //6、时间基准
            rowId++;
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_time_base), arial14formatLeft));
            String timeZone = loggerStopData.getTimeZone();
            ws.addCell(new Label(1, rowId, timeZone, arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);

            ws.addCell(new Label(5, rowId, " ", arial14formatLeft));
            ws.addCell(new Label(6, rowId, " ", arial14formatLeft));
            ws.setRowView(rowId, 400);
            //7、行程信息
            if(Integer.parseInt(loggerStopData.getProtocolVersion())>=0x15){
                rowId++;
                ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_trip_information), arial16formatLeft));
                ws.mergeCells(0, rowId, 6, rowId); // 合并单元格
                ws.setRowView(rowId, 450);

                rowId++;
                ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_trip_description), arial14formatLeft));
                ws.addCell(new Label(1, rowId, loggerStopData.getTripInformation(), arial14formatLeft));
                ws.mergeCells(1, rowId, 6, rowId); // 合并单元格
                ws.setRowView(rowId, 400);
            }
            //Configuration information
            rowId++;
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_config_information), arial16formatLeft));
            ws.mergeCells(0, rowId, 6, rowId); // 合并单元格
            ws.setRowView(rowId, 450);
            //8、启动模式
            rowId++;
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_start_mode), arial14formatLeft));
            ws.addCell(new Label(1, rowId, stopType, arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);

            ws.addCell(new Label(5, rowId, context.getString(R.string.nfc_sampling_interval) + "：", arial14formatLeft));
            ws.addCell(new Label(6, rowId, interval, arial14formatLeft));
            ws.setRowView(rowId, 400);

            //9、延迟时间
            rowId++;
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_start_delay), arial14formatLeft));
            ws.addCell(new Label(1, rowId, delayTime, arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);

            ws.addCell(new Label(5, rowId, context.getString(R.string.nfc_logger_led) + "：", arial14formatLeft));
            ws.addCell(new Label(6, rowId, ledFlash, arial14formatLeft));
            ws.setRowView(rowId, 400);

            //11、数据类型
            rowId++;

            ws.addCell(new Label(0, rowId, context.getString(R.string.nfc_data_type) + "：", arial14formatLeft));
            ws.addCell(new Label(1, rowId, loggerStopData.getDataType(), arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);

            ws.addCell(new Label(5, rowId, " ", arial14formatLeft));
            ws.addCell(new Label(6, rowId, " ", arial14formatLeft));
            ws.setRowView(rowId, 400);
            //nfc_alarm_statics

            rowId++;
            // Header of the alarm table. Its seven columns line up with the seven cells written
            // for each limit row below.
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
            ws.addCell(new Label(1, rowId, context.getString(R.string.logger_export_allow_time), arial14formatLeft));
            ws.addCell(new Label(2, rowId, context.getString(R.string.content_alarm_type), arial14formatLeft));

            ws.addCell(new Label(3, rowId, context.getString(R.string.logger_export_total_time), arial14formatLeft));
            ws.addCell(new Label(4, rowId, context.getString(R.string.content_logger_started), arial14formatLeft));
            ws.addCell(new Label(5, rowId, context.getString(R.string.logger_export_violations), arial14formatLeft));
            ws.addCell(new Label(6, rowId, context.getString(R.string.logger_export_status), arial14formatLeft));
            ws.setRowView(rowId, 450);
            // With at least one limit, one row is written per limit. With none, a single "no
            // alarm" row is written. Either way one blank row is left after the table.
            if (nfcAlarmLimit.getLimitNum() > 0) {
                String alarmType = "";
                WritableCellFormat cellFormat;

                // Limits are listed from the highest one down to T0
                switch (nfcAlarmLimit.getLimitNum()) {
                    // Cases deliberately fall through, and only case 1 breaks. A limitNum of N
                    // therefore writes N rows, T(N-1) down to T0. For example, limitNum 3 writes
                    // T2, T1 and T0 on three consecutive rows.
                    case 6:
                        rowId++;

                        // A status of 0 is shown as "OK" in the plain format. Any non-zero status
                        // is shown as "Alarm", in red when the limit name equals the nfc_limit_up
                        // text and in blue otherwise.
                        if (nfcAlarmLimit.getT5Status() == 0) {
                            alarmType = "OK";
                            cellFormat = arial12formatLeft;
                        } else {
                            if (nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                cellFormat = arial12formatLeftRed;
                            } else {
                                cellFormat = arial12formatLeftBlue;
                            }
                            alarmType = "Alarm";
                        }

                        String temperatureLimit5 = nfcAlarmLimit.getT5TempLimit();

                        // The limit name is compared with the localized nfc_limit_up string. Any
                        // other name, including an unrecognised one, is exported as a lower limit.
                        String alarmZoom5 = nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        ws.addCell(new Label(0, rowId, "T5：" + alarmZoom5 + "  " + temperatureLimit5, cellFormat));
                        ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT5TempLimitDelay(), cellFormat));
                        ws.addCell(new Label(2, rowId, nfcAlarmLimit.getT5TempLimitType(), cellFormat));
                        ws.addCell(new Label(3, rowId, nfcAlarmLimit.getT5StatusDuration(), cellFormat));
                        ws.addCell(new Label(4, rowId, nfcAlarmLimit.getT5StartTime(), cellFormat));
                        // The count is an int and is turned into a String by concatenation,
                        // because Label only takes text.
                        ws.addCell(new Label(5, rowId, "" + nfcAlarmLimit.getT5StatusCount(), cellFormat));
                        ws.addCell(new Label(6, rowId, alarmType, cellFormat));

                    case 5:
                        rowId++;

                        if (nfcAlarmLimit.getT4Status() == 0) {
                            alarmType = "OK";
                            cellFormat = arial12formatLeft;
                        } else {
                            if (nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                cellFormat = arial12formatLeftRed;
                            } else {
                                cellFormat = arial12formatLeftBlue;
                            }
                            alarmType = "Alarm";
                        }

                        String temperatureLimit4 = nfcAlarmLimit.getT4TempLimit();

                        String alarmZoom4 = nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        ws.addCell(new Label(0, rowId, "T4：" + alarmZoom4 + "  " + temperatureLimit4, cellFormat));
                        ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT4TempLimitDelay(), cellFormat));
                        ws.addCell(new Label(2, rowId, nfcAlarmLimit.getT4TempLimitType(), cellFormat));
                        ws.addCell(new Label(3, rowId, nfcAlarmLimit.getT4StatusDuration(), cellFormat));
                        ws.addCell(new Label(4, rowId, nfcAlarmLimit.getT4StartTime(), cellFormat));
                        ws.addCell(new Label(5, rowId, "" + nfcAlarmLimit.getT4StatusCount(), cellFormat));
                        ws.addCell(new Label(6, rowId, alarmType, cellFormat));

                    case 4:
                        rowId++;

                        if (nfcAlarmLimit.getT3Status() == 0) {
                            alarmType = "OK";
                            cellFormat = arial12formatLeft;
                        } else {
                            if (nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                cellFormat = arial12formatLeftRed;
                            } else {
                                cellFormat = arial12formatLeftBlue;
                            }
                            alarmType = "Alarm";
                        }

                        String temperatureLimit3 = nfcAlarmLimit.getT3TempLimit();

                        String alarmZoom3 = nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        ws.addCell(new Label(0, rowId, "T3：" + alarmZoom3 + "  " + temperatureLimit3, cellFormat));
                        ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT3TempLimitDelay(), cellFormat));
                        ws.addCell(new Label(2, rowId, nfcAlarmLimit.getT3TempLimitType(), cellFormat));
                        ws.addCell(new Label(3, rowId, nfcAlarmLimit.getT3StatusDuration(), cellFormat));
                        ws.addCell(new Label(4, rowId, nfcAlarmLimit.getT3StartTime(), cellFormat));
                        ws.addCell(new Label(5, rowId, "" + nfcAlarmLimit.getT3StatusCount(), cellFormat));
                        ws.addCell(new Label(6, rowId, alarmType, cellFormat));

                    case 3:
                        rowId++;

                        if (nfcAlarmLimit.getT2Status() == 0) {
                            alarmType = "OK";
                            cellFormat = arial12formatLeft;
                        } else {
                            if (nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                cellFormat = arial12formatLeftRed;
                            } else {
                                cellFormat = arial12formatLeftBlue;
                            }
                            alarmType = "Alarm";
                        }

                        String temperatureLimit2 = nfcAlarmLimit.getT2TempLimit();

                        String alarmZoom2 = nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        ws.addCell(new Label(0, rowId, "T2：" + alarmZoom2 + "  " + temperatureLimit2, cellFormat));
                        ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT2TempLimitDelay(), cellFormat));
                        ws.addCell(new Label(2, rowId, nfcAlarmLimit.getT2TempLimitType(), cellFormat));
                        ws.addCell(new Label(3, rowId, nfcAlarmLimit.getT2StatusDuration(), cellFormat));
                        ws.addCell(new Label(4, rowId, nfcAlarmLimit.getT2StartTime(), cellFormat));
                        ws.addCell(new Label(5, rowId, "" + nfcAlarmLimit.getT2StatusCount(), cellFormat));
                        ws.addCell(new Label(6, rowId, alarmType, cellFormat));

                    case 2:
                        rowId++;

                        if (nfcAlarmLimit.getT1Status() == 0) {
                            alarmType = "OK";
                            cellFormat = arial12formatLeft;
                        } else {
                            if (nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                cellFormat = arial12formatLeftRed;
                            } else {
                                cellFormat = arial12formatLeftBlue;
                            }
                            alarmType = "Alarm";
                        }

                        String temperatureLimit1 = nfcAlarmLimit.getT1TempLimit();

                        String alarmZoom1 = nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        ws.addCell(new Label(0, rowId, "T1：" + alarmZoom1 + "  " + temperatureLimit1, cellFormat));
                        ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT1TempLimitDelay(), cellFormat));
                        ws.addCell(new Label(2, rowId, nfcAlarmLimit.getT1TempLimitType(), cellFormat));
                        ws.addCell(new Label(3, rowId, nfcAlarmLimit.getT1StatusDuration(), cellFormat));
                        ws.addCell(new Label(4, rowId, nfcAlarmLimit.getT1StartTime(), cellFormat));
                        ws.addCell(new Label(5, rowId, "" + nfcAlarmLimit.getT1StatusCount(), cellFormat));
                        ws.addCell(new Label(6, rowId, alarmType, cellFormat));

                    case 1:
                        rowId++;

                        if (nfcAlarmLimit.getT0Status() == 0) {
                            alarmType = "OK";
                            cellFormat = arial12formatLeft;
                        } else {
                            if (nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                cellFormat = arial12formatLeftRed;
                            } else {
                                cellFormat = arial12formatLeftBlue;
                            }
                            alarmType = "Alarm";
                        }

                        String temperatureLimit = nfcAlarmLimit.getT0TempLimit();

                        String alarmZoom = nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);

                        ws.addCell(new Label(0, rowId, "T0：" + alarmZoom + "  " + temperatureLimit, cellFormat));
                        ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT0TempLimitDelay(), cellFormat));
                        ws.addCell(new Label(2, rowId, nfcAlarmLimit.getT0TempLimitType(), cellFormat));
                        ws.addCell(new Label(3, rowId, nfcAlarmLimit.getT0StatusDuration(), cellFormat));
                        ws.addCell(new Label(4, rowId, nfcAlarmLimit.getT0StartTime(), cellFormat));
                        ws.addCell(new Label(5, rowId, "" + nfcAlarmLimit.getT0StatusCount(), cellFormat));
                        ws.addCell(new Label(6, rowId, alarmType, cellFormat));
                        // The only break in the switch, so every higher case runs through to here
                        // after writing its own row.
                        break;

                    // A limitNum above 6 matches no case. It writes no limit rows but still gets
                    // the blank row after the switch.
                    default:
                        break;
                }
                // This leaves an empty row between the alarm table and the next section, because
                // the next section also advances rowId first.
                rowId++;

            } else {
                rowId++;
                // The remaining six cells are written empty so that the no-alarm row carries the
                // same format across all seven columns.
                ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_no_alarm), arial12formatLeft));
                ws.addCell(new Label(1, rowId, "", arial12formatLeft));
                ws.addCell(new Label(2, rowId, "", arial12formatLeft));
                ws.addCell(new Label(3, rowId, "", arial12formatLeft));
                ws.addCell(new Label(4, rowId, "", arial12formatLeft));
                ws.addCell(new Label(5, rowId, "", arial12formatLeft));
                ws.addCell(new Label(6, rowId, "", arial12formatLeft));
                ws.setRowView(rowId, 400);
                // This gives the same one-row gap as the limit branch above.
                rowId++;
            }
            //Alarm statics

            if (nfcAlarmLimit.getLimitNum() > 0 && Integer.parseInt(loggerStopData.getProtocolVersion()) >= 0x15)
                if ((nfcAlarmLimit.getT5StatusCount() != 0) || (nfcAlarmLimit.getT4StatusCount() != 0) || (nfcAlarmLimit.getT3StatusCount() != 0)
                        || (nfcAlarmLimit.getT2StatusCount() != 0) || (nfcAlarmLimit.getT1StatusCount() != 0) || (nfcAlarmLimit.getT0StatusCount() != 0)) {

                    // Reached only when limitNum is above 0, the protocol version parses to 21 or
                    // more, and at least one of the six counts T0 to T5 is non-zero. All six
                    // counts are tested whatever limitNum is. The parse is skipped when limitNum
                    // is 0 because && short-circuits.
                    rowId++;
                    // This table has three columns only, and its rows keep the default height
                    // because setRowView is not called for them.
                    ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
                    ws.addCell(new Label(1, rowId, context.getString(R.string.nfc_alarm_first_duration_file), arial14formatLeft));
                    ws.addCell(new Label(2, rowId, context.getString(R.string.nfc_alarm_first_statics_file), arial14formatLeft));
                    ws.setRowView(rowId, 450);

                    // Only limits that were violated get a row
                    switch (nfcAlarmLimit.getLimitNum()) {
                        // Falls through like the table above, but each limit gets a row only if
                        // its count is non-zero. For example, limitNum 3 with counts T2=0, T1=4,
                        // T0=1 writes T1 and then T0.
                        case 6: //T5
                            if (nfcAlarmLimit.getT5StatusCount() != 0) {
                                rowId++;
                                String temperatureLimit5 = nfcAlarmLimit.getT5TempLimit();
                                String alarmZoom5;
                                WritableCellFormat cellFormat;
                                // Colour and zone text come from the limit name. Red and "up" are
                                // used for an upper limit; blue and "low" are used for anything
                                // else.
                                if (nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                    alarmZoom5 = context.getString(R.string.nfc_export_limit_up);
                                    cellFormat = arial12formatLeftRed;
                                } else {
                                    alarmZoom5 = context.getString(R.string.nfc_export_limit_low);
                                    cellFormat = arial12formatLeftBlue;
                                }
                                // A current status of 0 overrides the colour. A limit that was
                                // violated earlier but is now OK is still listed, but in the plain
                                // format.
                                if (nfcAlarmLimit.getT5Status() == 0)
                                    cellFormat = arial12formatLeft;
                                ws.addCell(new Label(0, rowId, "T5：" + alarmZoom5 + "  " + temperatureLimit5, cellFormat));
                                ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT5StatusFirstDuration(), cellFormat));
                                // The first recorded value is followed by the data type in
                                // parentheses, for example "8.5(" + dataType + ")".
                                ws.addCell(new Label(2, rowId, "" + nfcAlarmLimit.getT5StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", cellFormat));
                            }
                        case 5: //T4
                            if (nfcAlarmLimit.getT4StatusCount() != 0) {
                                rowId++;
                                String temperatureLimit4 = nfcAlarmLimit.getT4TempLimit();
                                String alarmZoom4;
                                WritableCellFormat cellFormat;
                                if (nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                    alarmZoom4 = context.getString(R.string.nfc_export_limit_up);
                                    cellFormat = arial12formatLeftRed;
                                } else {
                                    alarmZoom4 = context.getString(R.string.nfc_export_limit_low);
                                    cellFormat = arial12formatLeftBlue;
                                }
                                if (nfcAlarmLimit.getT4Status() == 0)
                                    cellFormat = arial12formatLeft;
                                ws.addCell(new Label(0, rowId, "T4：" + alarmZoom4 + "  " + temperatureLimit4, cellFormat));
                                ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT4StatusFirstDuration(), cellFormat));
                                ws.addCell(new Label(2, rowId, "" + nfcAlarmLimit.getT4StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", cellFormat));
                            }
                        case 4: //T3
                            if (nfcAlarmLimit.getT3StatusCount() != 0) {
                                rowId++;
                                String temperatureLimit3 = nfcAlarmLimit.getT3TempLimit();
                                String alarmZoom3;
                                WritableCellFormat cellFormat;
                                if (nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                    alarmZoom3 = context.getString(R.string.nfc_export_limit_up);
                                    cellFormat = arial12formatLeftRed;
                                } else {
                                    alarmZoom3 = context.getString(R.string.nfc_export_limit_low);
                                    cellFormat = arial12formatLeftBlue;
                                }
                                if (nfcAlarmLimit.getT3Status() == 0)
                                    cellFormat = arial12formatLeft;
                                ws.addCell(new Label(0, rowId, "T3：" + alarmZoom3 + "  " + temperatureLimit3, cellFormat));
                                ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT3StatusFirstDuration(), cellFormat));
                                ws.addCell(new Label(2, rowId, "" + nfcAlarmLimit.getT3StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", cellFormat));
                            }
                        case 3: //T2
                            if (nfcAlarmLimit.getT2StatusCount() != 0) {
                                rowId++;
                                String temperatureLimit2 = nfcAlarmLimit.getT2TempLimit();
                                String alarmZoom2;
                                WritableCellFormat cellFormat;
                                if (nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                    alarmZoom2 = context.getString(R.string.nfc_export_limit_up);
                                    cellFormat = arial12formatLeftRed;
                                } else {
                                    alarmZoom2 = context.getString(R.string.nfc_export_limit_low);
                                    cellFormat = arial12formatLeftBlue;
                                }
                                if (nfcAlarmLimit.getT2Status() == 0)
                                    cellFormat = arial12formatLeft;
                                ws.addCell(new Label(0, rowId, "T2：" + alarmZoom2 + "  " + temperatureLimit2, cellFormat));
                                ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT2StatusFirstDuration(), cellFormat));
                                ws.addCell(new Label(2, rowId, "" + nfcAlarmLimit.getT2StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", cellFormat));
                            }
                        case 2: //T1
                            if (nfcAlarmLimit.getT1StatusCount() != 0) {
                                rowId++;
                                String temperatureLimit1 = nfcAlarmLimit.getT1TempLimit();
                                String alarmZoom1;
                                WritableCellFormat cellFormat;
                                if (nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                    alarmZoom1 = context.getString(R.string.nfc_export_limit_up);
                                    cellFormat = arial12formatLeftRed;
                                } else {
                                    alarmZoom1 = context.getString(R.string.nfc_export_limit_low);
                                    cellFormat = arial12formatLeftBlue;
                                }
                                if (nfcAlarmLimit.getT1Status() == 0)
                                    cellFormat = arial12formatLeft;
                                ws.addCell(new Label(0, rowId, "T1：" + alarmZoom1 + "  " + temperatureLimit1, cellFormat));
                                ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT1StatusFirstDuration(), cellFormat));
                                ws.addCell(new Label(2, rowId, "" + nfcAlarmLimit.getT1StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", cellFormat));
                            }

                        case 1: //T0
                            if (nfcAlarmLimit.getT0StatusCount() != 0) {
                                rowId++;
                                String temperatureLimit0 = nfcAlarmLimit.getT0TempLimit();
                                String alarmZoom0;
                                WritableCellFormat cellFormat;
                                if (nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                    alarmZoom0 = context.getString(R.string.nfc_export_limit_up);
                                    cellFormat = arial12formatLeftRed;
                                } else {
                                    alarmZoom0 = context.getString(R.string.nfc_export_limit_low);
                                    cellFormat = arial12formatLeftBlue;
                                }
                                if (nfcAlarmLimit.getT0Status() == 0)
                                    cellFormat = arial12formatLeft;
                                ws.addCell(new Label(0, rowId, "T0：" + alarmZoom0 + "  " + temperatureLimit0, cellFormat));
                                ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT0StatusFirstDuration(), cellFormat));
                                ws.addCell(new Label(2, rowId, "" + nfcAlarmLimit.getT0StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", cellFormat));
                            }

                            // Ends the fall-through chain after T0.
                            break;

                    }

                }

            //15. summary on the covered data
            rowId++;
            // The summary section always follows, whether or not the statistics table was written.
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_summary), arial16formatLeft));
            ws.mergeCells(0, rowId, 6, rowId); // 合并单元格
            ws.setRowView(rowId, 450);

            rowId++;
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_highest), arial14formatLeft));
            ws.addCell(new Label(1, rowId, maxTemp, arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);

            ws.addCell(new Label(5, rowId, context.getString(R.string.logger_export_lowest), arial14formatLeft));
            ws.addCell(new Label(6, rowId, minTemp, arial14formatLeft));
            ws.setRowView(rowId, 400);

            rowId++;

            ws.addCell(new Label(0, rowId, context.getString(R.string.nfc_sampling_count), arial14formatLeft));
            // The sampling count is an int, so it is concatenated with "" to become the cell text.
            ws.addCell(new Label(1, rowId, totalSamplesDisplay + "", arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);

            ws.addCell(new Label(5, rowId, context.getString(R.string.nfc_sampling_duration), arial14formatLeft));
            ws.addCell(new Label(6, rowId, totalSamplingTimeDisplay, arial14formatLeft));
            ws.setRowView(rowId, 400);

            rowId++;

            ws.addCell(new Label(0, rowId, context.getString(R.string.content_logger_started_colon), arial14formatLeft));
            ws.addCell(new Label(1, rowId, loggerStopData.getStartTime(), arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);
            // Only work status 0x09 (9) labels column 5 as the stop time. Every other status
            // labels it as the last sampling time. The value is getLastSamplingTime in both cases.
            if (loggerStopData.getWorkStatus() == 0x09) {
                ws.addCell(new Label(5, rowId, context.getString(R.string.logger_export_stop_time), arial14formatLeft));
            } else {
                ws.addCell(new Label(5, rowId, context.getString(R.string.nfc_last_sampling_time), arial14formatLeft));
            }
            ws.addCell(new Label(6, rowId, loggerStopData.getLastSamplingTime(), arial14formatLeft));
            ws.setRowView(rowId, 400);

            rowId++;
            ws.addCell(new Label(0, rowId, context.getString(R.string.nfc_work_status), arial14formatLeft));
            ws.addCell(new Label(1, rowId, loggerStopData.getWorkStatusStr(), arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);

            ws.addCell(new Label(5, rowId, " ", arial14formatLeft));
            ws.addCell(new Label(6, rowId, " ", arial14formatLeft));
            ws.setRowView(rowId, 400);

            // jxl keeps the cells in memory until write(). It must come before close() in the
            // finally block, or the file is left without the sheet contents.
            wwb.write();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or writing the sheet is only logged, and the caller sees
            // false.
            return false;
        } finally {
            // Close runs on success and on failure alike. A failing close is only logged and does
            // not change the result, so after a successful write the method still returns true.
            if (wwb != null) {
                try {
                    wwb.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Reached only when write() completed without throwing.
        return true;
    }
}
