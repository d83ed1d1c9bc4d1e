package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.util.List;

import unnamed.ByteUtils;
import unnamed.Cell;
import unnamed.Chunk;
import unnamed.Color;
import unnamed.Document;
import unnamed.Font;
import unnamed.FontFactory;
import unnamed.Image;
import unnamed.PageSize;
import unnamed.Paragraph;
import unnamed.PdfWriter;
import unnamed.Table;

/**
 * Builds the exported logger PDF. createPDFDR230 reads every field here, so context,
 * loggerStopData and file must be set before it is called. The image fields may be null, and then
 * no chart is drawn.
 */
public class ExportPDFUtil {
    private Context context;
    private LoggerStopData loggerStopData;

    private List<DataDetail> logDataList;
    private File file; //this file
    private File image;
    private File temImage;
    private File humImage;

    /**
     * DR230 pdf template
     *
     * @return true when the PDF was written, false when building it failed
     */
    public boolean createPDFDR230() {
        // Every step runs inside one try block. Any exception, including a bad time string or a
        // null list, is logged and becomes a false return. The output file may already exist by
        // then, partly written.
        try {
            // Left and right margins are 5 points, top and bottom 30. On an A4 page 842 points
            // tall this leaves 782 points for content, which sets the 100-row blocks in the data
            // table.
            Document document = new Document(PageSize.A4, 5, 5, 30, 30);
            // Identity-H encoding with an embedded font lets the localized resource strings render
            // whatever script they use.
            Font bf = FontFactory.getFont(context.getResources().getString(R.raw.yahei), "Identity-H", true);
            // Alarm rows in the info table use red for high-limit rows and blue (alarmFont1) for
            // low-limit rows.
            Font alarmFont = new Font(bf.getBaseFont(), 6, 0, new Color(255, 0, 0));
            Font alarmFont1 = new Font(bf.getBaseFont(), 6, 0, new Color(0, 0, 255));
            Font headFont = new Font(bf.getBaseFont(), 6);
            // The 4.5-point fonts are for the data table: red is above the high limit, blue below
            // the low limit, green a marked record, gray a disconnected probe.
            Font headFontRed = new Font(bf.getBaseFont(), 4.5f, 0, new Color(255, 0, 0));
            Font headFontBlue = new Font(bf.getBaseFont(), 4.5f, 0, new Color(0, 0, 255));
            Font headFontGreen = new Font(bf.getBaseFont(), 4.5f, 0, new Color(34, 139, 34));
            Font headFontBlack = new Font(bf.getBaseFont(), 4.5f);
            Font headFontGray = new Font(bf.getBaseFont(), 4.5f, 0, new Color(155, 155, 155));


            Font bodyFont = new Font(bf.getBaseFont(), 7);
            Font bodyFontGreen = new Font(bf.getBaseFont(), 7, 0, new Color(34, 139, 34));
            Font bold12 = new Font(bf.getBaseFont(), 10);
            // This 1-point font only draws the thin spacer rows between info sections.
            Font bodyFontYe = new Font(bf.getBaseFont(), 1);
            Font info_font = new Font(bf.getBaseFont(), 20, 3);
            Font info2_font = new Font(bf.getBaseFont(), 10);
            Font font = new Font(bf.getBaseFont(), 26, 0, new Color(0, 0, 255));
            Font font1 = new Font(bf.getBaseFont(), 10, 0, new Color(0, 0, 255));


            //getting timezone
            int intTimezone = ConfigTimeZoneUtil.getIntTimezoneEnd(loggerStopData.getTimeZone());
            // The minute part of the zone becomes a fraction of an hour and is added to the hour
            // offset. For example, 30 becomes 0.5, so a zone of 5 hours 30 passes 5.5.
            float hourTimezone = intTimezone / 60.0f;
            String currentTime = DateUtils.getCurrentTimeGMT(ConfigTimeZoneUtil.getIntTimezone1(loggerStopData.getTimeZone()) + hourTimezone, "yyyy-MM-dd HH:mm:ss");

            //set password
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            // Encryption applies only when the flag is exactly 1. The same device password is
            // passed for both password arguments.
            if (loggerStopData.getPasswordFlag() == 1) {
                writer.setEncryption(ByteUtils.toBytes(loggerStopData.getPassword()),
                        ByteUtils.toBytes(loggerStopData.getPassword()),
                        2068
                        , 1);
            }
            // The page event is registered before open so that it also covers the first page.
            HeaderEvent headerEvent = new HeaderEvent(context, bf.getBaseFont(), file.getName(), logDataList, loggerStopData, currentTime);
            writer.setPageEvent(headerEvent);
            document.open();
            // tpl is a static field on HeaderEvent. It is assigned only after open and is replaced
            // by each export.
            HeaderEvent.tpl = writer.getDirectContent().createTemplate(100, 100);

            // Twelve equal columns. addCell(Paragraph) takes the default cell's current colspan,
            // border and background, so each setColspan must come before its addCell, and every
            // row's colspans must add up to 12.
            Table infoTable = new Table(12);
            infoTable.getDefaultCell().setBorder(0);
            infoTable.getDefaultCell().setBorderWidth(0.8f);
            infoTable.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});

            //summary
            Table summaryTable = new Table(12);
            summaryTable.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            summaryTable.getDefaultCell().setBorder(0);

            Paragraph pg1 = new Paragraph("", new Font(bf.getBaseFont(), 16));
            Cell cell1 = new Cell(pg1);
            cell1.setBorder(0);
            cell1.setBorderWidth(1.0f);
            cell1.setHorizontalAlignment(0);
            cell1.setColspan(10);
            cell1.setRowspan(1);
            summaryTable.addCell(cell1);

