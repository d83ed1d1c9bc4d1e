package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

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

import unnamed.Chunk;
import unnamed.ByteUtils;
import unnamed.BaseColor;
import unnamed.Document;
import unnamed.Font;
import unnamed.FontFactory;
import unnamed.Image;
import unnamed.PageSize;
import unnamed.Paragraph;
import unnamed.PdfPCell;
import unnamed.PdfPTable;
import unnamed.PdfWriter;

/**
 * Writes one PDF report for a stopped logger into `file`, built from `loggerStopData`, the records
 * in `logDataList` and the optional chart bitmap in `image`. All of these fields and `context` are
 * read directly, so they must be set before a create method is called.
 */
public class ExportPDFUtil {
    private Context context;
    private File file;
    private LoggerStopData loggerStopData;
    private List<DataDetail> logDataList;
    private File image;

    /**
     * Page one holds a header band, the device, trip, configuration, alarm and summary tables, and
     * the chart if there is one. The record table starts on a new page. Any exception is logged
     * and the method returns false. It returns true only after doc.close() has run.
     */
    public boolean createPDFGSP6Pro() {
        try {
            Document doc = new Document(PageSize.A4, 5, 5, 30, 30);
            Font yahei = FontFactory.getFont(context.getResources().getString(R.raw.yahei), "Identity-H", true);
            Font HeaderFont = new Font(yahei.getBaseFont(), 6, 0, new BaseColor(255, 0, 0));
            Font RedFont = new Font(yahei.getBaseFont(), 6, 0, new BaseColor(0, 0, 255));
            Font BlackFont = new Font(yahei.getBaseFont(), 6);
            Font DataRedFont = new Font(yahei.getBaseFont(), 4.5f, 0, new BaseColor(255, 0, 0));
            Font DataBlueFont = new Font(yahei.getBaseFont(), 4.5f, 0, new BaseColor(0, 0, 255));
            Font DataGreenFont = new Font(yahei.getBaseFont(), 4.5f, 0, new BaseColor(34, 139, 34));
            Font DataBlackFont = new Font(yahei.getBaseFont(), 4.5f);
            Font DataGrayFont = new Font(yahei.getBaseFont(), 4.5f, 0, new BaseColor(155, 155, 155));
            Font TableParagraphFont = new Font(yahei.getBaseFont(), 7);
            Font TableParagraphGreenFont = new Font(yahei.getBaseFont(), 7, 0, new BaseColor(34, 139, 34));
            Font TableSmallParagraphFont = new Font(yahei.getBaseFont(), 10);
            Font TableSmall5ParagraphFont = new Font(yahei.getBaseFont(), 1);
            Font NormalParagraphFont = new Font(yahei.getBaseFont(), 20, 3);
            Font BlankParagraphFont = new Font(yahei.getBaseFont(), 10);
            Font TableSmallParagraphBlueFont = new Font(yahei.getBaseFont(), 26, 0, new BaseColor(0, 0, 255));
            Font TableSmall10ParagraphBlueFont = new Font(yahei.getBaseFont(), 10, 0, new BaseColor(0, 0, 255));
            String Timezone = loggerStopData.getTimeZone();
            int cn = ConfigTimeZoneUtil.getIntTimezoneEnd(Timezone);
            int cn1 = ConfigTimeZoneUtil.getIntTimezone1(Timezone);


            // The cast binds before the division, so the minute part becomes a fraction of an
            // hour: cn1 = 8 and cn = 30 give an offset of 8.5.
            String exportDate = DateUtils.getCurrentTimeGMT((float) cn1 + (float) cn / 60, "yyyy-MM-dd HH:mm:ss");
            // The writer is created and configured before doc.open() below, so encryption and the
            // page event apply from the first page.
            PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(file));
            // The same password bytes are passed as both password arguments.
            if (loggerStopData.getPasswordFlag() == 1) {
                writer.setEncryption(ByteUtils.toBytes(loggerStopData.getPassword()), ByteUtils.toBytes(loggerStopData.getPassword()), 2068, 1);
            }

            // The page event gets the export time computed above, so the page decoration and the
            // title cell show the same timestamp.
            HeaderEvent footer = new HeaderEvent(context, yahei.getBaseFont(), file.getName(), logDataList, loggerStopData, exportDate);
            writer.setPageEvent(footer);
            doc.open();
            // This is assigned only after doc.open() has run, because it is taken from the
            // writer's direct content.
            HeaderEvent.tpl = writer.getDirectContent().createTemplate(100, 100);

            // The info table uses 12 equal columns. Every row added below must fill them, either
            // as label 2 + value 4 + label 2 + value 4, as 6 + 6, or as one full-width cell of 12.
            PdfPTable tableinfo = new PdfPTable(12);
            tableinfo.getDefaultCell().setBorder(0);
            tableinfo.getDefaultCell().setBorderWidth(0.8f);

            tableinfo.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});

            // This header band is also 12 columns wide. The status icon takes the right 2 columns
            // over three rows, so the three text cells beside it each span 10.
            PdfPTable table = new PdfPTable(12);
            table.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            table.getDefaultCell().setBorder(0);

            // `length` is the number of cells per column group in the record table: time plus one
            // value, or time plus two values for multi-probe loggers. Six groups give 12 or 18
            // columns. Both width sets add up to 96: 6+5+5 repeated six times, or 9+7 repeated six
            // times.
            int mDeviceProbeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
            PdfPTable tableData;
            int length;
            if (mDeviceProbeNum > 1) {
                tableData = new PdfPTable(18);
                tableData.setWidths(new int[]{6, 5, 5, 6, 5, 5, 6, 5, 5, 6, 5, 5, 6, 5, 5, 6, 5, 5});
                length = 3;
            } else {
                tableData = new PdfPTable(12);
                tableData.setWidths(new int[]{9, 7, 9, 7, 9, 7, 9, 7, 9, 7, 9, 7});
                length = 2;
            }

            Paragraph BlankParagraph = new Paragraph("", new Font(yahei.getBaseFont(), 16));
            PdfPCell BlankParagraphCell = new PdfPCell(BlankParagraph);
            BlankParagraphCell.setBorder(0);
            BlankParagraphCell.setBorderWidth(1);
            BlankParagraphCell.setHorizontalAlignment(0);
            BlankParagraphCell.setColspan(10);
            BlankParagraphCell.setRowspan(1);
            table.addCell(BlankParagraphCell);

            String mMac = loggerStopData.getMac();

            String LoggerName = loggerStopData.getLoggerName();

            String LoggerSerial = loggerStopData.getLoggerSerial();

            String LoggerProbe = ConfigProbeTypeUtil.getStrProbeTypeGSP6Pro(context, loggerStopData.getProbeType());

            int LoggerCount = loggerStopData.getLoggerCount();

            int mStartType = loggerStopData.getStartType();

            String mStartDelayTime = loggerStopData.getStartDelay();

            // The device's "no delay" text is replaced with the export's wording for the same
            // thing. Any other delay text is shown unchanged.
            if (mStartDelayTime.equals(context.getResources().getString(R.string.logger_start_no_delay))) {
                mStartDelayTime = context.getResources().getString(R.string.logger_start_delay_no);
            }

            String mStopType = loggerStopData.getStopTypeSet();

            // Only a single trailing "+" is stripped, so "A+" becomes "A". A "+" anywhere else
            // stays.
            if (!TextUtils.isEmpty(mStopType) && mStopType.contains("+")) {
                String str1 = mStopType.substring(mStopType.length() - 1, mStopType.length());
                if (str1.equals("+")) {
                    mStopType = mStopType.substring(0, mStopType.length() - 1);
                }
            }
            int realStopType = loggerStopData.getStopType();
            String mlastLog = "";

            // Stop type codes outside 0–5 leave mlastLog empty. The stop-time cell then shows only
            // the time.
            switch (realStopType) {
                case 0:
                    mlastLog = context.getResources().getString(R.string.logger_stop_manual);
                    break;
                case 1:
                    mlastLog = context.getResources().getString(R.string.logger_stop_max_capacity);
                    break;
                case 2:
                    mlastLog = context.getResources().getString(R.string.logger_stop_timing);
                    break;
                case 3:
                    mlastLog = context.getResources().getString(R.string.logger_stop_temporary);
                    break;
                case 4:
                    mlastLog = context.getResources().getString(R.string.logger_stop_software);
                    break;
                case 5:
                    mlastLog = context.getResources().getString(R.string.logger_stop_low_voltage);
                    break;

            }

            String mTimeZone = loggerStopData.getTimeZone();

            String mLogInterval = loggerStopData.getLoggerInterval();

            String mLogCycle;
            if (loggerStopData.isLogCycle()) {
                mLogCycle = context.getResources().getString(R.string.logger_export_cycle_enable);
            } else {
                mLogCycle = context.getResources().getString(R.string.logger_export_cycle_disable);
            }

            String mLogMutiSwitch;
            if (loggerStopData.isLogMulSw()) {
                mLogMutiSwitch = context.getResources().getString(R.string.logger_export_cycle_enable);
            } else {
                mLogMutiSwitch = context.getResources().getString(R.string.logger_export_cycle_disable);
            }

            String mAlarmType = loggerStopData.getAlarmType();

            String mUnit = loggerStopData.getUnit();

            String FirstLogData = "";
            String EndLogData = "";
            String logtime = "";

            // The first and last log times bound the elapsed time. With no records, the three
            // fields show "--" and the record table holds only its header row.
            if (logDataList != null && logDataList.size() > 0) {
                FirstLogData = logDataList.get(0).getLogTime();
                EndLogData = logDataList.get(logDataList.size() - 1).getLogTime();
                // A ParseException is rethrown unchecked. The outer catch still turns it into a
                // false return.
                try {
                    long telapsedTimeStart = DateUtils.stringToLong(FirstLogData, "yyyy-MM-dd HH:mm:ss", mTimeZone);
                    long teatplsedTimedEnd = DateUtils.stringToLong(EndLogData, "yyyy-MM-dd HH:mm:ss", mTimeZone);
                    long teplasedtime = teatplsedTimedEnd - telapsedTimeStart;
                    logtime = ConfigStartDelayUtil.getStrDuration(context, (int) (teplasedtime));
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            } else {
                logtime = "--";
                EndLogData = "--";
                FirstLogData = "--";
            }
            String minT;
            String maxT;
            String avegT;
            String marketTemp;

            minT = loggerStopData.getMinTemp();
            maxT = loggerStopData.getMaxTemp();
            avegT = loggerStopData.getAvgTemp();
            marketTemp = loggerStopData.getMktTemp();
            String minTUnit = "";
            String maxTUnit = "";
            String avegTUnit = "";
            String marketTempUnit = "";
            // For multi-probe loggers, the second channel's min, max and average are appended
            // after a slash at display time, for example "25.1" + "/60.2". MKT gets its second
            // value here instead, and only when the probe is not a humidity probe.
            mDeviceProbeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
            if (mDeviceProbeNum > 1) {
                minTUnit = "/" + loggerStopData.getMinHum();
                maxTUnit = "/" + loggerStopData.getMaxHum();
                avegTUnit = "/" + loggerStopData.getAvgHum();
                if (!LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    marketTempUnit = "/" + loggerStopData.getMktTemp2();
                    marketTemp = marketTemp + marketTempUnit;
                }
            }

            String TLimitsLow2 = loggerStopData.getLow2TempLimit();
            String TLimitsLow1 = loggerStopData.getLow1TempLimit();
            String TLimitsHigh1 = loggerStopData.getHigh1TempLimit();
            String TLimitsHigh2 = loggerStopData.getHigh2TempLimit();
            String TLimitsHigh3 = loggerStopData.getHigh3TempLimit();
            double mTitudeTemperatureLow1;
            double mTitudeTemperatureHigh1;
            if (TLimitsLow1.contains("--")) {
                mTitudeTemperatureLow1 = -400;
            } else {
                mTitudeTemperatureLow1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(TLimitsLow1, loggerStopData.getUnit());
            }

            if (TLimitsHigh1.contains("--")) {
                mTitudeTemperatureHigh1 = 400;
            } else {
                mTitudeTemperatureHigh1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(TLimitsHigh1, loggerStopData.getUnit());
            }
            Image image_alarm;
            String HLimitsLow1 = loggerStopData.getLow1HumLimit();
            String HLimitsHigh1 = loggerStopData.getHigh1HumLimit();
            double mTitudeHumidityLow1;
            double mTitudeHumidityHight1;
            if (HLimitsLow1.contains("--")) {
                mTitudeHumidityLow1 = -400;
            } else {
                // Humidity probes parse their limits as %RH. Other second channels parse with the
                // logger's own unit.
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    mTitudeHumidityLow1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(HLimitsLow1, "%RH");
                } else {
                    mTitudeHumidityLow1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(HLimitsLow1, loggerStopData.getUnit());
                }
            }

            if (HLimitsHigh1.contains("--")) {
                mTitudeHumidityHight1 = 400;
            } else {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    mTitudeHumidityHight1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(HLimitsHigh1, "%RH");
                } else {
                    mTitudeHumidityHight1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(HLimitsHigh1, loggerStopData.getUnit());
                }
            }

            int th1Status = loggerStopData.getTh1Status();
            int tl1Status = loggerStopData.getTl1Status();
            int hh1Status = loggerStopData.getHh1Status();
            int hl1Status = loggerStopData.getHl1Status();
            

            // The OK icon is used only when all four first-level alarm statuses are 0. Any
            // non-zero status selects the alarm icon. The bitmap is re-encoded as JPEG bytes,
            // because Image.getInstance is given a byte array.
            if (th1Status == 0 && tl1Status == 0 && hh1Status == 0 && hl1Status == 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] bmpByte = bos.toByteArray();
                image_alarm = Image.getInstance(bmpByte);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] bmpByte = bos.toByteArray();
                image_alarm = Image.getInstance(bmpByte);
            }

            // These 40×40 points sit right-aligned in the 2-column, 3-row cell. The rowspan must
            // match the three 10-column rows added around it.
            image_alarm.scaleAbsolute(40, 40);
            PdfPCell BlankParagraphCell1 = new PdfPCell(image_alarm);
            BlankParagraphCell1.setBorder(0);
            BlankParagraphCell1.setBorderWidth(1);
            BlankParagraphCell1.setHorizontalAlignment(2);
            BlankParagraphCell1.setColspan(2);
            BlankParagraphCell1.setRowspan(3);
            table.addCell(BlankParagraphCell1);

            Paragraph BlankParagraph1 = new Paragraph("", new Font(yahei.getBaseFont(), 16));
            PdfPCell BlankParagraphCell2 = new PdfPCell(BlankParagraph1);
            BlankParagraphCell2.setBorder(0);
            BlankParagraphCell2.setBorderWidth(1);
            BlankParagraphCell2.setHorizontalAlignment(0);
            BlankParagraphCell2.setColspan(10);
            BlankParagraphCell2.setRowspan(1);
            table.addCell(BlankParagraphCell2);


            Paragraph Paragraph21 = new Paragraph("");

            Chunk ConfigParagraphSmallBlueChunk1 = new Chunk(context.getResources().getString(R.string.logger_export_title) + "  ", TableSmallParagraphBlueFont);
            Chunk ConfigParagraphSmall10BlueChunk1 = new Chunk(context.getResources().getString(R.string.logger_export_time) + exportDate, TableSmall10ParagraphBlueFont);
            Paragraph21.add(ConfigParagraphSmallBlueChunk1);
            Paragraph21.add(ConfigParagraphSmall10BlueChunk1);
            PdfPCell BlankParagraphCell3 = new PdfPCell(Paragraph21);
            BlankParagraphCell3.setBorder(2);
            // This call is kept in the same order as the other settings for this cell.
            BlankParagraphCell3.E0(5);
            BlankParagraphCell3.setBorderWidth(1);
            BlankParagraphCell3.setHorizontalAlignment(0);
            BlankParagraphCell3.setColspan(10);
            BlankParagraphCell3.setRowspan(1);
            table.addCell(BlankParagraphCell3);

            // The empty full-width cell closes the header band. The default colspan must be set
            // before addCell, because a Paragraph added this way takes the default cell's
            // settings.
            table.getDefaultCell().setColspan(12);
            Paragraph Paragraph3 = new Paragraph("", TableSmallParagraphFont);
            table.addCell(Paragraph3);


            // Each section opens with a 1-point spacer row. Then comes a gray full-width title
            // row, and the background is set back to white before the section's data rows.
            tableinfo.getDefaultCell().setColspan(12);
            Paragraph seperator = new Paragraph(" ", TableSmall5ParagraphFont);
            tableinfo.addCell(seperator);
            tableinfo.getDefaultCell().setBorder(0);
            tableinfo.getDefaultCell().setHorizontalAlignment(0);
            tableinfo.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));

            Paragraph par0 = new Paragraph(context.getResources().getString(R.string.logger_device_information), TableSmallParagraphFont);
            tableinfo.addCell(par0);

            tableinfo.getDefaultCell().setBorder(0);
            tableinfo.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));


            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par1 = new Paragraph(context.getResources().getString(R.string.logger_device_name), TableParagraphFont);
            tableinfo.addCell(par1);

            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par2 = new Paragraph(LoggerName, TableParagraphFont);
            tableinfo.addCell(par2);

            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par3 = new Paragraph(context.getResources().getString(R.string.logger_prob_type), TableParagraphFont);
            tableinfo.addCell(par3);
            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par4 = new Paragraph(LoggerProbe, TableParagraphFont);
            tableinfo.addCell(par4);

            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par5 = new Paragraph(context.getResources().getString(R.string.logger_export_serial), TableParagraphFont);
            tableinfo.addCell(par5);

            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par6 = new Paragraph(LoggerSerial, TableParagraphFont);
            tableinfo.addCell(par6);

            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par51 = new Paragraph(context.getResources().getString(R.string.logger_device_type), TableParagraphFont);
            tableinfo.addCell(par51);

            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par61 = new Paragraph(LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty()), TableParagraphFont);
            tableinfo.addCell(par61);


            tableinfo.getDefaultCell().setColspan(12);
            Paragraph seperator11 = new Paragraph(" ", TableSmall5ParagraphFont);
            tableinfo.addCell(seperator11);
            tableinfo.getDefaultCell().setBorder(0);
            tableinfo.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));

            Paragraph par11 = new Paragraph(context.getResources().getString(R.string.logger_export_trip_information), TableSmallParagraphFont);
            tableinfo.addCell(par11);


            tableinfo.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            Paragraph par12 = new Paragraph(context.getResources().getString(R.string.logger_export_trip_id) + "  " + loggerStopData.getTripId(), TableParagraphFont);
            tableinfo.addCell(par12);

            Paragraph par13 = new Paragraph(context.getResources().getString(R.string.logger_export_trip_description) + "  " + loggerStopData.getTripInformation(), TableParagraphFont);
            tableinfo.addCell(par13);


            tableinfo.getDefaultCell().setColspan(12);
            Paragraph seperator14 = new Paragraph(" ", TableSmall5ParagraphFont);
            tableinfo.addCell(seperator14);
            tableinfo.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            Paragraph par2_0 = new Paragraph(context.getResources().getString(R.string.logger_config_information), TableSmallParagraphFont);
            tableinfo.addCell(par2_0);

            tableinfo.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par2_1 = new Paragraph(context.getResources().getString(R.string.logger_export_start_mode), TableParagraphFont);
            tableinfo.addCell(par2_1);

            tableinfo.getDefaultCell().setColspan(4);
            // Start type 0 and 1 have their own labels. Every other value falls through to the
            // third label.
            if (mStartType == 0) {
                Paragraph par2_2 = new Paragraph(context.getResources().getString(R.string.dialog_logger_item_1), TableParagraphFont);
                tableinfo.addCell(par2_2);
            } else if (mStartType == 1) {
                Paragraph par2_2 = new Paragraph(context.getResources().getString(R.string.content_button_press), TableParagraphFont);
                tableinfo.addCell(par2_2);
            } else {
                Paragraph par2_2 = new Paragraph(context.getResources().getString(R.string.dialog_logger_item_2), TableParagraphFont);
                tableinfo.addCell(par2_2);
            }


            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par2_3 = new Paragraph(context.getResources().getString(R.string.logger_export_log_interval), TableParagraphFont);
            tableinfo.addCell(par2_3);
            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par2_5 = new Paragraph(mLogInterval, TableParagraphFont);
            tableinfo.addCell(par2_5);

            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par2_6 = new Paragraph(context.getResources().getString(R.string.logger_export_start_delay), TableParagraphFont);
            tableinfo.addCell(par2_6);
            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par2_7 = new Paragraph(mStartDelayTime, TableParagraphFont);
            tableinfo.addCell(par2_7);

            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par2_8 = new Paragraph(context.getResources().getString(R.string.logger_export_cycle_switch), TableParagraphFont);
            tableinfo.addCell(par2_8);

            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par2_9 = new Paragraph(mLogCycle, TableParagraphFont);
            tableinfo.addCell(par2_9);

            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par2_10 = new Paragraph(context.getResources().getString(R.string.logger_export_time_base), TableParagraphFont);
            tableinfo.addCell(par2_10);
            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par2_11 = new Paragraph(mTimeZone, TableParagraphFont);
            tableinfo.addCell(par2_11);

            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par2_12 = new Paragraph(context.getResources().getString(R.string.logger_export_stop_mode), TableParagraphFont);
            tableinfo.addCell(par2_12);
            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par2_13 = new Paragraph(mStopType, TableParagraphFont);
            tableinfo.addCell(par2_13);

            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par2_14 = new Paragraph(context.getResources().getString(R.string.logger_config_mul_sw) + ":", TableParagraphFont);
            tableinfo.addCell(par2_14);
            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par2_15 = new Paragraph(mLogMutiSwitch, TableParagraphFont);
            tableinfo.addCell(par2_15);
            // The OK/Alarm status row is added only for this exact logger type string.
            boolean mDeviceFeature = "0xD00B".equals(loggerStopData.getLoggerType());

            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par2_16 = new Paragraph(context.getResources().getString(R.string.max_min_type) + ":", TableParagraphFont);
            tableinfo.addCell(par2_16);
            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par2_17 = new Paragraph(loggerStopData.getMinMaxType(), TableParagraphFont);
            tableinfo.addCell(par2_17);


            tableinfo.getDefaultCell().setColspan(12);
            Paragraph seperator2 = new Paragraph(" ", TableSmall5ParagraphFont);
            tableinfo.addCell(seperator2);
            tableinfo.getDefaultCell().setBorder(0);
            tableinfo.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            Paragraph par3_0 = new Paragraph(context.getResources().getString(R.string.logger_export_alarm_zone), TableSmallParagraphFont);
            tableinfo.addCell(par3_0);

            tableinfo.getDefaultCell().setBorder(0);
            tableinfo.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            // The range is shown as "low - high" only when both limits are set. Otherwise a single
            // "--" is shown.
            String TLow = TLimitsLow1 + " - " + TLimitsHigh1;
            if (TLimitsLow1.contains("--") || TLimitsHigh1.contains("--")) {
                TLow = "--";
            }

            tableinfo.getDefaultCell().setColspan(6);
            Paragraph par3_1 = new Paragraph(context.getResources().getString(R.string.logger_export_temp_range), TableParagraphFont);
            tableinfo.addCell(par3_1);

            tableinfo.getDefaultCell().setColspan(6);
            Paragraph par3_2 = new Paragraph(TLow, TableParagraphFont);
            tableinfo.addCell(par3_2);
            mDeviceProbeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
            // The humidity range row exists only for multi-probe loggers, so the alarm section has
            // one to three 6+6 rows.
            if (mDeviceProbeNum > 1) {
                String HLimit;
                if (HLimitsLow1.contains("--") || HLimitsHigh1.contains("--")) {
                    HLimit = "--";
                } else
                    HLimit = HLimitsLow1 + " - " + HLimitsHigh1;


                tableinfo.getDefaultCell().setColspan(6);
                Paragraph par3_3 = new Paragraph(context.getResources().getString(R.string.logger_export_hum_range), TableParagraphFont);
                tableinfo.addCell(par3_3);

                tableinfo.getDefaultCell().setColspan(6);
                Paragraph par3_4 = new Paragraph(HLimit, TableParagraphFont);
                tableinfo.addCell(par3_4);
            }
            if (mDeviceFeature) {
                String ThLow = "OK";
                // This uses the same all-four-zero rule as the icon choice above, so the text and
                // the icon always agree.
                if (!(th1Status == 0 && tl1Status == 0 && hh1Status == 0 && hl1Status == 0)) {
                    ThLow = "Alarm";
                }
                tableinfo.getDefaultCell().setColspan(6);
                Paragraph par3_5 = new Paragraph(context.getResources().getString(R.string.logger_export_status), TableParagraphFont);
                tableinfo.addCell(par3_5);

                tableinfo.getDefaultCell().setColspan(6);
                Paragraph par3_6 = new Paragraph(ThLow, TableParagraphFont);
                tableinfo.addCell(par3_6);
            }

            tableinfo.getDefaultCell().setColspan(12);
            Paragraph seperator3 = new Paragraph(" ", TableSmall5ParagraphFont);
            tableinfo.addCell(seperator3);
            tableinfo.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            Paragraph par4_0 = new Paragraph(context.getResources().getString(R.string.logger_export_summary), TableSmallParagraphFont);
            tableinfo.addCell(par4_0);

            tableinfo.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par4_1 = new Paragraph(context.getResources().getString(R.string.logger_export_highest), TableParagraphFont);
            tableinfo.addCell(par4_1);

            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par4_2 = new Paragraph(maxT + maxTUnit, TableParagraphFont);
            tableinfo.addCell(par4_2);

            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par4_3 = new Paragraph(context.getResources().getString(R.string.logger_export_start_time), TableParagraphFont);
            tableinfo.addCell(par4_3);

            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par4_4 = new Paragraph(FirstLogData, TableParagraphFont);
            tableinfo.addCell(par4_4);

            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par4_5 = new Paragraph(context.getResources().getString(R.string.logger_export_lowest), TableParagraphFont);
            tableinfo.addCell(par4_5);
            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par4_6 = new Paragraph(minT + minTUnit, TableParagraphFont);
            tableinfo.addCell(par4_6);
            tableinfo.getDefaultCell().setColspan(2);
            // Only work status 9 labels the last time as a stop time and appends the stop reason.
            // Any other status labels it as the last recorded time.
            if (loggerStopData.getWorkStatus() == 9) {
                Paragraph par4_7 = new Paragraph(context.getResources().getString(R.string.logger_export_stop_time), TableParagraphFont);
                tableinfo.addCell(par4_7);
                tableinfo.getDefaultCell().setColspan(4);
                Paragraph par4_8 = new Paragraph(EndLogData + mlastLog, TableParagraphFont);
                tableinfo.addCell(par4_8);
            } else {
                Paragraph par4_7 = new Paragraph(context.getResources().getString(R.string.last_data_record_time), TableParagraphFont);
                tableinfo.addCell(par4_7);
                tableinfo.getDefaultCell().setColspan(4);
                Paragraph par4_8 = new Paragraph(EndLogData, TableParagraphFont);
                tableinfo.addCell(par4_8);
            }
            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par4_9 = new Paragraph(context.getResources().getString(R.string.logger_export_average), TableParagraphFont);
            tableinfo.addCell(par4_9);
            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par4_10 = new Paragraph(avegT + avegTUnit, TableParagraphFont);
            tableinfo.addCell(par4_10);
            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par4_11 = new Paragraph(context.getResources().getString(R.string.logger_export_elapsed_time), TableParagraphFont);
            tableinfo.addCell(par4_11);
            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par4_12 = new Paragraph(logtime, TableParagraphFont);
            tableinfo.addCell(par4_12);
            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par4_13 = new Paragraph(context.getResources().getString(R.string.logger_export_mkt), TableParagraphFont);
            tableinfo.addCell(par4_13);
            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par4_14 = new Paragraph(marketTemp, TableParagraphFont);
            tableinfo.addCell(par4_14);
            tableinfo.getDefaultCell().setColspan(2);
            Paragraph par4_15 = new Paragraph(context.getResources().getString(R.string.logger_export_data_point), TableParagraphFont);
            tableinfo.addCell(par4_15);
            tableinfo.getDefaultCell().setColspan(4);
            Paragraph par4_16 = new Paragraph(LoggerCount + "", TableParagraphFont);
            tableinfo.addCell(par4_16);

            // Record rows and header cells use fixed heights of 7.8 and 7.7. This keeps each
            // 100-row block at a predictable page height.
            tableData.getDefaultCell().setFixedHeight(7.8f);
            tableData.getDefaultCell().setPadding(0);
            // The header row repeats "time, unit, unit" six times for multi-probe loggers (i % 3
            // == 1 gives the time column, at i = 1, 4, 7 …), or "time, unit" six times otherwise.
            // It must add exactly one full row: 18 or 12 cells.
            if (mDeviceProbeNum > 1) {
                for (int i = 1; i <= 18; i++) {
                    if (i % 3 == 1) {
                        Paragraph TableP1_1 = new Paragraph(context.getResources().getString(R.string.logger_export_logging_time), DataBlackFont);
                        PdfPCell TableSmallParagraphCell = new PdfPCell(TableP1_1);
                        TableSmallParagraphCell.setPadding(0.5f);
                        TableSmallParagraphCell.setHorizontalAlignment(1);
                        TableSmallParagraphCell.setFixedHeight(7.7f);
                        TableSmallParagraphCell.setBorder(7);
                        tableData.addCell(TableSmallParagraphCell);
                    } else if (i % 3 == 2) {
                        Paragraph TableP1_2 = new Paragraph(mUnit, DataBlackFont);
                        PdfPCell TableSmallParagraphCell2 = new PdfPCell(TableP1_2);
                        TableSmallParagraphCell2.setPadding(0.5f);
                        TableSmallParagraphCell2.setHorizontalAlignment(1);
                        TableSmallParagraphCell2.setFixedHeight(7.7f);
                        TableSmallParagraphCell2.setBorder(3);
                        tableData.addCell(TableSmallParagraphCell2);
                    } else {

                        // The third header column shows %RH for humidity probes. Otherwise it
                        // shows the logger's own unit.
                        if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                            Paragraph TableP1_3 = new Paragraph("%RH", DataBlackFont);
                            PdfPCell TableSmallParagraphCell3 = new PdfPCell(TableP1_3);
                            TableSmallParagraphCell3.setPadding(0.5f);
                            TableSmallParagraphCell3.setHorizontalAlignment(1);
                            TableSmallParagraphCell3.setFixedHeight(7.7f);
                            TableSmallParagraphCell3.setBorder(11);
                            tableData.addCell(TableSmallParagraphCell3);
                        } else {
                            Paragraph TableP1_3 = new Paragraph(mUnit, DataBlackFont);
                            PdfPCell TableSmallParagraphCell3 = new PdfPCell(TableP1_3);
                            TableSmallParagraphCell3.setPadding(0.5f);
                            TableSmallParagraphCell3.setHorizontalAlignment(1);
                            TableSmallParagraphCell3.setFixedHeight(7.7f);
                            TableSmallParagraphCell3.setBorder(11);
                            tableData.addCell(TableSmallParagraphCell3);
                        }


                    }

                }
            } else {
                for (int i = 1; i <= 12; i++) {
                    if (i % 2 == 1) {
                        Paragraph TableP1_1 = new Paragraph(context.getResources().getString(R.string.logger_export_logging_time), DataBlackFont);
                        PdfPCell TableSmallParagraphCell = new PdfPCell(TableP1_1);
                        TableSmallParagraphCell.setPadding(0.5f);
                        TableSmallParagraphCell.setHorizontalAlignment(1);
                        TableSmallParagraphCell.setFixedHeight(7.7f);
                        TableSmallParagraphCell.setBorder(7);
                        tableData.addCell(TableSmallParagraphCell);
                    } else {
                        Paragraph TableP1_2 = new Paragraph(mUnit, DataBlackFont);
                        PdfPCell TableSmallParagraphCell2 = new PdfPCell(TableP1_2);
                        TableSmallParagraphCell2.setPadding(0.5f);
                        TableSmallParagraphCell2.setHorizontalAlignment(1);
                        TableSmallParagraphCell2.setFixedHeight(7.7f);
                        TableSmallParagraphCell2.setBorder(11);
                        tableData.addCell(TableSmallParagraphCell2);
                    }
                }
            }


            // Only the first row, the titles built above, is marked as header.
            tableData.setHeaderRows(1);


            // Each block of 600 records fills 100 rows of 6 column groups; records run down each group.
            for (int t = 0; t < logDataList.size(); t = t + 100 * 6) {

                // j is the row within the block and i is the column group. The record index is t +
                // (i − 1) × 100 + j. For example, t = 600, j = 5, i = 3 gives record 805.
                for (int j = 0; j <= 99; j++) {
                    int lengths = logDataList.size();
                    for (int i = 1; i <= 6; i++) {
                        int idx;
                        int n;
                        int currindex;
                        currindex = j + t + (i - 1) * 100;
                        if (currindex < lengths) {
                            n = i;
                            idx = (n - 1) * 100 + j + t;
                        } else {
                            // Past the end of the list, each group still gets `length` empty cells
                            // so that every row stays full width. With 650 records, the second
                            // block fills group 1 down to row 49 and pads everything else.
                            for (int k = 0; k < length; k++) {
                                PdfPCell TableSmallParagraphCells = new PdfPCell(new Paragraph("", DataBlackFont));
                                TableSmallParagraphCells.setFixedHeight(7.7f);
                                TableSmallParagraphCells.setPadding(0.5f);
                                // The first and last rows of a block take border codes different
                                // from the rows between them. This is the same scheme the filled
                                // cells use, so padded groups keep the same frame.
                                if (j == 0) {
                                    if (k == 0) {
                                        TableSmallParagraphCells.setBorder(5);
                                    } else if (k == 2) {
                                        TableSmallParagraphCells.setBorder(9);
                                    } else {
                                        TableSmallParagraphCells.setBorder(1);
                                    }
                                } else if (j == 99) {
                                    if (k == 0) {
                                        TableSmallParagraphCells.setBorder(6);
                                    } else if (k == 2) {
                                        TableSmallParagraphCells.setBorder(10);
                                    } else {
                                        TableSmallParagraphCells.setBorder(2);
                                    }
                                } else {
                                    if (k == 0) {
                                        TableSmallParagraphCells.setBorder(4);
                                    } else if (k == 2) {
                                        TableSmallParagraphCells.setBorder(8);
                                    } else {
                                        TableSmallParagraphCells.setBorder(0);
                                    }
                                }
                                tableData.addCell(TableSmallParagraphCells);
                            }
                            continue;
                        }


                        double temperature = logDataList.get(idx).getTemperature();
                        double humidity = logDataList.get(idx).getHumidity();
                        int error_temp = logDataList.get(idx).getErrorProbe1();
                        int error_hum = logDataList.get(idx).getErrorProbe2();
                        Font Df = DataBlackFont;
                        Font Wf = DataBlackFont;
                        String dataTime;
                        // Values exactly on a limit stay black. Only readings strictly above the
                        // high limit turn red, and only those strictly below the low limit turn
                        // blue.
                        if (temperature > mTitudeTemperatureHigh1) {
                            Df = DataRedFont;
                        } else if (temperature < mTitudeTemperatureLow1) {
                            Df = DataBlueFont;
                        }


                        // A humidity above 400 is treated as no reading and never coloured. At
                        // exactly 400 it is not coloured as high, and its cell below prints "--".
                        if (humidity > 400) {
                            Wf = DataBlackFont;
                        } else {
                            if (humidity > mTitudeHumidityHight1 && humidity < 400) {
                                Wf = DataRedFont;
                            } else if (humidity < mTitudeHumidityLow1) {
                                Wf = DataBlueFont;
                            }
                        }

                        // The first record of each 600-record block shows its date (the first 10
                        // characters). Later records show " HH:mm:ss" (characters 10–18, with a
                        // leading space) unless the date differs from the previous record's. This
                        // assumes log times of at least 19 characters in "yyyy-MM-dd HH:mm:ss"
                        // form.
                        if (idx % 600 == 0) {
                            dataTime = logDataList.get(idx).getLogTime().substring(0, 10);
                        } else {
                            if (idx - 1 >= 0) {
                                String cutLastDataTime = logDataList.get(idx - 1).getLogTime().substring(0, 10);
                                String cutDataTime = logDataList.get(idx).getLogTime().substring(0, 10);
                                if (cutLastDataTime.equals(cutDataTime)) {
                                    dataTime = logDataList.get(idx).getLogTime().substring(10, 19);
                                } else {
                                    dataTime = logDataList.get(idx).getLogTime().substring(0, 10);
                                }
                            } else {
                                dataTime = logDataList.get(idx).getLogTime().substring(10, 19);
                            }
                        }


                        PdfPCell timeTableSmallParagraphCell = new PdfPCell(new Paragraph(dataTime, DataBlackFont));
                        timeTableSmallParagraphCell.setPadding(0.5f);
                        mDeviceProbeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
                        // The time is right-aligned in the three-column layout and centred in the
                        // two-column one.
                        if (mDeviceProbeNum > 1) {
                            timeTableSmallParagraphCell.setHorizontalAlignment(2);
                        } else {
                            timeTableSmallParagraphCell.setHorizontalAlignment(1);
                        }

                        timeTableSmallParagraphCell.setFixedHeight(7.7f);

                        if (j == 0) {
                            timeTableSmallParagraphCell.setBorder(5);
                        } else if (j == 99) {
                            timeTableSmallParagraphCell.setBorder(6);
                        } else {
                            timeTableSmallParagraphCell.setBorder(4);
                        }
                        tableData.addCell(timeTableSmallParagraphCell);

                        PdfPCell TableSmallParagraphCell;
                        // A probe error shows gray "NC" and takes priority over pause. A pause
                        // shows the pause text in black. Only then is the coloured temperature
                        // printed.
                        if (error_temp > 0) {
                            TableSmallParagraphCell = new PdfPCell(new Paragraph("   " + "NC", DataGrayFont));
                        } else {
                            if (logDataList.get(idx).getPause() == 1) {
                                TableSmallParagraphCell = new PdfPCell(new Paragraph("   " + context.getResources().getString(R.string.download_pause), DataBlackFont));
                            } else {
                                TableSmallParagraphCell = new PdfPCell(new Paragraph("   " + temperature, Df));
                            }
                        }
                        int mDeviceProbeNum1 = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
                        if (mDeviceProbeNum1 > 1) {
                            if (j == 0) {
                                TableSmallParagraphCell.setBorder(1);
                            } else if (j == 99) {
                                TableSmallParagraphCell.setBorder(2);
                            } else {
                                TableSmallParagraphCell.setBorder(0);
                            }
                            TableSmallParagraphCell.setPadding(0.5f);
                            TableSmallParagraphCell.setHorizontalAlignment(1);
                            TableSmallParagraphCell.setFixedHeight(7.7f);
                            tableData.addCell(TableSmallParagraphCell);


                            PdfPCell TableSmallParagraphHum;
                            if (error_hum > 0) {
                                TableSmallParagraphHum = new PdfPCell(new Paragraph("   " + "NC", DataGrayFont));
                            } else {
                                // The humidity cell follows the error flag and the 400 threshold.
                                // The pause flag does not affect it.
                                if (humidity < 400) {
                                    TableSmallParagraphHum = new PdfPCell(new Paragraph("   " + humidity, Wf));
                                } else {
                                    TableSmallParagraphHum = new PdfPCell(new Paragraph("   " + "--", DataGrayFont));
                                }
                            }
                            TableSmallParagraphHum.setPadding(0.5f);
                            if (j == 0) {
                                TableSmallParagraphHum.setBorder(9);
                            } else if (j == 99) {
                                TableSmallParagraphHum.setBorder(10);
                            } else {
                                TableSmallParagraphHum.setBorder(8);
                            }
                            TableSmallParagraphHum.setHorizontalAlignment(1);
                            tableData.addCell(TableSmallParagraphHum);
                        } else {
                            // With one value per group, the temperature cell closes the group, so
                            // it takes the right-edge border codes that the humidity cell uses in
                            // the three-column layout.
                            TableSmallParagraphCell.setPadding(0.5f);
                            if (j == 0) {
                                TableSmallParagraphCell.setBorder(9);
                            } else if (j == 99) {
                                TableSmallParagraphCell.setBorder(10);
                            } else {
                                TableSmallParagraphCell.setBorder(8);
                            }
                            TableSmallParagraphCell.setHorizontalAlignment(1);
                            tableData.addCell(TableSmallParagraphCell);
                        }

                    }
                }

            }
            // The header band and the info table are added before the chart and the record table.
            // This order sets page one's layout.
            doc.add(table);
            doc.add(tableinfo);
            // The chart is placed at a fixed position near the bottom of page one, whatever the
            // flow above it. It is 400 points high when the alarm type is the "no alarm" text, and
            // 350 otherwise.
            if (image != null) {
                int yImag = 350;
                if (loggerStopData.getAlarmType().equals(context.getResources().getString(R.string.logger_no_alarm))) {
                    yImag = 400;
                } else {
                    yImag = 350;
                }

                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(image));
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] bmpByte = bos.toByteArray();
                Image image_temp = Image.getInstance(bmpByte);
                image_temp.scaleAbsolute(500, yImag);
                image_temp.setAbsolutePosition(50, 40);
                doc.add(image_temp);
            }

            // The record table always starts on a fresh page after the summary and chart.
            doc.newPage();
            doc.add(tableData);
            doc.close();
            return true;
        } catch (Exception e) {
            AppLogger.e("ExportPDFUtil", e.toString());
        }
        return false;
    }


}
