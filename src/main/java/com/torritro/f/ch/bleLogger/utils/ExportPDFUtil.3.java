package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.main.model.NFCAlarmLimit;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.BaseColor;
import unnamed.ByteUtils;
import unnamed.Cell;
import unnamed.Chunk;
import unnamed.Document;
import unnamed.Font;
import unnamed.FontFactory;
import unnamed.Image;
import unnamed.Paragraph;
import unnamed.PageSize;
import unnamed.PdfWriter;
import unnamed.Table;

public class ExportPDFUtil {
    private Context context;
    private File file;
    private LoggerStopData loggerStopData;
    private NFCAlarmLimit nfcAlarmLimit;
    private boolean haveAlarm;
    private List<DataDetail> logDataList;

    /**
     * Writes the NFC logger report to file from loggerStopData, nfcAlarmLimit and haveAlarm. It
     * returns true after document.close() and false on any exception. Sections, in order: device,
     * trip (protocol 21 or later), configuration, alarm limits, first-alarm statistics and
     * summary.
     */
    public boolean createNfcPDF2() {
        try {
            Document document = new Document(PageSize.k,5,5,30,30);
            // Identity-H encoding lets the embedded font cover any Unicode text, such as the
            // full-width colons appended to labels below. Every other font reuses the same base
            // taken from aryH.
            Font aryH = FontFactory.b(context.getResources().getString(R.raw.yahei), "Identity-H",true);
            Font alarmFontRed = new Font(aryH.c(), 6, 0, new BaseColor(255, 0, 0));
            Font alarmFontBlue = new Font(aryH.c(), 6, 0, new BaseColor(0, 0, 255));
            Font font = new Font(aryH.c(), 6);
            Font fontSize7Normal = new Font(aryH.c(), 7);
            Font fontSize10Normal = new Font(aryH.c(), 10);
            Font fontSize1Normal = new Font(aryH.c(), 1);
            Font fontSize10 = new Font(aryH.c(), 10);
            Font fontSize8 = new Font(aryH.c(), 8);
            Font fontSize26 = new Font(aryH.c(), 26, 0, new BaseColor(0, 0, 255));
            Font fontSize10BlueFont = new Font(aryH.c(), 10, 0, new BaseColor(0, 0, 255));
            // Taken once at export time, not read from the logger. The same string reaches the
            // header event and the title line, so both show the same moment, formatted as
            // yyyy-MM-dd HH:mm:ss.
            String endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            PdfWriter writer = PdfWriter.b0(document, new FileOutputStream(file));
            // protect the PDF with the logger's password
            if (loggerStopData.getPasswordFlag()==1){
                // Runs only when the flag is exactly 1; any other value leaves the file
                // unprotected. The same password bytes go into both of the first two arguments.
                writer.D0(ByteUtils.E(loggerStopData.getPassword()), ByteUtils.E(loggerStopData.getPassword()),
                        2068, 1);
            }
            // Built with endTime and the file name, and registered with the writer before
            // document.open().
            HeaderEvent headerEvent = new HeaderEvent(context, aryH.c(), file.getName(), logDataList, loggerStopData, endTime);
            writer.E0(headerEvent);
            document.open();
            // tpl is static, so each export overwrites the value shared by all HeaderEvent
            // instances. It is set only after document.open().
            HeaderEvent.tpl = writer.V().S(100, 100);
            // table2 holds the report body. Like table it has 12 equal columns of width 10, and
            // every row below adds up to 12.
            Table table2 = new Table(12);
            table2.A().P(0);
            float borderwidth = 0.8f;
            table2.A().R(borderwidth);
            table2.z0(new int[]{10,10,10,10,10,10,10,10,10,10,10,10});
            // table holds the title area and is added to the document before table2.
            Table table = new Table(12);
            table.z0(new int[]{10,10,10,10,10,10,10,10,10,10,10,10});
            table.A().P(0);
            Paragraph paragraphHeader = new Paragraph("", new Font(aryH.c(), 16));
            Cell cell5 = new Cell(paragraphHeader);
            cell5.P(0);
            com.torritro.f.ch.R(1f);
            cell5.B0(0);
            cell5.y0(10);
            cell5.G0(1);
            table.c(cell5);

            String deviceSerialNumber = loggerStopData.getLoggerSerial();
            // Always the prob0 string; no probe type is read from the logger.
            String probType=context.getString(R.string.logger_temp_prob0);
            String duration = loggerStopData.getSamplingDuration();
            int totalNumber = loggerStopData.getSamplingCount();
            String firstDelay = loggerStopData.getStartDelay();
            String interval = loggerStopData.getSamplingInterval();

            String minTemp = loggerStopData.getMinTemp();
            String maxTemp = loggerStopData.getMaxTemp();
            int ledFlashing = loggerStopData.getLedFlashing();
            String ledFlashingName =context.getString(R.string.nfc_led_flash_no);
            // Only codes 0, 1, 2, 3 and 6 have labels, and 6 maps to the 60 label. Any other code,
            // including 4 and 5, keeps the "no flash" default set above.
            switch (ledFlashing) {
                case 0:
                    ledFlashingName =context.getString(R.string.nfc_led_flash_no);
                    break;
                case 1:
                    ledFlashingName =context.getString(R.string.nfc_led_flash_10);
                    break;
                case 2:
                    ledFlashingName =context.getString(R.string.nfc_led_flash_20);
                    break;
                case 3:
                    ledFlashingName =context.getString(R.string.nfc_led_flash_30);
                    break;
                case 6:
                    ledFlashingName =context.getString(R.string.nfc_led_flash_60);
                    break;
            }


            // status icon: ok or alarm
            Image image;
            // Either icon is re-encoded as JPEG at quality 100 before Image.r0 gets the bytes.
            // JPEG has no alpha channel, so any transparency in the drawable is lost.
            if (!haveAlarm) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , stream);
                byte[] byteArray = stream.toByteArray();
                image = Image.r0(byteArray);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , stream);
                byte[] byteArray = stream.toByteArray();
                image = Image.r0(byteArray);
            }

            image.V0(40,40);

            Cell cellOK = new Cell(image);
            cellOK.P(0);
            com.torritro.f.ch.R(1f);
            cellOK.B0(2);
            cellOK.y0(2);
            cellOK.G0(3);
            table.c(cellOK);

            paragraphHeader = new Paragraph("", new Font(aryH.c(), 16));
            cell5 = new Cell(paragraphHeader);
            cell5.P(0);
            com.torritro.f.ch.R(1f);
            cell5.B0(0);
            cell5.y0(10);
            cell5.G0(1);
            table.c(cell5);

            paragraphHeader = new Paragraph("");
            // Title and export time share one cell, separated by two spaces.
            paragraphHeader.t(new  Chunk(context.getString(R.string.logger_export_title)+"  ", fontSize26));
            paragraphHeader.t(new Chunk(context.getString(R.string.logger_export_time) + endTime, fontSize10BlueFont));
            cell5 = new Cell(paragraphHeader);
            cell5.P(2);
            cell5.E0(5);
            com.torritro.f.ch.R(1f);
            cell5.B0(0);
            cell5.y0(10);
            cell5.G0(1);
            table.c(cell5);

            table.A().y0(12);
            // An empty paragraph with y0(12) closes the title table.
            table.j(new Paragraph("", fontSize10));

            table2.A().y0(12);
            // A single space in the size-1 font with y0(12) makes a thin gap, and every section
            // below opens with the same pair.
            table2.j(new Paragraph(" ", fontSize1Normal));

            table2.A().P(0);
            table2.A().B0(0);
            // Grey is set only around section headings and switched back to white right after.
            // Keep that pairing when adding a section.
            table2.A().O(new BaseColor(155, 155, 155));
            table2.j(new Paragraph(context.getString(R.string.logger_device_information), fontSize10Normal));
            table2.A().P(0);
            table2.A().O(new BaseColor(255, 255, 255));
            // Label and value pairs use 2 and 4, so three pairs make one 12-column row. The five
            // real pairs plus the blank pair at the end make 36, exactly three rows.
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_device_type), fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(),loggerStopData.getLoggerProperty()), fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_prob_type), fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(context.getString(R.string.prob_para_tem)+probType, fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_export_serial), fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(deviceSerialNumber, fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.firmware_version)+"：", fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(loggerStopData.getFirmwareVersion(), fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_export_time_base), fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(loggerStopData.getTimeZone(), fontSize7Normal));
            // The blank pair pads the section to a whole number of rows.
            table2.A().y0(2);table2.j(new Paragraph(" ", fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(" ", fontSize7Normal));

            // This is parsed on every call. A null or non-numeric protocol version throws, and the
            // whole export returns false. Trip rows appear only for version 21 and above.
            if (Integer.parseInt(loggerStopData.getProtocolVersion())>=21){
                table2.A().y0(12);
                table2.j(new Paragraph(" ", fontSize1Normal));
                table2.A().O(new BaseColor(155, 155, 155));
                table2.j(new Paragraph(context.getString(R.string.logger_export_trip_information), fontSize10Normal));
                table2.A().O(new BaseColor(255, 255, 255));
                // A label of 2 plus text of 10 fills one 12-wide row.
                table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_export_trip_description), fontSize7Normal));
                table2.A().y0(10);
                table2.j(new Paragraph(loggerStopData.getTripInformation(),fontSize7Normal));
            }

            table2.A().y0(12);
            table2.j(new Paragraph(" ", fontSize1Normal));
            table2.A().O(new BaseColor(155, 155, 155));
            table2.j(new Paragraph(context.getString(R.string.logger_config_information), fontSize10Normal));
            table2.A().O(new BaseColor(255, 255, 255));
            // Same 2+4 pairs here. Start mode, interval, delay, LED, data type and a blank pair
            // give 36, three full rows.
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_export_start_mode), fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(context.getString(R.string.logger_set_stop_manual), fontSize7Normal));

            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.nfc_sampling_interval)+"：", fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(interval, fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_export_start_delay), fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(firstDelay, fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.nfc_logger_led)+"：", fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(ledFlashingName, fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.nfc_data_type)+"：", fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(loggerStopData.getDataType(), fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(" ", fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(" ", fontSize7Normal));

            //alarm limit header
            table2.A().y0(12);
            table2.j(new Paragraph(" ", fontSize1Normal));
            table2.A().O(new BaseColor(155, 155, 155));
            // The heading row splits 2+2+2+2+2+1+1 = 12, and each limit row below must keep the
            // same split.
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_export_alarm_zone), fontSize8));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_export_allow_time), fontSize8));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.content_alarm_type), fontSize8));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_export_total_time), fontSize8));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.content_logger_started), fontSize8));
            table2.A().y0(1);table2.j(new Paragraph(context.getString(R.string.logger_export_violations), fontSize8));
            table2.A().y0(1);table2.j(new Paragraph(context.getString(R.string.logger_export_status), fontSize8));
            table2.A().P(0);
            table2.A().O(new BaseColor(255, 255, 255));

            //alarm limit
            Font currentFont;
            // A limit count of zero or less takes the no-alarm branch instead of the switch.
            if (nfcAlarmLimit.getLimitNum() > 0) {
                String tempLimit;
                // Rows print from the highest limit down. A limit count of 3 enters at case 3 and
                // prints T2, T1, T0 in that order. A count above 6 matches no case and leaves only
                // the heading row.
                String statusType = "Alarm";
                // cases fall through: a limit count also lists every lower-numbered limit
                switch (nfcAlarmLimit.getLimitNum()) {
                    case 6 :
                        // Status 0 gives the plain font and "OK". Otherwise red marks an upper
                        // limit and blue a lower one.
                        if (nfcAlarmLimit.getT5Status() ==0){
                            currentFont =  font;
                            statusType = "OK";
                        }else if (nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            currentFont =  alarmFontRed;
                        }else {
                            currentFont =  alarmFontBlue;
                        }
                        tempLimit = nfcAlarmLimit.getT5TempLimit();
                        // limitType is declared inside case 6, but its scope is the whole switch
                        // block, so the lower cases reuse it. Each case assigns it before use,
                        // which keeps it definitely assigned when the switch is entered at case 5
                        // or below.
                        String limitType;
                        if (nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            limitType = context.getString(R.string.nfc_export_limit_up);
                        } else {
                            limitType = context.getString(R.string.nfc_export_limit_low);
                        }
                        // The seven cells take y0 values 2+2+2+2+2+1+1 = 12, the column count,
                        // matching the heading row above.
                        table2.A().y0(2);table2.j(new Paragraph("T5："+limitType +"  "+tempLimit, currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT5TempLimitDelay(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT5TempLimitType(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT5StatusDuration(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT5StartTime(), currentFont));
                        table2.A().y0(1);table2.j(new Paragraph(nfcAlarmLimit.getT5StatusCount() + "", currentFont));
                        table2.A().y0(1);table2.j(new Paragraph(statusType, currentFont));
                    case 5:
                        // This reset is needed because fall-through from case 6 may have left it
                        // at "OK". Without it, a violated T4 would print as OK.
                        statusType = "Alarm";
                        if (nfcAlarmLimit.getT4Status() ==0){
                            currentFont =  font;
                            statusType = "OK";
                        }else if (nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            currentFont =  alarmFontRed;
                        }else {
                            currentFont =  alarmFontBlue;
                        }
                        tempLimit = nfcAlarmLimit.getT4TempLimit();
                        if (nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            limitType = context.getString(R.string.nfc_export_limit_up);
                        } else {
                            limitType = context.getString(R.string.nfc_export_limit_low);
                        }
                        table2.A().y0(2);table2.j(new Paragraph("T4："+limitType +"  "+tempLimit, currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT4TempLimitDelay(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT4TempLimitType(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT4StatusDuration(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT4StartTime(), currentFont));
                        table2.A().y0(1);table2.j(new Paragraph(nfcAlarmLimit.getT4StatusCount() + "", currentFont));
                        table2.A().y0(1);table2.j(new Paragraph(statusType, currentFont));
                    case 4:
                        statusType = "Alarm";
                        if (nfcAlarmLimit.getT3Status() ==0){
                            currentFont =  font;
                            statusType = "OK";
                        }else if (nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            currentFont =  alarmFontRed;
                        }else {
                            currentFont =  alarmFontBlue;
                        }
                        tempLimit = nfcAlarmLimit.getT3TempLimit();
                        if (nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            limitType = context.getString(R.string.nfc_export_limit_up);
                        } else {
                            limitType = context.getString(R.string.nfc_export_limit_low);
                        }
                        table2.A().y0(2);table2.j(new Paragraph("T3："+limitType +"  "+tempLimit, currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT3TempLimitDelay(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT3TempLimitType(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT3StatusDuration(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT3StartTime(), currentFont));
                        table2.A().y0(1);table2.j(new Paragraph(nfcAlarmLimit.getT3StatusCount() + "", currentFont));
                        table2.A().y0(1);table2.j(new Paragraph(statusType, currentFont));
                    case 3:
                        statusType = "Alarm";
                        if (nfcAlarmLimit.getT2Status() ==0){
                            currentFont =  font;
                            statusType = "OK";
                        }else if (nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            currentFont =  alarmFontRed;
                        }else {
                            currentFont =  alarmFontBlue;
                        }
                        tempLimit = nfcAlarmLimit.getT2TempLimit();
                        if (nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            limitType = context.getString(R.string.nfc_export_limit_up);
                        } else {
                            limitType = context.getString(R.string.nfc_export_limit_low);
                        }
                        table2.A().y0(2);table2.j(new Paragraph("T2："+limitType +"  "+tempLimit, currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT2TempLimitDelay(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT2TempLimitType(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT2StatusDuration(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT2StartTime(), currentFont));
                        table2.A().y0(1);table2.j(new Paragraph(nfcAlarmLimit.getT2StatusCount() + "", currentFont));
                        table2.A().y0(1);table2.j(new Paragraph(statusType, currentFont));
                    case 2:
                        statusType = "Alarm";
                        if (nfcAlarmLimit.getT1Status() ==0){
                            currentFont =  font;
                            statusType = "OK";
                        }else if (nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            currentFont =  alarmFontRed;
                        }else {
                            currentFont =  alarmFontBlue;
                        }
                        tempLimit = nfcAlarmLimit.getT1TempLimit();
                        if (nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            limitType = context.getString(R.string.nfc_export_limit_up);
                        } else {
                            limitType = context.getString(R.string.nfc_export_limit_low);
                        }
                        table2.A().y0(2);table2.j(new Paragraph("T1："+limitType +"  "+tempLimit, currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT1TempLimitDelay(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT1TempLimitType(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT1StatusDuration(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT1StartTime(), currentFont));
                        table2.A().y0(1);table2.j(new Paragraph(nfcAlarmLimit.getT1StatusCount() + "", currentFont));
                        table2.A().y0(1);table2.j(new Paragraph(statusType, currentFont));
                    case 1:
                        statusType = "Alarm";
                        if (nfcAlarmLimit.getT0Status() ==0){
                            currentFont =  font;
                            statusType = "OK";
                        }else if (nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            currentFont =  alarmFontRed;
                        }else {
                            currentFont =  alarmFontBlue;
                        }
                        tempLimit = nfcAlarmLimit.getT0TempLimit();
                        if (nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            limitType = context.getString(R.string.nfc_export_limit_up);
                        } else {
                            limitType = context.getString(R.string.nfc_export_limit_low);
                        }
                        table2.A().y0(2);table2.j(new Paragraph("T0："+limitType +"  "+tempLimit, currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT0TempLimitDelay(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT0TempLimitType(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT0StatusDuration(), currentFont));
                        table2.A().y0(2);table2.j(new Paragraph(nfcAlarmLimit.getT0StartTime(), currentFont));
                        table2.A().y0(1);table2.j(new Paragraph(nfcAlarmLimit.getT0StatusCount() + "", currentFont));
                        table2.A().y0(1);table2.j(new Paragraph(statusType, currentFont));
                }
            } else {
                // With no limits configured, the no-alarm text stands in for the limit rows.
                table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_export_no_alarm), font));
                table2.A().y0(12);table2.j(new Paragraph("", font));
                table2.A().y0(12);table2.j(new Paragraph("", font));
                table2.j(new Paragraph("", font));
                table2.j(new Paragraph("", font));
                table2.j(new Paragraph("", font));
                table2.j(new Paragraph("", font));
                table2.j(new Paragraph("", font));
            }

            //first alarm statistical
            if (nfcAlarmLimit.getLimitNum() > 0 && Integer.parseInt(loggerStopData.getProtocolVersion())>=21 && (
                    nfcAlarmLimit.getT5StatusCount()!=0
                            ||nfcAlarmLimit.getT4StatusCount()!=0
                            ||nfcAlarmLimit.getT3StatusCount()!=0
                            ||nfcAlarmLimit.getT2StatusCount()!=0
                            ||nfcAlarmLimit.getT1StatusCount()!=0
                            ||nfcAlarmLimit.getT0StatusCount()!=0)){
                // Reached only when at least one limit exists, the protocol is 21 or later, and
                // some T0 to T5 violation count is nonzero. The heading splits 2+4+4+2 = 12, the
                // same as each row below.
                table2.A().y0(12);
                table2.j(new Paragraph(" ", fontSize1Normal));
                table2.A().O(new BaseColor(155, 155, 155));
                table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_export_alarm_zone), fontSize8));
                table2.A().y0(4);table2.j(new Paragraph(context.getString(R.string.nfc_alarm_first_duration_file), fontSize8));
                table2.A().y0(4);table2.j(new Paragraph(context.getString(R.string.nfc_alarm_first_statics_file), fontSize8));
                table2.A().y0(2);table2.j(new Paragraph(" ", fontSize8));
                table2.A().P(0);
                table2.A().O(new BaseColor(255, 255, 255));

                Font fontStatus;
                // Declared outside the switch and assigned in every branch before use.
                String type;
                // cases fall through: a limit count also lists every lower-numbered limit
                switch (nfcAlarmLimit.getLimitNum()) {
                    // Each limit gets a row only when its violation count is nonzero. The cases
                    // fall through as in the table above, so a limit count of 2 can list T1 then
                    // T0.
                    case 6:
                        if (nfcAlarmLimit.getT5StatusCount()!=0) {
                            String tempT5Limit = nfcAlarmLimit.getT5TempLimit();
                            if (nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                type = context.getString(R.string.nfc_export_limit_up);
                                fontStatus = alarmFontRed;
                            } else {
                                type = context.getString(R.string.nfc_export_limit_low);
                                fontStatus = alarmFontBlue;
                            }
                            // A limit back at status 0 drops to the plain font even after
                            // violations, while the label still says upper or lower.
                            if (nfcAlarmLimit.getT5Status() == 0) {
                                fontStatus = font;
                            }
                            table2.A().y0(2);table2.j(new Paragraph("T5：" + type + "  " + tempT5Limit, fontStatus));
                            table2.A().y0(4);table2.j(new Paragraph(nfcAlarmLimit.getT5StatusFirstDuration(), fontStatus));
                            // The first temperature is followed by the data type in parentheses,
                            // and the last cell is a blank spacer.
                            table2.A().y0(4);table2.j(new Paragraph(nfcAlarmLimit.getT5StatusFirstTemp()+"("+loggerStopData.getDataType()+")", fontStatus));
                            table2.A().y0(2);table2.j(new Paragraph(" ", fontStatus));
                        }
                    case 5:
                        if (nfcAlarmLimit.getT4StatusCount()!=0) {
                            String tempT4Limit = nfcAlarmLimit.getT4TempLimit();
                            if (nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                type = context.getString(R.string.nfc_export_limit_up);
                                fontStatus = alarmFontRed;
                            } else {
                                type = context.getString(R.string.nfc_export_limit_low);
                                fontStatus = alarmFontBlue;
                            }
                            if (nfcAlarmLimit.getT4Status() == 0) {
                                fontStatus = font;
                            }
                            table2.A().y0(2);table2.j(new Paragraph("T4：" + type + "  " + tempT4Limit, fontStatus));
                            table2.A().y0(4);table2.j(new Paragraph(nfcAlarmLimit.getT4StatusFirstDuration(), fontStatus));
                            table2.A().y0(4);table2.j(new Paragraph(nfcAlarmLimit.getT4StatusFirstTemp() + "("+loggerStopData.getDataType()+")", fontStatus));
                            table2.A().y0(2);table2.j(new Paragraph(" ", fontStatus));
                        }
                    case 4:
                        if (nfcAlarmLimit.getT3StatusCount()!=0) {
                            String tempT3Limit = nfcAlarmLimit.getT3TempLimit();
                            if (nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                type = context.getString(R.string.nfc_export_limit_up);
                                fontStatus = alarmFontRed;
                            } else {
                                type = context.getString(R.string.nfc_export_limit_low);
                                fontStatus = alarmFontBlue;
                            }
                            if (nfcAlarmLimit.getT3Status() == 0) {
                                fontStatus = font;
                            }
                            table2.A().y0(2);table2.j(new Paragraph("T3：" + type + "  " + tempT3Limit, fontStatus));
                            table2.A().y0(4);table2.j(new Paragraph(nfcAlarmLimit.getT3StatusFirstDuration(), fontStatus));
                            table2.A().y0(4);table2.j(new Paragraph(nfcAlarmLimit.getT3StatusFirstTemp() + "("+loggerStopData.getDataType()+")", fontStatus));
                            table2.A().y0(2);table2.j(new Paragraph(" ", fontStatus));
                        }
                    case 3:
                        if (nfcAlarmLimit.getT2StatusCount()!=0) {
                            String tempT2Limit = nfcAlarmLimit.getT2TempLimit();
                            if (nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                type = context.getString(R.string.nfc_export_limit_up);
                                fontStatus = alarmFontRed;
                            } else {
                                type = context.getString(R.string.nfc_export_limit_low);
                                fontStatus = alarmFontBlue;
                            }
                            if (nfcAlarmLimit.getT2Status() == 0) {
                                fontStatus = font;
                            }
                            table2.A().y0(2);table2.j(new Paragraph("T2：" + type + "  " + tempT2Limit, fontStatus));
                            table2.A().y0(4);table2.j(new Paragraph(nfcAlarmLimit.getT2StatusFirstDuration(), fontStatus));
                            table2.A().y0(4);table2.j(new Paragraph(nfcAlarmLimit.getT2StatusFirstTemp() + "("+loggerStopData.getDataType()+")", fontStatus));
                            table2.A().y0(2);table2.j(new Paragraph(" ", fontStatus));
                        }
                    case 2:
                        if (nfcAlarmLimit.getT1StatusCount()!=0) {
                            String tempT1Limit = nfcAlarmLimit.getT1TempLimit();
                            if (nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                type = context.getString(R.string.nfc_export_limit_up);
                                fontStatus = alarmFontRed;
                            } else {
                                type = context.getString(R.string.nfc_export_limit_low);
                                fontStatus = alarmFontBlue;
                            }
                            if (nfcAlarmLimit.getT1Status() == 0) {
                                fontStatus = font;
                            }
                            table2.A().y0(2);table2.j(new Paragraph("T1：" + type + "  " + tempT1Limit, fontStatus));
                            table2.A().y0(4);table2.j(new Paragraph(nfcAlarmLimit.getT1StatusFirstDuration(), fontStatus));
                            table2.A().y0(4);table2.j(new Paragraph(nfcAlarmLimit.getT1StatusFirstTemp() + "("+loggerStopData.getDataType()+")", fontStatus));
                            table2.A().y0(2);table2.j(new Paragraph(" ", fontStatus));
                        }
                    case 1:
                        if (nfcAlarmLimit.getT0StatusCount()!=0) {
                            String tempT0Limit = nfcAlarmLimit.getT0TempLimit();
                            if (nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                type = context.getString(R.string.nfc_export_limit_up);
                                fontStatus = alarmFontRed;
                            } else {
                                type = context.getString(R.string.nfc_export_limit_low);
                                fontStatus = alarmFontBlue;
                            }
                            if (nfcAlarmLimit.getT0Status() == 0) {
                                fontStatus = font;
                            }
                            table2.A().y0(2);table2.j(new Paragraph("T0：" + type + "  " + tempT0Limit, fontStatus));
                            table2.A().y0(4);table2.j(new Paragraph(nfcAlarmLimit.getT0StatusFirstDuration(), fontStatus));
                            table2.A().y0(4);table2.j(new Paragraph(nfcAlarmLimit.getT0StatusFirstTemp() + "("+loggerStopData.getDataType()+")", fontStatus));
                            table2.A().y0(2);table2.j(new Paragraph(" ", fontStatus));
                        }
                }
            }

            table2.A().y0(12);
            table2.j(new Paragraph(" ", fontSize1Normal));
            table2.A().O(new BaseColor(155, 155, 155));
            table2.j(new Paragraph(context.getString(R.string.logger_export_summary), fontSize10Normal));
            table2.A().O(new BaseColor(255, 255, 255));
            // Eight 2+4 pairs, including the trailing blank, give 48, four full rows.
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_export_highest), fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(maxTemp, fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.logger_export_lowest), fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(minTemp, fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.nfc_sampling_count), fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(totalNumber+"", fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.nfc_sampling_duration), fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(duration, fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.content_logger_started_colon), fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(loggerStopData.getStartTime(), fontSize7Normal));

            table2.A().y0(2);
            // Work status 9 labels the value as the stop time. Any other status labels the same
            // value as the last sampling time.
            if (loggerStopData.getWorkStatus()==9){
                table2.j(new Paragraph(context.getString(R.string.logger_export_stop_time), fontSize7Normal));
            } else {
                table2.j(new Paragraph(context.getString(R.string.nfc_last_sampling_time), fontSize7Normal));
            }
            table2.A().y0(4);
            table2.j(new Paragraph(loggerStopData.getLastSamplingTime(), fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(context.getString(R.string.nfc_work_status), fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(loggerStopData.getWorkStatusStr(), fontSize7Normal));
            table2.A().y0(2);table2.j(new Paragraph(" ", fontSize7Normal));
            table2.A().y0(4);table2.j(new Paragraph(" ", fontSize7Normal));


            // table is added before table2, so the title area comes before the body. Both are
            // added only after they are fully built.
            document.c(table);
            document.c(table2);
            document.close();
            return true;
        }catch (Exception e){
            // Any exception, whether from parsing, resources, fonts or file output, is logged by
            // its toString and reported as false. Nothing is rethrown.
            AppLogger.e("ExportPDFUtil", e.toString());
            return false;
        }

    }

}