            String deviceSerial = loggerStopData.getLoggerSerial();
            String deviceProbe = ConfigProbeTypeUtil.getStrProbeType(context, loggerStopData.getProbeType());
            int deviceSample = loggerStopData.getLoggerCount();
            String timeZone = loggerStopData.getTimeZone();
            String deviceInterval = loggerStopData.getLoggerInterval();
            String unit = loggerStopData.getUnit();


            //first and last sampling time
            String starTime = "--";
            String endTime = "--";

            // With a null or empty list the start and end times stay "--". Otherwise the list is
            // taken to be in time order, with index 0 as the first sample and the last index as
            // the last.
            if (logDataList != null && logDataList.size() > 0) {

                starTime = logDataList.get(0).getLogTime();
                endTime = logDataList.get(logDataList.size() - 1).getLogTime();
                // A time that does not parse escapes as a RuntimeException to the outer catch, so
                // the whole export returns false.
                try {
                    long start = DateUtils.stringToLong(starTime, "yyyy-MM-dd HH:mm:ss", timeZone);
                    long end = DateUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss", timeZone);
                    String durationLog = ConfigStartDelayUtil.getStrDuration(context, (int) (end - start));
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }

            loggerStopData.getMinTemp();
            loggerStopData.getMaxTemp();
            loggerStopData.getAvgTemp();
            loggerStopData.getMktTemp();

            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                loggerStopData.getMinHum();
                loggerStopData.getMaxHum();
                loggerStopData.getAvgHum();
            }

            String humHighAlarm = loggerStopData.getHigh1TempLimit();
            String humHidhDurastion = loggerStopData.getHigh1TempLimitDelay();
            String humLowAlarm = loggerStopData.getLow1TempLimit();
            String humLowDurastion = loggerStopData.getLow1TempLimitDelay();
            // humHigh holds the parsed low temperature limit and humLow the high one. The
            // data-table color checks rely on exactly this pairing: above humLow is red, below
            // humHigh is blue.
            double humHigh = ConfigAlarmLimitUtil.getDoubleAlarmLimit(humLowAlarm, loggerStopData.getUnit());
            double humLow = ConfigAlarmLimitUtil.getDoubleAlarmLimit(humHighAlarm, loggerStopData.getUnit());

            String highHumAlarm = loggerStopData.getHigh1HumLimit();
            String highHumDurastion = loggerStopData.getHigh1HumLimitDelay();
            String lowHumAlarm = loggerStopData.getLow1HumLimit();
            String lowHumDurastion = loggerStopData.getLow1HumLimitDelay();
            // Humidity limits are always parsed with "%RH", whatever the temperature unit.
            double highHumA = ConfigAlarmLimitUtil.getDoubleAlarmLimit(highHumAlarm, "%RH");
            double lowHumA = ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowHumAlarm, "%RH");

            //2ext
            String humExtHighAlarm = "";
            String humExtHidhDurastion = "";
            String humExtLowAlarm = "";
            String humExtLowDurastion = "";

            String highHumExtAlarm = "";
            String highHumExtDurastion = "";
            String lowHumExtAlarm = "";
            String lowHumExtDurastion = "";

            // The channel-2 limits stay 0 unless the probe type is 5. They are only read in the
            // probe type 5 data table.
            double ch2HighTem = 0;
            double ch2LowTem = 0;
            double ch2HighHum = 0;
            double ch2LowHum = 0;
            //temp
            if (loggerStopData.getProbeType() == 5) {
                humExtHighAlarm = loggerStopData.getCh2TempUpperLimit();
                humExtHidhDurastion = loggerStopData.getCh2TempUpperLimitDelay();

                humExtLowAlarm = loggerStopData.getCh2TempLowerLimit();
                humExtLowDurastion = loggerStopData.getCh2TempLowerLimitDelay();

                //hum
                highHumExtAlarm = loggerStopData.getCh2HumUpperLimit();
                highHumExtDurastion = loggerStopData.getCh2HumUpperLimitDelay();

                lowHumExtAlarm = loggerStopData.getCh2HumLowerLimit();
                lowHumExtDurastion = loggerStopData.getCh2HumLowerLimitDelay();

                ch2HighTem = ConfigAlarmLimitUtil.getDoubleAlarmLimit(humExtHighAlarm, loggerStopData.getUnit());
                ch2LowTem = ConfigAlarmLimitUtil.getDoubleAlarmLimit(humExtLowAlarm, loggerStopData.getUnit());

                ch2HighHum = ConfigAlarmLimitUtil.getDoubleAlarmLimit(highHumExtAlarm, "%RH");
                ch2LowHum = ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowHumExtAlarm, "%RH");
            }


            int intHighOS = loggerStopData.getTh1Status();
            int intLowOS = loggerStopData.getTl1Status();
            int intHidhTem = loggerStopData.getHh1Status();
            int intLowTem = loggerStopData.getHl1Status();

            int intCh2HighTem = loggerStopData.getCh2ThStatus();
            int intCh2LowTem = loggerStopData.getCh2TlStatus();
            int intCh2HighHum = loggerStopData.getCh2HhStatus();
            int intCh2LowHum = loggerStopData.getCh2HlStatus();

            Image checkCellImg;
            // The OK icon needs all eight status flags to be 0. The channel-2 flags count even
            // when the probe type is not 5.
            if (intHighOS == 0 && intLowOS == 0 && intHidhTem == 0 && intLowTem == 0 && intCh2HighTem == 0 && intCh2LowTem == 0 && intCh2HighHum == 0 && intCh2LowHum == 0) {
                Bitmap alarmBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is re-encoded as JPEG at quality 100 before it is embedded. JPEG has
                // no alpha channel, so transparency in the drawable is not kept.
                alarmBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                checkCellImg = Image.getInstance(baos.toByteArray());
            } else {
                Bitmap alarmBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                alarmBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                checkCellImg = Image.getInstance(baos.toByteArray());
            }

            // 40 by 40 points fits the three rows that the icon cell spans.
            checkCellImg.scaleAbsolute(40, 40);
            Cell checkCell = new Cell(checkCellImg);
            checkCell.setBorder(0);
            checkCell.setBorderWidth(1.0f);
            checkCell.setHorizontalAlignment(2);
            checkCell.setColspan(2);
            // Rowspan 3 places the icon next to cell1, cell01 and stopCell, the three 10-column
            // cells.
            checkCell.setRowspan(3);
            summaryTable.addCell(checkCell);

            Paragraph pg01 = new Paragraph("", new Font(bf.getBaseFont(), 16));
            Cell cell01 = new Cell(pg01);
            cell01.setBorder(0);
            cell01.setBorderWidth(1.0f);
            cell01.setHorizontalAlignment(0);
            cell01.setColspan(10);
            cell01.setRowspan(1);
            summaryTable.addCell(cell01);


            Paragraph pg = new Paragraph("");
            pg.add(new Chunk(context.getString(R.string.logger_export_title) + "  ", font));
            pg.add(new Chunk(context.getString(R.string.logger_export_time) + currentTime, font1));
            Cell stopCell = new Cell(pg);
            stopCell.setBorder(2);
            stopCell.setPaddingLeft(5f);
            stopCell.setBorderWidth(1.0f);
            stopCell.setHorizontalAlignment(0);
            stopCell.setColspan(10);
            stopCell.setRowspan(1);
            summaryTable.addCell(stopCell);


            //set space
            summaryTable.getDefaultCell().setColspan(12);
            summaryTable.addCell(new Paragraph("", info2_font));


            // Every info section starts with a 1-point spacer row, then a gray header row across
            // all 12 columns.
            infoTable.getDefaultCell().setColspan(12);
            infoTable.addCell(new Paragraph(" ", bodyFontYe));
            infoTable.getDefaultCell().setBorder(0);
            infoTable.getDefaultCell().setHorizontalAlignment(0);
            // Gray stays on the default cell until it is set back to white. Without the reset, the
            // following rows would also be gray.
            infoTable.getDefaultCell().setBackgroundColor(new Color(155, 155, 155));
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_device_information), bold12));

            infoTable.getDefaultCell().setBorder(0);
            infoTable.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
            infoTable.getDefaultCell().setColspan(2);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_device_type), bodyFont));
            infoTable.getDefaultCell().setColspan(4);
            String deviceType = LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty());
            infoTable.addCell(new Paragraph(deviceType, bodyFont));

            infoTable.getDefaultCell().setColspan(2);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_prob_type), bodyFont));
            infoTable.getDefaultCell().setColspan(4);
            infoTable.addCell(new Paragraph(deviceProbe, bodyFont));

            infoTable.getDefaultCell().setColspan(2);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_serial), bodyFont));
            infoTable.getDefaultCell().setColspan(4);
            infoTable.addCell(new Paragraph(deviceSerial, bodyFont));
            infoTable.getDefaultCell().setColspan(2);
            // The blank 2- and 4-column pair completes the row: 2+4+2+4 = 12.
            infoTable.addCell(new Paragraph(" ", bodyFont));
            infoTable.getDefaultCell().setColspan(4);
            infoTable.addCell(new Paragraph(" ", bodyFont));

            infoTable.getDefaultCell().setColspan(12);
            infoTable.addCell(new Paragraph(" ", bodyFontYe));
            infoTable.getDefaultCell().setBackgroundColor(new Color(155, 155, 155));
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_config_information), bold12));

            infoTable.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
            infoTable.getDefaultCell().setColspan(2);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_log_interval), bodyFont));
            infoTable.getDefaultCell().setColspan(4);
            infoTable.addCell(new Paragraph(deviceInterval, bodyFont));

            infoTable.getDefaultCell().setColspan(2);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_time_base), bodyFont));
            infoTable.getDefaultCell().setColspan(4);
            infoTable.addCell(new Paragraph(timeZone, bodyFont));

            infoTable.getDefaultCell().setColspan(12);
            infoTable.addCell(new Paragraph(" ", bodyFontYe));
            // Gray stays set so that the alarm column headings that follow form a gray row. It is
            // reset to white after them.
            infoTable.getDefaultCell().setBackgroundColor(new Color(155, 155, 155));


            //set alarm
            infoTable.getDefaultCell().setColspan(6);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_alarm_zone), bold12));
            infoTable.getDefaultCell().setColspan(3);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_allow_time), bold12));
            infoTable.getDefaultCell().setColspan(3);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_status), bold12));

            infoTable.getDefaultCell().setBorder(0);
            infoTable.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));

            // The prefixes are empty unless the probe type is 5, so single-channel reports show
            // the alarm labels without a channel name.
            String headCh2 = "";
            String headCh1 = "";
            if (loggerStopData.getProbeType() == 5) {
                headCh2 = "CH2: ";
                headCh1 = "CH1: ";
            }

            Font drawlineFont;
            String statusName = "";
            // A non-zero status prints "Alarm" in red for high-limit rows and in blue for
            // low-limit rows. Zero prints "OK" in the normal head font.
            if (intHighOS == 0) {
                drawlineFont = headFont;
                statusName = "OK";
            } else {
                drawlineFont = alarmFont;
                statusName = "Alarm";
            }


            //temp
            infoTable.getDefaultCell().setColspan(6);
            infoTable.addCell(new Paragraph(headCh1 + context.getString(R.string.content_high_temp_alarm_limit) + ":  " + humHighAlarm, drawlineFont));
            infoTable.getDefaultCell().setColspan(3);
            infoTable.addCell(new Paragraph(humHidhDurastion, drawlineFont));
            infoTable.getDefaultCell().setColspan(3);
            infoTable.addCell(new Paragraph(statusName, drawlineFont));

            infoTable.getDefaultCell().setColspan(12);
            infoTable.addCell(new Paragraph(" ", bodyFontYe));


            //low
            if (intLowOS == 0) {
                drawlineFont = headFont;
                statusName = "OK";
            } else {
                drawlineFont = alarmFont1;
                statusName = "Alarm";
            }

            infoTable.getDefaultCell().setColspan(6);
            infoTable.addCell(new Paragraph(headCh1 + context.getString(R.string.content_low_temp_alarm_limit) + ":  " + humLowAlarm, drawlineFont));
            infoTable.getDefaultCell().setColspan(3);
            infoTable.addCell(new Paragraph(humLowDurastion, drawlineFont));
            infoTable.getDefaultCell().setColspan(3);
            infoTable.addCell(new Paragraph(statusName, drawlineFont));

            infoTable.getDefaultCell().setColspan(12);
            infoTable.addCell(new Paragraph(" ", bodyFontYe));

            //hum
            if (intHidhTem == 0) {
                drawlineFont = headFont;
                statusName = "OK";
            } else {
                drawlineFont = alarmFont;
                statusName = "Alarm";
            }

            infoTable.getDefaultCell().setColspan(6);
            infoTable.addCell(new Paragraph(headCh1 + context.getString(R.string.content_high_rh_alarm_limit) + ":  " + highHumAlarm, drawlineFont));
            infoTable.getDefaultCell().setColspan(3);
            infoTable.addCell(new Paragraph(highHumDurastion, drawlineFont));
            infoTable.getDefaultCell().setColspan(3);
            infoTable.addCell(new Paragraph(statusName, drawlineFont));


            infoTable.getDefaultCell().setColspan(12);
            infoTable.addCell(new Paragraph(" ", bodyFontYe));

            if (intLowTem == 0) {
                drawlineFont = headFont;
                statusName = "OK";
            } else {
                drawlineFont = alarmFont1;
                statusName = "Alarm";
            }

            infoTable.getDefaultCell().setColspan(6);
            infoTable.addCell(new Paragraph(headCh1 + context.getString(R.string.content_low_rh_alarm_limit) + ":  " + lowHumAlarm, drawlineFont));
            infoTable.getDefaultCell().setColspan(3);
            infoTable.addCell(new Paragraph(lowHumDurastion, drawlineFont));
            infoTable.getDefaultCell().setColspan(3);
            infoTable.addCell(new Paragraph(statusName, drawlineFont));


            //ch2 alarm
            if (loggerStopData.getProbeType() == 5) {

                infoTable.getDefaultCell().setColspan(12);
                infoTable.addCell(new Paragraph(" ", bodyFontYe));
                //ch2 high temp
                if (intCh2HighTem == 0) {
                    drawlineFont = headFont;
                    statusName = "OK";
                } else {
                    drawlineFont = alarmFont;
                    statusName = "Alarm";
                }

                infoTable.getDefaultCell().setColspan(6);
                infoTable.addCell(new Paragraph(headCh2 + context.getString(R.string.content_high_temp_alarm_limit) + ":  " + humExtHighAlarm, drawlineFont));
                infoTable.getDefaultCell().setColspan(3);
                infoTable.addCell(new Paragraph(humExtHidhDurastion, drawlineFont));
                infoTable.getDefaultCell().setColspan(3);
                infoTable.addCell(new Paragraph(statusName, drawlineFont));


                infoTable.getDefaultCell().setColspan(12);
                infoTable.addCell(new Paragraph(" ", bodyFontYe));
                //ch2 low temp
                if (intCh2LowTem == 0) {
                    drawlineFont = headFont;
                    statusName = "OK";
                } else {
                    drawlineFont = alarmFont1;
                    statusName = "Alarm";
                }

                infoTable.getDefaultCell().setColspan(6);
                infoTable.addCell(new Paragraph(headCh2 + context.getString(R.string.content_low_temp_alarm_limit) + ":  " + humExtLowAlarm, drawlineFont));
                infoTable.getDefaultCell().setColspan(3);
                infoTable.addCell(new Paragraph(humExtLowDurastion, drawlineFont));
                infoTable.getDefaultCell().setColspan(3);
                infoTable.addCell(new Paragraph(statusName, drawlineFont));

                //hum
                infoTable.getDefaultCell().setColspan(12);
                infoTable.addCell(new Paragraph(" ", bodyFontYe));
                if (intCh2HighHum == 0) {
                    drawlineFont = headFont;
                    statusName = "OK";
                } else {
                    drawlineFont = alarmFont;
                    statusName = "Alarm";
                }

                infoTable.getDefaultCell().setColspan(6);
                infoTable.addCell(new Paragraph(headCh2 + context.getString(R.string.content_high_rh_alarm_limit) + ":  " + highHumExtAlarm, drawlineFont));
                infoTable.getDefaultCell().setColspan(3);
                infoTable.addCell(new Paragraph(highHumExtDurastion, drawlineFont));
                infoTable.getDefaultCell().setColspan(3);
                infoTable.addCell(new Paragraph(statusName, drawlineFont));


                infoTable.getDefaultCell().setColspan(12);
                infoTable.addCell(new Paragraph(" ", bodyFontYe));

                if (intCh2LowHum == 0) {
                    drawlineFont = headFont;
                    statusName = "OK";
                } else {
                    drawlineFont = alarmFont1;
                    statusName = "Alarm";
                }

                infoTable.getDefaultCell().setColspan(6);
                infoTable.addCell(new Paragraph(headCh2 + context.getString(R.string.content_low_rh_alarm_limit) + ":  " + lowHumExtAlarm, drawlineFont));
                infoTable.getDefaultCell().setColspan(3);
                infoTable.addCell(new Paragraph(lowHumExtDurastion, drawlineFont));
                infoTable.getDefaultCell().setColspan(3);
                infoTable.addCell(new Paragraph(statusName, drawlineFont));

            }


            infoTable.getDefaultCell().setColspan(12);
            infoTable.addCell(new Paragraph(" ", bodyFontYe));
            infoTable.getDefaultCell().setBackgroundColor(new Color(155, 155, 155));
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_summary), bold12));
            infoTable.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));

            infoTable.getDefaultCell().setColspan(2);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_start_time), bodyFont));
            infoTable.getDefaultCell().setColspan(4);
            infoTable.addCell(new Paragraph(starTime, bodyFont));

            infoTable.getDefaultCell().setColspan(2);
            infoTable.addCell(new Paragraph(context.getString(R.string.nfc_last_sampling_time), bodyFont));
            infoTable.getDefaultCell().setColspan(4);
            infoTable.addCell(new Paragraph(endTime, bodyFont));

            infoTable.getDefaultCell().setColspan(2);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_data_point), bodyFont));
            // The data-point count spans the remaining 10 columns, so 2+10 = 12.
            infoTable.getDefaultCell().setColspan(10);
            infoTable.addCell(new Paragraph("" + deviceSample, bodyFont));


            //data table
            Table dataTable;
            // Probe type 5 switches to the five-column group layout below. All other types use
            // groups of time, temperature and humidity.
            if (loggerStopData.getProbeType() != 5) {
                // six column groups of time, temperature and humidity, 100 rows per page
                dataTable = new Table(18);
                // 18 columns = 6 groups × (time, temperature, humidity). The time column is
                // slightly wider than the two value columns.
                dataTable.setWidths(new int[]{6, 5, 5, 6, 5, 5, 6, 5, 5, 6, 5, 5, 6, 5, 5, 6, 5, 5});
                // Fixed cell height: the header plus 100 rows is 101 × 7.7 = 777.7 points, which
                // fits the 782 points between the margins. This is why each block is 100 rows.
                dataTable.getDefaultCell().setFixedHeight(7.8f);
                dataTable.getDefaultCell().setPadding(0.0f);

                // The header cells cycle by i % 3: 1 is time, 2 is the temperature unit and 0 is
                // %RH. Their borders close the top and bottom of every group and the outer edge of
                // each.
                for (int i = 1; i <= 18; i++) {
                    if (i % 3 == 1) {
                        Cell dataCell = new Cell(new Paragraph(context.getString(R.string.logger_export_logging_time), headFontBlack));
                        dataCell.setPadding(0.5f);
                        dataCell.setHorizontalAlignment(1);
                        dataCell.setFixedHeight(7.7f);
                        dataCell.setBorder(7);
                        dataTable.addCell(dataCell);
                    } else if (i % 3 == 2) {
                        Cell phoneCell = new Cell(new Paragraph(unit, headFontBlack));
                        phoneCell.setPadding(0.5f);
                        phoneCell.setHorizontalAlignment(1);
                        phoneCell.setFixedHeight(7.7f);
                        phoneCell.setBorder(3);
                        dataTable.addCell(phoneCell);
                    } else {
                        Cell phoneCell = new Cell(new Paragraph("%RH", headFontBlack));
                        phoneCell.setPadding(0.5f);
                        phoneCell.setHorizontalAlignment(1);
                        phoneCell.setFixedHeight(7.7f);
                        phoneCell.setBorder(11);
                        dataTable.addCell(phoneCell);
                    }
                }


                // The first 18 cells form the table's header row.
                dataTable.setHeaderRows(1);
                // Each pass fills one block of 600 records, 100 rows × 6 groups. Records run down
                // one group and continue at the top of the next. For example, block i=600, row
                // m=5, group j=3 gives n = 600 + 5 + 200 = 805.
                for (int i = 0; i < logDataList.size(); i = i + 600) {
                    int dataCellResult = logDataList.size();
                    for (int m = 0; m <= 99; m++) {
                        for (int j = 1; j <= 6; j++) {
                            Cell phoneCell;
                            int n = i + m + ((j - 1) * 100);
                            Paragraph paragraph;
                            String strTem = "";


                            // An index past the end of the list gets empty cells, so the last
                            // block still has 100 full rows and closed borders.
                            if (n < logDataList.size()) {

                                DataDetail dataDetail = logDataList.get(n);
                                String date = dataDetail.getLogTime();
                                double temp1 = dataDetail.getTemperature();
                                double hum1 = dataDetail.getHumidity();
                                int mark = dataDetail.getMark();
                                int errorProbe1 = dataDetail.getErrorProbe1();
                                int errorProbe2 = dataDetail.getErrorProbe2();
                                Font humFont;
                                // marked records show the temperature in green, otherwise the first exceeded limit is colored
                                if (mark == 1) {
                                    drawlineFont = headFontGreen;
                                    humFont = headFontBlack;
                                } else if (temp1 > humLow) {
                                    drawlineFont = headFontRed;
                                    humFont = headFontBlack;
                                } else if (temp1 < humHigh) {
                                    drawlineFont = headFontBlue;
                                    humFont = headFontBlack;
                                } else if (hum1 > highHumA) {
                                    drawlineFont = headFontBlack;
                                    humFont = headFontRed;
                                } else if (hum1 < lowHumA) {
                                    drawlineFont = headFontBlack;
                                    humFont = headFontBlue;
                                } else {
                                    drawlineFont = headFontBlack;
                                    humFont = headFontBlack;
                                }

                                //time
                                if (n % 600 == 0) {
                                    // getLogTime must have at least 19 characters in "yyyy-MM-dd
                                    // HH:mm:ss" form. A shorter string throws, and the export
                                    // returns false.
                                    strTem = date.substring(0, 10);
                                } else {

                                    int index0 = n - 1;

                                    if (index0 >= 0) {
                                        String preDate0 = logDataList.get(index0).getLogTime().substring(0, 10);
                                        String preDate1 = logDataList.get(n).getLogTime().substring(0, 10);
                                        if (preDate0.equals(preDate1)) {
                                            // Characters 10 to 19 include the separator after the
                                            // date, so the cell shows " HH:mm:ss".
                                            strTem = date.substring(10, 19);
                                        } else {
                                            // On a change of day the cell shows the date instead
                                            // of the time, so the time of that record is not
                                            // printed.
                                            strTem = date.substring(0, 10);
                                        }
                                    } else {
                                        strTem = date.substring(10, 19);
                                    }
                                }

                                phoneCell = new Cell(new Paragraph(strTem, headFontBlack));
                                phoneCell.setPadding(0.5f);
                                phoneCell.setHorizontalAlignment(2);
                                phoneCell.setFixedHeight(7.7f);
                                // The border values form a pattern: row 0 adds the top edge, row
                                // 99 the bottom, a group's first column the left edge and its last
                                // column the right edge. Each group is framed as one box per
                                // block.
                                if (m == 0) {
                                    phoneCell.setBorder(5);
                                } else if (m == 99) {
                                    phoneCell.setBorder(6);
                                } else {
                                    phoneCell.setBorder(4);
                                }

                                dataTable.addCell(phoneCell);

                                // A positive error count on probe 1 replaces the temperature with
                                // a gray "NC".
                                if (errorProbe1 > 0) {
                                    paragraph = new Paragraph("   NC", headFontGray);
                                } else {
                                    paragraph = new Paragraph("   " + temp1, drawlineFont);
                                }

                                phoneCell = new Cell(paragraph);
                                if (m == 0) {
                                    phoneCell.setBorder(1);
                                } else if (m == 99) {
                                    phoneCell.setBorder(2);
                                } else {
                                    phoneCell.setBorder(0);
                                }
                                phoneCell.setPadding(0.5f);
                                phoneCell.setHorizontalAlignment(1);
                                phoneCell.setFixedHeight(7.7f);
                                dataTable.addCell(phoneCell);

                                // In this layout the humidity cell's "NC" depends on probe 2's
                                // error count.
                                if (errorProbe2 > 0) {
                                    paragraph = new Paragraph("   NC", headFontGray);
                                } else {
                                    paragraph = new Paragraph("   " + hum1, humFont);
                                }
                                phoneCell = new Cell(paragraph);

                                phoneCell.setPadding(0.5f);
                                if (m == 0) {
                                    phoneCell.setBorder(9);
                                } else if (m == 99) {
                                    phoneCell.setBorder(10);
                                } else {
                                    phoneCell.setBorder(8);
                                }
                                phoneCell.setHorizontalAlignment(1);
                                dataTable.addCell(phoneCell);

                            } else {
                                // Three empty cells per missing record keep the 18-column rows
                                // aligned. The k values mirror the border pattern of the filled
                                // cells.
                                for (int k = 0; k < 3; k++) {
                                    phoneCell = new Cell(new Paragraph("", headFontBlack));
                                    phoneCell.setFixedHeight(7.7f);
                                    phoneCell.setPadding(0.5f);
                                    if (m == 0) {
                                        if (k == 0) {
                                            phoneCell.setBorder(5);
                                        } else if (k == 2) {
                                            phoneCell.setBorder(9);
                                        } else {
                                            phoneCell.setBorder(1);
                                        }
                                    } else if (m == 99) {
                                        if (k == 0) {
                                            phoneCell.setBorder(6);
                                        } else if (k == 2) {
                                            phoneCell.setBorder(10);
                                        } else {
                                            phoneCell.setBorder(2);
                                        }
                                    } else {
                                        if (k == 0) {
                                            phoneCell.setBorder(4);
                                        } else if (k == 2) {
                                            phoneCell.setBorder(8);
                                        } else {
                                            phoneCell.setBorder(0);
                                        }
                                    }

                                    dataTable.addCell(phoneCell);
                                }
                            }
                        }

                    }
                }
            } else {
                //DR230: three column groups of time and both channels, 100 rows per page
                dataTable = new Table(15);
                // 15 columns = 3 groups × (time, CH1 temperature, CH1 humidity, CH2 temperature,
                // CH2 humidity).
                dataTable.setWidths(new int[]{8, 6, 6, 6, 6, 8, 6, 6, 6, 6, 8, 6, 6, 6, 6});
                dataTable.getDefaultCell().setFixedHeight(7.8f);
                dataTable.getDefaultCell().setPadding(0.0f);

                for (int i = 1; i <= 15; i++) {
                    if (i % 5 == 1) {
                        Cell dataCell = new Cell(new Paragraph(context.getString(R.string.logger_export_logging_time), headFontBlack));
                        dataCell.setPadding(0.5f);
                        dataCell.setHorizontalAlignment(1);
                        dataCell.setFixedHeight(7.7f);
                        dataCell.setBorder(7);
                        dataTable.addCell(dataCell);
                    } else if (i % 5 == 2) {
                        Cell phoneCell = new Cell(new Paragraph(headCh1 + unit, headFontBlack));
                        phoneCell.setPadding(0.5f);
                        phoneCell.setHorizontalAlignment(1);
                        phoneCell.setFixedHeight(7.7f);
                        phoneCell.setBorder(3);
                        dataTable.addCell(phoneCell);
                    } else if (i % 5 == 3) {
                        Cell phoneCell = new Cell(new Paragraph(headCh1 + "%RH", headFontBlack));
                        phoneCell.setPadding(0.5f);
                        phoneCell.setHorizontalAlignment(1);
                        phoneCell.setFixedHeight(7.7f);
                        phoneCell.setBorder(3);
                        dataTable.addCell(phoneCell);
                    } else if (i % 5 == 4) {
                        Cell phoneCell = new Cell(new Paragraph(headCh2 + unit, headFontBlack));
                        phoneCell.setPadding(0.5f);
                        phoneCell.setHorizontalAlignment(1);
                        phoneCell.setFixedHeight(7.7f);
                        phoneCell.setBorder(3);
                        dataTable.addCell(phoneCell);
                    } else {
                        Cell phoneCell = new Cell(new Paragraph(headCh2 + "%RH", headFontBlack));
                        phoneCell.setPadding(0.5f);
                        phoneCell.setHorizontalAlignment(1);
                        phoneCell.setFixedHeight(7.7f);
                        phoneCell.setBorder(11);
                        dataTable.addCell(phoneCell);
                    }
                }


                dataTable.setHeaderRows(1);
                // Each pass fills one block of 300 records, 100 rows × 3 groups. For example,
                // i=300, m=10, j=2 gives n = 300 + 10 + 100 = 410.
                for (int i = 0; i < logDataList.size(); i = i + 300) {
                    int dataCellResult = logDataList.size();
                    for (int m = 0; m <= 99; m++) {
                        for (int j = 1; j <= 3; j++) {
                            Cell phoneCell;
                            int n = i + m + ((j - 1) * 100);
                            Paragraph paragraph;
                            String strTem = "";

                            if (n < logDataList.size()) {
                                DataDetail dataDetail = logDataList.get(n);
                                String date = dataDetail.getLogTime();
                                double temp1 = dataDetail.getTemperature();
                                double hum1 = dataDetail.getHumidity();
                                double temp2 = dataDetail.getTemperature2();
                                double hum2 = dataDetail.getHumidity2();
                                int errorProbe1 = dataDetail.getErrorProbe1();
                                int errorProbe2 = dataDetail.getErrorProbe2();
                                // Here each of the four values is colored on its own, with strict
                                // comparisons. The mark field is not used in this layout.
                                if (temp1 > humLow) {
                                    drawlineFont = headFontRed;
                                } else if (temp1 < humHigh) {
                                    drawlineFont = headFontBlue;
                                } else {
                                    drawlineFont = headFontBlack;
                                }

                                Font humFont;
                                if (hum1 > highHumA) {
                                    humFont = headFontRed;
                                } else if (hum1 < lowHumA) {
                                    humFont = headFontBlue;
                                } else {
                                    humFont = headFontBlack;
                                }

                                //ch2
                                Font drawlineFont1;
                                // Channel-2 limits come from the probe type 5 block above, so they
                                // are never the default zeros here.
                                if (temp2 > ch2HighTem) {
                                    drawlineFont1 = headFontRed;
                                } else if (temp2 < ch2LowTem) {
                                    drawlineFont1 = headFontBlue;
                                } else {
                                    drawlineFont1 = headFontBlack;
                                }

                                Font drawlineFont2;
                                if (hum2 > ch2HighHum) {
                                    drawlineFont2 = headFontRed;
                                } else if (hum2 < ch2LowHum) {
                                    drawlineFont2 = headFontBlue;
                                } else {
                                    drawlineFont2 = headFontBlack;
                                }


                                //time
                                if (n % 300 == 0) {
                                    // The same date rule as the six-group layout, with blocks of
                                    // 300 records.
                                    strTem = date.substring(0, 10);
                                } else {

                                    int index0 = n - 1;

                                    if (index0 >= 0) {
                                        String preDate0 = logDataList.get(index0).getLogTime().substring(0, 10);
                                        String preDate1 = logDataList.get(n).getLogTime().substring(0, 10);
                                        if (preDate0.equals(preDate1)) {
                                            strTem = date.substring(10, 19);
                                        } else {
                                            strTem = date.substring(0, 10);
                                        }
                                    } else {
                                        strTem = date.substring(10, 19);
                                    }
                                }

                                phoneCell = new Cell(new Paragraph(strTem, headFontBlack));
                                phoneCell.setPadding(0.5f);
                                phoneCell.setHorizontalAlignment(2);
                                phoneCell.setFixedHeight(7.7f);
                                if (m == 0) {
                                    phoneCell.setBorder(5);
                                } else if (m == 99) {
                                    phoneCell.setBorder(6);
                                } else {
                                    phoneCell.setBorder(4);
                                }

                                dataTable.addCell(phoneCell);

                                if (errorProbe1 > 0) {
                                    paragraph = new Paragraph("   NC", headFontGray);
                                } else {
                                    paragraph = new Paragraph("   " + temp1, drawlineFont);
                                }

                                phoneCell = new Cell(paragraph);
                                if (m == 0) {
                                    phoneCell.setBorder(1);
                                } else if (m == 99) {
                                    phoneCell.setBorder(2);
                                } else {
                                    phoneCell.setBorder(0);
                                }
                                phoneCell.setPadding(0.5f);
                                phoneCell.setHorizontalAlignment(1);
                                phoneCell.setFixedHeight(7.7f);
                                dataTable.addCell(phoneCell);

                                // Both CH1 values follow probe 1's error count, and both CH2
                                // values follow probe 2's.
                                if (errorProbe1 > 0) {
                                    paragraph = new Paragraph("   NC", headFontGray);
                                } else {
                                    paragraph = new Paragraph("   " + hum1, humFont);
                                }
                                phoneCell = new Cell(paragraph);

                                if (m == 0) {
                                    phoneCell.setBorder(1);
                                } else if (m == 99) {
                                    phoneCell.setBorder(2);
                                } else {
                                    phoneCell.setBorder(0);
                                }
                                phoneCell.setPadding(0.5f);
                                phoneCell.setHorizontalAlignment(1);
                                phoneCell.setFixedHeight(7.7f);
                                dataTable.addCell(phoneCell);

                                if (errorProbe2 > 0) {
                                    paragraph = new Paragraph("   NC", headFontGray);
                                } else {
                                    paragraph = new Paragraph("   " + temp2, drawlineFont1);
                                }

                                phoneCell = new Cell(paragraph);
                                if (m == 0) {
                                    phoneCell.setBorder(1);
                                } else if (m == 99) {
                                    phoneCell.setBorder(2);
                                } else {
                                    phoneCell.setBorder(0);
                                }
                                phoneCell.setPadding(0.5f);
                                phoneCell.setHorizontalAlignment(1);
                                phoneCell.setFixedHeight(7.7f);
                                dataTable.addCell(phoneCell);

                                if (errorProbe2 > 0) {
                                    paragraph = new Paragraph("   NC", headFontGray);
                                } else {
                                    paragraph = new Paragraph("   " + hum2, drawlineFont2);
                                }

                                phoneCell = new Cell(paragraph);
                                phoneCell.setPadding(0.5f);
                                if (m == 0) {
                                    phoneCell.setBorder(9);
                                } else if (m == 99) {
                                    phoneCell.setBorder(10);
                                } else {
                                    phoneCell.setBorder(8);
                                }
                                phoneCell.setHorizontalAlignment(1);
                                dataTable.addCell(phoneCell);

                            } else {
                                // Five empty cells per missing record, with k == 4 as the group's
                                // right edge.
                                for (int k = 0; k < 5; k++) {
                                    phoneCell = new Cell(new Paragraph("", headFontBlack));
                                    phoneCell.setFixedHeight(7.7f);
                                    phoneCell.setPadding(0.5f);
                                    if (m == 0) {
                                        if (k == 0) {
                                            phoneCell.setBorder(5);
                                        } else if (k == 4) {
                                            phoneCell.setBorder(9);
                                        } else {
                                            phoneCell.setBorder(1);
                                        }
                                    } else if (m == 99) {
                                        if (k == 0) {
                                            phoneCell.setBorder(6);
                                        } else if (k == 4) {
                                            phoneCell.setBorder(10);
                                        } else {
                                            phoneCell.setBorder(2);
                                        }
                                    } else {
                                        if (k == 0) {
                                            phoneCell.setBorder(4);
                                        } else if (k == 4) {
                                            phoneCell.setBorder(8);
                                        } else {
                                            phoneCell.setBorder(0);
                                        }
                                    }

                                    dataTable.addCell(phoneCell);
                                }
                            }
                        }
                    }
                }
            }

            // The summary and info tables go on the first page, followed by the charts. The data
            // table starts on the next page.
            document.add(summaryTable);
            document.add(infoTable);


            // Chart positions are absolute PDF coordinates in points, measured from the
            // bottom-left corner of the page.
            if (loggerStopData.getProbeType() == 5) {

                if (temImage != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(temImage));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    Image img = Image.getInstance(baos.toByteArray());
                    // The top chart spans y 280 to 510 and the lower one y 40 to 270, leaving a
                    // 10-point gap.
                    img.scaleAbsolute(500, 230);
                    img.setAbsolutePosition(50, 280);
                    document.add(img);
                }

                if (humImage != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(humImage));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    Image img = Image.getInstance(baos.toByteArray());
                    img.scaleAbsolute(500, 230);
                    img.setAbsolutePosition(50, 40);
                    document.add(img);
                }
            } else {
                if (image != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(image));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    Image img = Image.getInstance(baos.toByteArray());
                    // The single chart is 400 points tall, from y 40 to 440.
                    img.scaleAbsolute(500, 400);
                    img.setAbsolutePosition(50, 40);
                    document.add(img);
                }
            }


            // The page break means the data table always starts on a fresh page, after the charts.
            document.newPage();
            document.add(dataTable);
            // close writes the file's remaining content. true is returned only once that succeeds.
            document.close();
            return true;
        } catch (Exception e) {
            // Only the exception text is logged. Callers see only false.
            AppLogger.e("ExportPDFUtil", e.toString());
            return false;
        }
    }

}
