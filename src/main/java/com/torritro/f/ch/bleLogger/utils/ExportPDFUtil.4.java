package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.main.model.NFCAlarmLimit;
import com.torritro.f.ch.nfc.model.NfcDataDetail;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.Chunk;
import unnamed.ByteUtils;
import unnamed.Image;
import unnamed.Paragraph;
import unnamed.PdfPCell;
import unnamed.Document;
import unnamed.PdfPTable;
import unnamed.PdfWriter;
import unnamed.PageSize;
import unnamed.Font;
import unnamed.FontFactory;
import unnamed.BaseColor;

/**
 * Builds the NFC logger report PDF from the fields set on this instance: the context for resources
 * and strings, the target file, the stop data, the alarm limits, the record list and an optional
 * chart image file.
 */
public class ExportPDFUtil {
    private Context context;
    private File file;
    private LoggerStopData loggerStopData;
    private NFCAlarmLimit nfcAlarmLimit;
    private boolean haveAlarm;
    private List<NfcDataDetail> dataList;
    private File temImage;

    /**
     * 创建NFC PDF
     */
    public boolean createNfcPDF3(){
        // Writes the report in this order: title and status icon, then device, trip and
        // configuration information, alarm zones, optional first-exceedance details, the summary,
        // an optional chart, and finally the record table in the layout chosen by storage type.
        // Returns true when the document closes normally. Any exception is logged and gives false.
        try {
            //创建一个document对象
            Document document = new Document(PageSize.A4, 5, 5, 30, 30);
            //设置中文字体
            Font fontCh = FontFactory.getFont(context.getResources().getString(R.raw.yahei), "Identity-H", true);//设置中文字体样式
            // Red (fontA) marks upper-limit alarms and blue marks lower-limit alarms. The data
            // table below uses the same pairing.
            Font fontA = new Font(fontCh.getBaseFont(), 6, 0, new BaseColor(0xff, 0, 0));
            Font fontAlarmLow = new Font(fontCh.getBaseFont(), 6, 0, new BaseColor(0, 0, 0xff));

            Font fontDarkSmall = new Font(fontCh.getBaseFont(), 6);
            Font fontDark = new Font(fontCh.getBaseFont(), 7);
            Font fontBlackSmallBig = new Font(fontCh.getBaseFont(), 10);
            // The size-1 font is used for the " " spacer rows so the gaps between sections stay
            // thin.
            Font fontMini = new Font(fontCh.getBaseFont(), 1);
            Font titleFont1 = new Font(fontCh.getBaseFont(), 10);
            Font titleFont2 = new Font(fontCh.getBaseFont(), 8);
            Font fontTitle = new Font(fontCh.getBaseFont(), 26, 0, new BaseColor(0, 0, 0xff));
            Font fontTitleTime = new Font(fontCh.getBaseFont(), 10, 0, new BaseColor(0, 0, 0xff));

            // The same export time string goes to both the header event and the title line.
            String exportTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");

            PdfWriter writer = PdfWriter.getInstance(document,new FileOutputStream(file));
            // Only a flag of exactly 1 encrypts. The same password bytes are passed as both the
            // user and the owner password. Encryption has to be set before document.open().
            if (loggerStopData.getPasswordFlag() == 1) {
                //设置文件打开密码
                writer.setEncryption(ByteUtils.toBytes(loggerStopData.getPassword()), ByteUtils.toBytes(loggerStopData.getPassword()), 2068, 1);
            }

            //页眉尾类
            HeaderEvent headerEvent = new HeaderEvent(context, fontCh.getBaseFont(), file.getName(), dataList, loggerStopData, exportTime, "nfc");
            writer.setPageEvent(headerEvent);

            // The writer, encryption and page event are all in place before the document opens, so
            // the header event sees the document from its first page. The page-count template is
            // created right after open().
            document.open();


            //Allocate the number of pages physically on the page
            HeaderEvent.tpl = writer.getDirectContent().createTemplate(100, 100);

            //第一个表格
            PdfPTable table = new PdfPTable(12);//一个pdfptable生成一个表格
            // Default cell settings persist across addCell calls. Each change to colspan, border
            // or background affects every following default cell until it is changed again, which
            // is why every label/value pair sets its colspan again.
            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBorderWidth(0.8f);
            // Twelve equal widths make a colspan of 2 exactly one sixth of the row. Label/value
            // pairs use 2 + 4, so two pairs fill one row.
            int[] columnWidths_pdfPTable = new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};//第一个表格有12列
            table.setWidths(columnWidths_pdfPTable);

            //第一个表格:标题，正常或异常，时间
            PdfPTable tableTitle = new PdfPTable(12);
            tableTitle.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            tableTitle.getDefaultCell().setBorder(0);
            Paragraph ph = new Paragraph("", new Font(fontCh.getBaseFont(), 16));
            PdfPCell titleCell0 = new PdfPCell(ph);
            titleCell0.setBorder(0);
            titleCell0.setBorderWidth(1f);
            titleCell0.setHorizontalAlignment(0);
            titleCell0.setColspan(10);
            titleCell0.setVerticalAlignment(1);
            tableTitle.addCell(titleCell0);


            //第一个表格:设备信息
            String buildType = loggerStopData.getLoggerSerial();
            // The probe type is always this one resource string. It is printed after the
            // temperature label below.
            String probeType = context.getString(R.string.logger_temp_prob0);

            String tripTime = loggerStopData.getSamplingDuration();
            int dataPoint = loggerStopData.getSamplingCount();
            String delayStart = loggerStopData.getStartDelay();
            String samplingInterval = loggerStopData.getSamplingInterval();
            String alarm1Unit = loggerStopData.getMinTemp();
            String summaryHighest = loggerStopData.getMaxTemp();
            int ledFlashing = loggerStopData.getLedFlashing();
            String stFlash = context.getString(R.string.nfc_led_flash_no);
            // Only the values 0, 1, 2, 3 and 6 map to a label. Any other value keeps the "no
            // flashing" text set above.
            switch (ledFlashing) {
                case 0:
                    stFlash = context.getString(R.string.nfc_led_flash_no);
                    break;
                case 1:
                    stFlash = context.getString(R.string.nfc_led_flash_10);
                    break;
                case 2:
                    stFlash = context.getString(R.string.nfc_led_flash_20);
                    break;
                case 3:
                    stFlash = context.getString(R.string.nfc_led_flash_30);
                    break;
                case 6:
                    stFlash = context.getString(R.string.nfc_led_flash_60);
                    break;
            }

            Image image;
            // The chosen drawable is re-encoded as JPEG at quality 100 so it can be passed to
            // Image.getInstance as bytes. JPEG keeps no alpha channel.
            if (!haveAlarm) {
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byte_array = stream.toByteArray();
                image = Image.getInstance(byte_array);
            } else {
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byte_array = stream.toByteArray();
                image = Image.getInstance(byte_array);
            }
            // The status icon is forced to 40 × 40 and spans the last two of the twelve title
            // columns, beside the ten-column title cell.
            image.scaleAbsolute(40, 40);
            PdfPCell imageCell0 = new PdfPCell(image);
            imageCell0.setBorder(0);
            imageCell0.setBorderWidth(1f);
            imageCell0.setHorizontalAlignment(2);
            imageCell0.setColspan(2);
            imageCell0.setVerticalAlignment(3);
            tableTitle.addCell(imageCell0);

            ph = new Paragraph("", new Font(fontCh.getBaseFont(), 16));
            PdfPCell titleCell1 = new PdfPCell(ph);
            titleCell1.setBorder(0);
            titleCell1.setBorderWidth(1f);
            titleCell1.setHorizontalAlignment(0);
            titleCell1.setColspan(10);
            titleCell1.setVerticalAlignment(1);
            tableTitle.addCell(titleCell1);

            Paragraph ph3 = new Paragraph("");
            ph3.add(new Chunk(context.getString(R.string.logger_export_title) + "  ", fontTitle));
            ph3.add(new Chunk(context.getString(R.string.logger_export_time) + exportTime, fontTitleTime));
            PdfPCell titleCell3 = new PdfPCell(ph3);
            titleCell3.setBorder(2);
            titleCell3.setPaddingBottom(5);
            titleCell3.setBorderWidth(1f);
            titleCell3.setHorizontalAlignment(0);
            titleCell3.setColspan(10);
            titleCell3.setVerticalAlignment(1);
            tableTitle.addCell(titleCell3);




            // create an empty row
            tableTitle.getDefaultCell().setColspan(12);
            tableTitle.addCell(new Paragraph("", titleFont1));

            // A colspan of 12 on the default cell makes each spacer or section heading a full row.
            table.getDefaultCell().setColspan(12);
            table.addCell(new Paragraph(" ", fontMini));

            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setHorizontalAlignment(0);
            // A grey background marks section headings. It is reset to white before the data cells
            // of each section.
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Paragraph(context.getString(R.string.logger_device_information), fontBlackSmallBig));
            table.getDefaultCell().setBorder(0);

            //设备型号
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_device_type), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty(), loggerStopData.getCustomType()), fontDark));
            //探头
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_prob_type), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(context.getString(R.string.prob_para_tem) + probeType, fontDark));
            //序列号
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_serial), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(buildType, fontDark));
            //固件版本
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.firmware_version) + "：", fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(loggerStopData.getFirmwareVersion(), fontDark));
            //时钟同步
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_time_base), fontDark));
            table.getDefaultCell().setColspan(4);
            String strTimezone = loggerStopData.getTimeZone();
            table.addCell(new Paragraph(strTimezone, fontDark));
            //空白占位
            table.getDefaultCell().setColspan(2);
            // Device information has five label/value pairs. This blank pair makes six, so the
            // last row is complete at 12 columns before the trip section starts.
            table.addCell(new Paragraph(" ", fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(" ", fontDark));

            //规划之旅
            table.getDefaultCell().setColspan(12);
            table.addCell(new Paragraph(" ", fontMini));
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Paragraph(context.getString(R.string.logger_export_trip_information), fontBlackSmallBig));
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            //名称
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_trip_description), fontDark));
            table.getDefaultCell().setColspan(10);
            table.addCell(new Paragraph(loggerStopData.getTripInformation(), fontDark));


            // create an empty row
            table.getDefaultCell().setColspan(12);
            table.addCell(new Paragraph(" ", fontMini));

            //配置信息
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Paragraph(context.getString(R.string.logger_config_information), fontBlackSmallBig));
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            //启动方式
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_start_mode), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(context.getString(R.string.logger_set_stop_manual), fontDark));
            //延时启动
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_start_delay), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(delayStart, fontDark));
            //采样间隔
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.nfc_sampling_interval) + "：", fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(samplingInterval, fontDark));
            //记录间隔
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_log_interval), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(loggerStopData.getLoggerInterval(), fontDark));

            //数据类型、存储类型
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.nfc_data_type) + "：", fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(loggerStopData.getDataType(), fontDark));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.nfc_data_storage_type) + "：", fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(NfcDataStorageTypeUtil.getStrDataStorageType(context, loggerStopData.getStorageType()), fontDark));

            //LED闪烁
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.nfc_logger_led) + "：", fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(stFlash, fontDark));

            //空白占位
            table.getDefaultCell().setColspan(2);
            // Seven configuration pairs plus this blank pair make eight, which is four full rows.
            table.addCell(new Paragraph(" ", fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(" ", fontDark));

            table.getDefaultCell().setColspan(12);
            table.addCell(new Paragraph(" ", fontMini));
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            // Column header widths sum to 12 (five of 2 and two of 1). This matches the seven
            // cells each zone adds below.
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_alarm_zone), titleFont2));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_allow_time), titleFont2));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.content_alarm_type), titleFont2));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_total_time), titleFont2));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.content_logger_started), titleFont2));
            table.getDefaultCell().setColspan(1);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_violations), titleFont2));
            table.getDefaultCell().setColspan(1);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_status), titleFont2));
            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            // Running thresholds for coloring the data table. Each upper limit lowers alarmUpMax
            // if it is smaller, and each lower limit raises alarmLowMax if it is larger, so the
            // tightest pair wins. With upper limits 8 and 10 and lower limits 0 and 2, values
            // above 8 print red and values below 2 print blue. The starting values 400 and -400
            // stay in force when no limit of that kind is configured.
            double alarmUpMax = 400;
            double alarmLowMax = -400.0;

            if (nfcAlarmLimit.getLimitNum() > 0) {
                // No case here has a break until case 1, so control falls through from the entry
                // case down to case 1. A limit count of n renders rows T(n-1) down to T0 in that
                // order. For example, 3 gives T2, T1, T0. A count above 6 matches no case and adds
                // no zone rows at all.
                switch (nfcAlarmLimit.getLimitNum()) {
                    case 6:
                        String fontColor3;
                        Font font3;
                        if (nfcAlarmLimit.getT5Status() == 0) {
                            //正常
                            fontColor3 = "OK";
                            font3 = fontDarkSmall;
                        } else {
                            // Direction is decided by comparing the zone's limit name with the
                            // localized up-limit string. Any name that is not equal to it is
                            // treated as a lower limit and gets the blue font and the lower-limit
                            // label.
                            if (nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                //超上限
                                fontColor3 = "Alarm";
                                font3 = fontA;
                            } else {
                                //超下限
                                fontColor3 = "Alarm";
                                font3 = fontAlarmLow;
                            }
                        }

                        String alarmUp = nfcAlarmLimit.getT5TempLimit();
                        String limitType = "";
                        if (nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            limitType = context.getString(R.string.nfc_export_limit_up);
                        } else {
                            limitType = context.getString(R.string.nfc_export_limit_low);
                        }
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph("T5：" + limitType + "  " + alarmUp, font3));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT5TempLimitDelay(), font3));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT5TempLimitType(), font3));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT5StatusDuration(), font3));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT5StartTime(), font3));
                        table.getDefaultCell().setColspan(1);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT5StatusCount() + "", font3));
                        table.getDefaultCell().setColspan(1);
                        table.addCell(new Paragraph(fontColor3, font3));

                        // The limit text is converted using the logger's unit before it is
                        // compared with the running thresholds. The same fold into alarmUpMax or
                        // alarmLowMax repeats for every zone further down the fall-through chain.
                        double alarmDownMin = ConfigAlarmLimitUtil.getDoubleAlarmLimit(alarmUp, loggerStopData.getUnit());
                        if (nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            if (alarmDownMin < alarmUpMax) {
                                alarmUpMax = alarmDownMin;
                            }
                        } else {
                            if (alarmDownMin > alarmLowMax) {
                                alarmLowMax = alarmDownMin;
                            }
                        }

                    case 5:
                        String fontColor4;
                        Font font4;
                        if (nfcAlarmLimit.getT4Status() == 0) {
                            //正常
                            fontColor4 = "OK";
                            font4 = fontDarkSmall;
                        } else {
                            if (nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                //超上限
                                fontColor4 = "Alarm";
                                font4 = fontA;
                            } else {
                                //超下限
                                fontColor4 = "Alarm";
                                font4 = fontAlarmLow;
                            }
                        }

                        String alarmUp4 = nfcAlarmLimit.getT4TempLimit();
                        String limitType4 = "";
                        if (nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            limitType4 = context.getString(R.string.nfc_export_limit_up);
                        } else {
                            limitType4 = context.getString(R.string.nfc_export_limit_low);
                        }
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph("T4：" + limitType4 + "  " + alarmUp4, font4));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT4TempLimitDelay(), font4));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT4TempLimitType(), font4));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT4StatusDuration(), font4));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT4StartTime(), font4));
                        table.getDefaultCell().setColspan(1);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT4StatusCount() + "", font4));
                        table.getDefaultCell().setColspan(1);
                        table.addCell(new Paragraph(fontColor4, font4));

                        double alarmDownMin4 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(alarmUp4, loggerStopData.getUnit());
                        if (nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            if (alarmDownMin4 < alarmUpMax) {
                                alarmUpMax = alarmDownMin4;
                            }
                        } else {
                            if (alarmDownMin4 > alarmLowMax) {
                                alarmLowMax = alarmDownMin4;
                            }
                        }

                    case 4:
                        String fontColor2;
                        Font font2;
                        if (nfcAlarmLimit.getT3Status() == 0) {
                            //正常
                            fontColor2 = "OK";
                            font2 = fontDarkSmall;
                        } else {
                            if (nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                //超上限
                                fontColor2 = "Alarm";
                                font2 = fontA;
                            } else {
                                //超下限
                                fontColor2 = "Alarm";
                                font2 = fontAlarmLow;
                            }
                        }

                        String alarmUp3 = nfcAlarmLimit.getT3TempLimit();
                        String limitType3 = "";
                        if (nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            limitType3 = context.getString(R.string.nfc_export_limit_up);
                        } else {
                            limitType3 = context.getString(R.string.nfc_export_limit_low);
                        }
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph("T3：" + limitType3 + "  " + alarmUp3, font2));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT3TempLimitDelay(), font2));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT3TempLimitType(), font2));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT3StatusDuration(), font2));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT3StartTime(), font2));
                        table.getDefaultCell().setColspan(1);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT3StatusCount() + "", font2));
                        table.getDefaultCell().setColspan(1);
                        table.addCell(new Paragraph(fontColor2, font2));

                        double alarmDownMin3 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(alarmUp3, loggerStopData.getUnit());
                        if (nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            if (alarmDownMin3 < alarmUpMax) {
                                alarmUpMax = alarmDownMin3;
                            }
                        } else {
                            if (alarmDownMin3 > alarmLowMax) {
                                alarmLowMax = alarmDownMin3;
                            }
                        }

                    case 3:
                        String fontColor1;
                        Font font1;
                        if (nfcAlarmLimit.getT2Status() == 0) {
                            //正常
                            fontColor1 = "OK";
                            font1 = fontDarkSmall;
                        } else {
                            if (nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                //超上限
                                fontColor1 = "Alarm";
                                font1 = fontA;
                            } else {
                                //超下限
                                fontColor1 = "Alarm";
                                font1 = fontAlarmLow;
                            }
                        }

                        String alarmUp2 = nfcAlarmLimit.getT2TempLimit();
                        String limitType2 = "";
                        if (nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            limitType2 = context.getString(R.string.nfc_export_limit_up);
                        } else {
                            limitType2 = context.getString(R.string.nfc_export_limit_low);
                        }
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph("T2：" + limitType2 + "  " + alarmUp2, font1));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT2TempLimitDelay(), font1));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT2TempLimitType(), font1));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT2StatusDuration(), font1));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT2StartTime(), font1));
                        table.getDefaultCell().setColspan(1);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT2StatusCount() + "", font1));
                        table.getDefaultCell().setColspan(1);
                        table.addCell(new Paragraph(fontColor1, font1));

                        double alarmDownMin2 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(alarmUp2, loggerStopData.getUnit());
                        if (nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            if (alarmDownMin2 < alarmUpMax) {
                                alarmUpMax = alarmDownMin2;
                            }
                        } else {
                            if (alarmDownMin2 > alarmLowMax) {
                                alarmLowMax = alarmDownMin2;
                            }
                        }

                    case 2:
                        String fontColor0;
                        Font font0;
                        if (nfcAlarmLimit.getT1Status() == 0) {
                            //正常
                            fontColor0 = "OK";
                            font0 = fontDarkSmall;
                        } else {
                            if (nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                //超上限
                                fontColor0 = "Alarm";
                                font0 = fontA;
                            } else {
                                //超下限
                                fontColor0 = "Alarm";
                                font0 = fontAlarmLow;
                            }
                        }

                        String alarmUp1 = nfcAlarmLimit.getT1TempLimit();
                        String limitType1 = "";
                        if (nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            limitType1 = context.getString(R.string.nfc_export_limit_up);
                        } else {
                            limitType1 = context.getString(R.string.nfc_export_limit_low);
                        }
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph("T1：" + limitType1 + "  " + alarmUp1, font0));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT1TempLimitDelay(), font0));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT1TempLimitType(), font0));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT1StatusDuration(), font0));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT1StartTime(), font0));
                        table.getDefaultCell().setColspan(1);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT1StatusCount() + "", font0));
                        table.getDefaultCell().setColspan(1);
                        table.addCell(new Paragraph(fontColor0, font0));

                        double alarmDownMin1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(alarmUp1, loggerStopData.getUnit());
                        if (nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            if (alarmDownMin1 < alarmUpMax) {
                                alarmUpMax = alarmDownMin1;
                            }
                        } else {
                            if (alarmDownMin1 > alarmLowMax) {
                                alarmLowMax = alarmDownMin1;
                            }
                        }

                    case 1:
                        String fontColor;
                        Font font;
                        if (nfcAlarmLimit.getT0Status() == 0) {
                            //正常
                            fontColor = "OK";
                            font = fontDarkSmall;
                        } else {
                            if (nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                //超上限
                                fontColor = "Alarm";
                                font = fontA;
                            } else {
                                //超下限
                                fontColor = "Alarm";
                                font = fontAlarmLow;
                            }
                        }

                        String alarmUp0 = nfcAlarmLimit.getT0TempLimit();
                        String limitType0 = "";
                        if (nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            limitType0 = context.getString(R.string.nfc_export_limit_up);
                        } else {
                            limitType0 = context.getString(R.string.nfc_export_limit_low);
                        }
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph("T0：" + limitType0 + "  " + alarmUp0, font));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT0TempLimitDelay(), font));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT0TempLimitType(), font));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT0StatusDuration(), font));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT0StartTime(), font));
                        table.getDefaultCell().setColspan(1);
                        table.addCell(new Paragraph(nfcAlarmLimit.getT0StatusCount() + "", font));
                        table.getDefaultCell().setColspan(1);
                        table.addCell(new Paragraph(fontColor, font));

                        double alarmDownMin0 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(alarmUp0, loggerStopData.getUnit());
                        if (nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                            if (alarmDownMin0 < alarmUpMax) {
                                alarmUpMax = alarmDownMin0;
                            }
                        } else {
                            if (alarmDownMin0 > alarmLowMax) {
                                alarmLowMax = alarmDownMin0;
                            }
                        }
                        break;
                }
            } else {
                //没有报警
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_no_alarm), fontDarkSmall));
                table.getDefaultCell().setColspan(12);
                table.addCell(new Paragraph("", fontDarkSmall));
                table.getDefaultCell().setColspan(12);
                table.addCell(new Paragraph("", fontDarkSmall));
                table.addCell(new Paragraph("", fontDarkSmall));
                table.addCell(new Paragraph("", fontDarkSmall));
                table.addCell(new Paragraph("", fontDarkSmall));
                table.addCell(new Paragraph("", fontDarkSmall));

            }

            //首次超限持续时间 幅值等
            if(nfcAlarmLimit.getLimitNum()>0){
                // The protocol version is parsed as an integer. A null or non-numeric value
                // throws, and the outer catch turns that into a false return after the document
                // has already been opened. The first-exceedance section applies only at version 21
                // or above.
                if (Integer.parseInt(loggerStopData.getProtocolVersion()) >= 21) {
                    //当前有报警
                    if (nfcAlarmLimit.getT5StatusCount() != 0 || nfcAlarmLimit.getT4StatusCount() != 0 || nfcAlarmLimit.getT3StatusCount() != 0 || nfcAlarmLimit.getT2StatusCount() != 0 || nfcAlarmLimit.getT1StatusCount() != 0 || nfcAlarmLimit.getT0StatusCount() != 0) {
                        // This section appears when any of the six zone counts is non-zero. Its
                        // header widths, 2 + 4 + 4 + 2 = 12, match the label, first duration,
                        // first value and blank spacer cells added for each zone.
                        table.getDefaultCell().setColspan(12);
                        table.addCell(new Paragraph(" ", fontMini));
                        table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(context.getString(R.string.logger_export_alarm_zone), titleFont2));
                        table.getDefaultCell().setColspan(4);
                        table.addCell(new Paragraph(context.getString(R.string.nfc_alarm_first_duration_file), titleFont2));
                        table.getDefaultCell().setColspan(4);
                        table.addCell(new Paragraph(context.getString(R.string.nfc_alarm_first_statics_file), titleFont2));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Paragraph(" ", titleFont2));
                        table.getDefaultCell().setBorder(0);
                        table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
                        // Same fall-through as the limit table: entry at limitNum, then rows from
                        // T(limitNum - 1) down to T0. Each row is added only when that zone's
                        // count is set.
                        switch (nfcAlarmLimit.getLimitNum()) {
                            case 6:
                                if (nfcAlarmLimit.getT5StatusCount() > 0) {
                                    String alarmUp6 = nfcAlarmLimit.getT5TempLimit();
                                    String limitUp6 = "";
                                    Font font6 = fontA;
                                    if (nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                        limitUp6 = context.getString(R.string.nfc_export_limit_up);
                                        font6 = fontA;
                                    } else {
                                        limitUp6 = context.getString(R.string.nfc_export_limit_low);
                                        font6 = fontAlarmLow;
                                    }
                                    // The color follows the limit direction, but a zone whose
                                    // current status is 0 prints in the plain dark font even
                                    // though it has a recorded count.
                                    if (nfcAlarmLimit.getT5Status() == 0) {
                                        font6 = fontDarkSmall;
                                    }

                                    table.getDefaultCell().setColspan(2);
                                    table.addCell(new Paragraph("T5：" + limitUp6 + "  " + alarmUp6, font6));
                                    table.getDefaultCell().setColspan(4);
                                    table.addCell(new Paragraph(nfcAlarmLimit.getT5StatusFirstDuration(), font6));
                                    table.getDefaultCell().setColspan(4);
                                    table.addCell(new Paragraph(nfcAlarmLimit.getT5StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", font6));
                                    table.getDefaultCell().setColspan(2);
                                    table.addCell(new Paragraph(" ", font6));
                                }
                            case 5:
                                if (nfcAlarmLimit.getT4StatusCount() != 0) {
                                    String alarmUp5 = nfcAlarmLimit.getT4TempLimit();
                                    String limitUp5 = "";
                                    Font font5 = fontA;
                                    if (nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                        limitUp5 = context.getString(R.string.nfc_export_limit_up);
                                        font5 = fontA;
                                    } else {
                                        limitUp5 = context.getString(R.string.nfc_export_limit_low);
                                        font5 = fontAlarmLow;
                                    }
                                    if (nfcAlarmLimit.getT4Status() == 0) {
                                        font5 = fontDarkSmall;
                                    }

                                    table.getDefaultCell().setColspan(2);
                                    table.addCell(new Paragraph("T4：" + limitUp5 + "  " + alarmUp5, font5));
                                    table.getDefaultCell().setColspan(4);
                                    table.addCell(new Paragraph(nfcAlarmLimit.getT4StatusFirstDuration(), font5));
                                    table.getDefaultCell().setColspan(4);
                                    table.addCell(new Paragraph(nfcAlarmLimit.getT4StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", font5));
                                    table.getDefaultCell().setColspan(2);
                                    table.addCell(new Paragraph(" ", font5));
                                }
                            case 4:
                                if (nfcAlarmLimit.getT3StatusCount() != 0) {
                                    String alarmUp4 = nfcAlarmLimit.getT3TempLimit();
                                    String limitUp4 = "";
                                    Font font4 = fontA;
                                    if (nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                        limitUp4 = context.getString(R.string.nfc_export_limit_up);
                                        font4 = fontA;
                                    } else {
                                        limitUp4 = context.getString(R.string.nfc_export_limit_low);
                                        font4 = fontAlarmLow;
                                    }
                                    if (nfcAlarmLimit.getT3Status() == 0) {
                                        font4 = fontDarkSmall;
                                    }

                                    table.getDefaultCell().setColspan(2);
                                    table.addCell(new Paragraph("T3：" + limitUp4 + "  " + alarmUp4, font4));
                                    table.getDefaultCell().setColspan(4);
                                    table.addCell(new Paragraph(nfcAlarmLimit.getT3StatusFirstDuration(), font4));
                                    table.getDefaultCell().setColspan(4);
                                    table.addCell(new Paragraph(nfcAlarmLimit.getT3StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", font4));
                                    table.getDefaultCell().setColspan(2);
                                    table.addCell(new Paragraph(" ", font4));
                                }
                            case 3:
                                if (nfcAlarmLimit.getT2StatusCount() != 0) {
                                    String alarmUp3 = nfcAlarmLimit.getT2TempLimit();
                                    String limitUp3 = "";
                                    Font font3 = fontA;
                                    if (nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                        limitUp3 = context.getString(R.string.nfc_export_limit_up);
                                        font3 = fontA;
                                    } else {
                                        limitUp3 = context.getString(R.string.nfc_export_limit_low);
                                        font3 = fontAlarmLow;
                                    }
                                    if (nfcAlarmLimit.getT2Status() == 0) {
                                        font3 = fontDarkSmall;
                                    }

                                    table.getDefaultCell().setColspan(2);
                                    table.addCell(new Paragraph("T2：" + limitUp3 + "  " + alarmUp3, font3));
                                    table.getDefaultCell().setColspan(4);
                                    table.addCell(new Paragraph(nfcAlarmLimit.getT2StatusFirstDuration(), font3));
                                    table.getDefaultCell().setColspan(4);
                                    table.addCell(new Paragraph(nfcAlarmLimit.getT2StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", font3));
                                    table.getDefaultCell().setColspan(2);
                                    table.addCell(new Paragraph(" ", font3));
                                }
                            case 2:
                                if (nfcAlarmLimit.getT1StatusCount() != 0) {
                                    String alarmUp2 = nfcAlarmLimit.getT1TempLimit();
                                    String limitUp2 = "";
                                    Font font2 = fontA;
                                    if (nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                        limitUp2 = context.getString(R.string.nfc_export_limit_up);
                                        font2 = fontA;
                                    } else {
                                        limitUp2 = context.getString(R.string.nfc_export_limit_low);
                                        font2 = fontAlarmLow;
                                    }
                                    if (nfcAlarmLimit.getT1Status() == 0) {
                                        font2 = fontDarkSmall;
                                    }

                                    table.getDefaultCell().setColspan(2);
                                    table.addCell(new Paragraph("T1：" + limitUp2 + "  " + alarmUp2, font2));
                                    table.getDefaultCell().setColspan(4);
                                    table.addCell(new Paragraph(nfcAlarmLimit.getT1StatusFirstDuration(), font2));
                                    table.getDefaultCell().setColspan(4);
                                    table.addCell(new Paragraph(nfcAlarmLimit.getT1StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", font2));
                                    table.getDefaultCell().setColspan(2);
                                    table.addCell(new Paragraph(" ", font2));
                                }
                            case 1:
                                if (nfcAlarmLimit.getT0StatusCount() != 0) {
                                    String alarmUp1 = nfcAlarmLimit.getT0TempLimit();
                                    String limitUp1 = "";
                                    Font font1 = fontA;
                                    if (nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                        limitUp1 = context.getString(R.string.nfc_export_limit_up);

                                    } else {
                                        limitUp1 = context.getString(R.string.nfc_export_limit_low);
                                        font1 = fontAlarmLow;
                                    }
                                    if (nfcAlarmLimit.getT0Status() == 0) {
                                        font1 = fontDarkSmall;
                                    }

                                    table.getDefaultCell().setColspan(2);
                                    table.addCell(new Paragraph("T0：" + limitUp1 + "  " + alarmUp1, font1));
                                    table.getDefaultCell().setColspan(4);
                                    table.addCell(new Paragraph(nfcAlarmLimit.getT0StatusFirstDuration(), font1));
                                    table.getDefaultCell().setColspan(4);
                                    table.addCell(new Paragraph(nfcAlarmLimit.getT0StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", font1));
                                    table.getDefaultCell().setColspan(2);
                                    table.addCell(new Paragraph(" ", font1));
                                }
                                break;
                        }
                    }
                }
            }

            table.getDefaultCell().setColspan(12);
            table.addCell(new Paragraph(" ", fontMini));

            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Paragraph(context.getString(R.string.logger_export_summary), fontBlackSmallBig));
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            //最大值
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_highest), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(summaryHighest, fontDark));

            //最小值
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_lowest), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(alarm1Unit, fontDark));


            //记录点
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.nfc_sampling_count), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(dataPoint + "", fontDark));

            //行程时间
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.nfc_sampling_duration), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(tripTime, fontDark));


            //启动时间
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.content_logger_started_colon), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(loggerStopData.getStartTime(), fontDark));

            //停止时间
            table.getDefaultCell().setColspan(2);
            // Status 9 labels the last time as a stop time. Any other status labels the same value
            // as the last sampling time.
            if (loggerStopData.getWorkStatus() == 9) {
                table.addCell(new Paragraph(context.getString(R.string.logger_export_stop_time), fontDark));
            } else {
                table.addCell(new Paragraph(context.getString(R.string.nfc_last_sampling_time), fontDark));
            }
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(loggerStopData.getLastSamplingTime(), fontDark));

            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_data_point), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(loggerStopData.getLoggerCount() + "", fontDark));

            //工作状态
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.nfc_work_status), fontDark));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(loggerStopData.getWorkStatusStr(), fontDark));

            // Both tables are fully built before they are added, title table first.
            document.add(tableTitle);
            document.add(table);

            //图片
            if (temImage != null) {
                int chartHeight = 400;
                // With at least one limit configured, the chart is drawn 350 high instead of 400.
                // It is placed at the fixed position (50, 30), measured from the page's lower-left
                // corner, independent of where the tables end.
                if (nfcAlarmLimit.getLimitNum() > 0) {
                    chartHeight = 350;
                }
                // The chart file is decoded and re-encoded as JPEG at quality 100, like the status
                // icon. A file that fails to decode gives a null bitmap, and the export then
                // returns false through the catch.
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(temImage));
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byte_array = stream.toByteArray();
                Image image1 = Image.getInstance(byte_array);
                image1.scaleAbsolute(500, chartHeight);
                image1.setAbsolutePosition(50, 30);
                document.add(image1);
            }


            // With no records, the PDF ends after the summary page and still counts as success.
            // The data table starts on a new page only when there is at least one record.
            if (dataList.size() <= 0) {
                document.close();
                return true;
            }
            //定义一个新的页面
            document.newPage();

            //数据-创建数据表格
            Font fontTemRed = new Font(fontCh.getBaseFont(), 4.5f, 0, new BaseColor(0xff, 0, 0));
            Font fontTemBlue = new Font(fontCh.getBaseFont(), 4.5f, 0, new BaseColor(0, 0, 0xff));
            Font fontTemDGreen = new Font(fontCh.getBaseFont(), 4.5f, 0, new BaseColor(34, 139, 34));
            Font fontTemBlack = new Font(fontCh.getBaseFont(), 4.5f);
            Font fontTemGray = new Font(fontCh.getBaseFont(), 4.5f, 0, new BaseColor(155, 155, 155));

            // 无效值阈值：-35℃，即-31℉
            double NC = -35;
            // Readings at or below this value print as grey "NC" instead of a number. -35 °C
            // equals -31 °F (-35 × 9/5 + 32 = -31). Any unit string other than exactly "℃" is
            // treated as Fahrenheit.
            if (!loggerStopData.getUnit().equals("℃")) {
                NC = -31;
            }

            if (loggerStopData.getStorageType() == 0) {
                PdfPTable mTable = new PdfPTable(16);
                mTable.setWidths(new int[]{7, 6, 6, 6, 7, 6, 6, 6, 7, 6, 6, 6, 7, 6, 6, 6});
                // Data rows use a 4.5-point font with a leading of 7.8 on the default cell.
                // Explicit cells use 7.7 and a 0.5 top padding, so all row heights stay uniform.
                mTable.getDefaultCell().setLeading(7.8f);//设置行间距
                mTable.getDefaultCell().setPaddingTop(0);

                for (int i = 1; i <= 16; i++) {
                    // Headers cycle every four columns: time, max, min, then the data type. This
                    // matches the four cells each record adds below.
                    if (i % 4 == 1) {
                        PdfPCell cellTh = new PdfPCell(new Paragraph(context.getString(R.string.logger_export_logging_time), fontTemBlack));
                        cellTh.setPaddingTop(0.5f);
                        cellTh.setHorizontalAlignment(1);
                        cellTh.setLeading(7.7f);
                        cellTh.setBorder(7);
                        mTable.addCell(cellTh);
                    } else if (i % 4 == 2) {
                        PdfPCell cellTh2 = new PdfPCell(new Paragraph(context.getString(R.string.logger_graph_max) + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                        cellTh2.setPaddingTop(0.5f);
                        cellTh2.setHorizontalAlignment(1);
                        cellTh2.setLeading(7.7f);
                        cellTh2.setBorder(3);
                        mTable.addCell(cellTh2);
                    } else if (i % 4 == 3) {
                        PdfPCell cellTh2 = new PdfPCell(new Paragraph(context.getString(R.string.logger_graph_min) + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                        cellTh2.setPaddingTop(0.5f);
                        cellTh2.setHorizontalAlignment(1);
                        cellTh2.setLeading(7.7f);
                        cellTh2.setBorder(3);
                        mTable.addCell(cellTh2);
                    } else {
                        PdfPCell cellTh3 = new PdfPCell(new Paragraph(loggerStopData.getDataType() + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                        cellTh3.setPaddingTop(0.5f);
                        cellTh3.setHorizontalAlignment(1);
                        cellTh3.setLeading(7.7f);
                        cellTh3.setBorder(11);
                        mTable.addCell(cellTh3);
                    }
                }

                //这里必须设置表头行，否则分页之后的表头行将原始数据的表头行覆盖<br>如果设置了两行为表头，则分页之后前两行为表头
                mTable.setHeaderRows(1);


                // Each pass of i fills one block of 100 table rows holding 400 consecutive
                // records. The records sit in four column groups that run top to bottom: group k
                // shows index i + (k - 1) * 100 + j. For i = 400, j = 5, k = 3 the record is 605.
                // Every block always emits all 100 rows, padding past the end of the list.
                for (int i = 0; i < dataList.size(); i += 400) {
                    //判断大小
                    int remainder = dataList.size();

                    //加入数据
                    for (int j = 0; j <= 99; j++) {
                        for (int k = 1; k <= 4; k++) {
                            //数据为空，留空
                            if (i + j + (k - 1) * 100 < dataList.size()) {
                                String row = "";
                                //当前数据
                                NfcDataDetail detail = dataList.get(i + j + (k - 1) * 100);

                                // Because i is a multiple of 400, only the top cell of group one
                                // in each block passes this test. That cell, and any record whose
                                // first 10 characters differ from the previous record's, shows
                                // those 10 characters. All other cells show characters 10 to 19.
                                // logTime must therefore be at least 19 characters long, or
                                // substring throws and the whole export returns false.
                                if ((i + j + (k - 1) * 100) % 400 == 0) {
                                    row = detail.getLogTime().substring(0, 10);
                                } else {
                                    int lastIndex = i + j + (k - 1) * 100 - 1;
                                    if (lastIndex >= 0) {
                                        String lastDate = dataList.get(lastIndex).getLogTime().substring(0, 10);
                                        if (lastDate.equals(detail.getLogTime().substring(0, 10))) {
                                            row = detail.getLogTime().substring(10, 19);
                                        } else {
                                            row = detail.getLogTime().substring(0, 10);
                                        }
                                    } else {
                                        row = detail.getLogTime().substring(10, 19);
                                    }
                                }

                                PdfPCell cellC1 = new PdfPCell(new Paragraph(row, fontTemBlack));
                                cellC1.setPaddingTop(0.5f);
                                // Time cells in this layout are right-aligned, while the other two
                                // layouts center their time cells.
                                cellC1.setHorizontalAlignment(2);
                                cellC1.setLeading(7.7f);

                                // Border codes add up as edge flags: 1 top, 2 bottom, 4 left, 8
                                // right. The first cell of a group has the left edge (4), the last
                                // has the right edge (8), and inner cells have none. Row j = 0
                                // adds the top edge and row 99 the bottom edge, so each 100-row
                                // block is boxed per column group. For example, 5 is left plus top
                                // and 10 is right plus bottom.
                                if (j == 0) {
                                    cellC1.setBorder(5);
                                } else if (j == 99) {
                                    cellC1.setBorder(6);
                                } else {
                                    cellC1.setBorder(4);
                                }
                                mTable.addCell(cellC1);

                                double temMax = detail.getMaxTemperature();
                                double temMin = detail.getMinTemperature();
                                double temAvr = detail.getAvgTemperature();

                                PdfPCell cellC2;
                                // The NC test runs before the alarm coloring, so a value at or
                                // below NC prints as NC even when it is also below alarmLowMax.
                                if (temMax <= NC) {
                                    cellC2 = new PdfPCell(new Paragraph("NC", fontTemGray));
                                } else {
                                    Font conFont = fontTemBlack;
                                    // A value strictly above alarmUpMax prints red and one
                                    // strictly below alarmLowMax prints blue; a value equal to a
                                    // limit stays black. With only the defaults 400 and -400,
                                    // values between them all stay black.
                                    if (temMax > alarmUpMax) {
                                        conFont = fontTemRed;
                                    } else if (temMax < alarmLowMax) {
                                        conFont = fontTemBlue;
                                    }

                                    cellC2 = new PdfPCell(new Paragraph("   " + temMax, conFont));
                                }

                                if (j == 0) {
                                    cellC2.setBorder(1);
                                } else if (j == 99) {
                                    cellC2.setBorder(2);
                                } else {
                                    cellC2.setBorder(0);
                                }
                                cellC2.setPaddingTop(0.5f);
                                cellC2.setHorizontalAlignment(1);
                                cellC2.setLeading(7.7f);
                                mTable.addCell(cellC2);


                                PdfPCell cellC3;
                                if (temMin <= NC) {
                                    cellC3 = new PdfPCell(new Paragraph("NC", fontTemGray));
                                } else {
                                    Font conFont = fontTemBlack;
                                    if (temMin > alarmUpMax) {
                                        conFont = fontTemRed;
                                    } else if (temMin < alarmLowMax) {
                                        conFont = fontTemBlue;
                                    }

                                    cellC3 = new PdfPCell(new Paragraph("   " + temMin, conFont));
                                }

                                if (j == 0) {
                                    cellC3.setBorder(1);
                                } else if (j == 99) {
                                    cellC3.setBorder(2);
                                } else {
                                    cellC3.setBorder(0);
                                }
                                cellC3.setPaddingTop(0.5f);
                                cellC3.setHorizontalAlignment(1);
                                cellC3.setLeading(7.7f);
                                mTable.addCell(cellC3);


                                PdfPCell cellC4;
                                if (temAvr <= NC) {
                                    cellC4 = new PdfPCell(new Paragraph("NC", fontTemGray));
                                } else {

                                    Font conFont = fontTemBlack;
                                    if (temAvr > alarmUpMax) {
                                        conFont = fontTemRed;
                                    } else if (temAvr < alarmLowMax) {
                                        conFont = fontTemBlue;
                                    }
                                    cellC4 = new PdfPCell(new Paragraph("   " + temAvr, conFont));
                                }

                                cellC4.setPaddingTop(0.5f);
                                if (j == 0) {
                                    cellC4.setBorder(9);
                                } else if (j == 99) {
                                    cellC4.setBorder(10);
                                } else {
                                    cellC4.setBorder(8);
                                }
                                cellC4.setHorizontalAlignment(1);
                                mTable.addCell(cellC4);

                            } else {
                                //没有数据留空
                                for (int p = 0; p < 4; p++) {
                                    // Four empty cells per missing record keep the row at full
                                    // width, with the same edge codes as real cells so the group's
                                    // box stays closed.
                                    PdfPCell cellKong1 = new PdfPCell(new Paragraph("", fontTemBlack));
                                    cellKong1.setLeading(7.7f);//设置行间距
                                    cellKong1.setPaddingTop(0.5f);
                                    if (j == 0) {
                                        if (p == 0) {
                                            cellKong1.setBorder(5);
                                        } else if (p == 3) {
                                            cellKong1.setBorder(9);
                                        } else {
                                            cellKong1.setBorder(1);
                                        }
                                    } else if (j == 99) {
                                        if (p == 0) {
                                            cellKong1.setBorder(6);
                                        } else if (p == 3) {
                                            cellKong1.setBorder(10);
                                        } else {
                                            cellKong1.setBorder(2);
                                        }
                                    } else {
                                        if (p == 0) {
                                            cellKong1.setBorder(4);
                                        } else if (p == 3) {
                                            cellKong1.setBorder(8);
                                        } else {
                                            cellKong1.setBorder(0);
                                        }
                                    }

                                    mTable.addCell(cellKong1);
                                }
                            }
                        }
                    }
                }

                //添加新表
                document.add(mTable);
            } else {
                if (loggerStopData.getStorageType() == 2) {
                    //开始/结束记录：每条数据占两格，偶数为开始，奇数为结束

                    PdfPTable mTable = new PdfPTable(10);
                    // Two groups of five columns. The wider first column of each group holds the
                    // prefixed start or end time.
                    mTable.setWidths(new int[]{18, 8, 8, 8, 8, 18, 8, 8, 8, 8});
                    mTable.getDefaultCell().setLeading(7.8f);//设置行间距
                    mTable.getDefaultCell().setPaddingTop(0);

                    // Headers cycle every five columns: time, trigger value, max, min, then the
                    // data type.
                    for (int i = 1; i <= 10; i++) {
                        if (i % 5 == 1) {
                            PdfPCell cellTh = new PdfPCell(new Paragraph(context.getString(R.string.logger_export_logging_time), fontTemBlack));
                            cellTh.setPaddingTop(0.5f);
                            cellTh.setHorizontalAlignment(1);
                            cellTh.setLeading(7.7f);
                            cellTh.setBorder(7);
                            mTable.addCell(cellTh);
                        } else if (i % 5 == 2) {
                            // This header label and the start and end prefixes on the data rows
                            // are fixed text rather than string resources, so they stay the same
                            // in every app language.
                            PdfPCell cellTh2 = new PdfPCell(new Paragraph("触发值(" + loggerStopData.getUnit() + ")", fontTemBlack));
                            cellTh2.setPaddingTop(0.5f);
                            cellTh2.setHorizontalAlignment(1);
                            cellTh2.setLeading(7.7f);
                            cellTh2.setBorder(3);
                            mTable.addCell(cellTh2);
                        } else if (i % 5 == 3) {
                            PdfPCell cellTh2 = new PdfPCell(new Paragraph(context.getString(R.string.logger_graph_max) + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                            cellTh2.setPaddingTop(0.5f);
                            cellTh2.setHorizontalAlignment(1);
                            cellTh2.setLeading(7.7f);
                            cellTh2.setBorder(3);
                            mTable.addCell(cellTh2);
                        } else if (i % 5 == 4) {
                            PdfPCell cellTh2 = new PdfPCell(new Paragraph(context.getString(R.string.logger_graph_min) + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                            cellTh2.setPaddingTop(0.5f);
                            cellTh2.setHorizontalAlignment(1);
                            cellTh2.setLeading(7.7f);
                            cellTh2.setBorder(3);
                            mTable.addCell(cellTh2);
                        } else {
                            PdfPCell cellTh3 = new PdfPCell(new Paragraph(loggerStopData.getDataType() + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                            cellTh3.setPaddingTop(0.5f);
                            cellTh3.setHorizontalAlignment(1);
                            cellTh3.setLeading(7.7f);
                            cellTh3.setBorder(11);
                            mTable.addCell(cellTh3);
                        }
                    }

                    //这里必须设置表头行，否则分页之后的表头行将原始数据的表头行覆盖<br>如果设置了两行为表头，则分页之后前两行为表头
                    mTable.setHeaderRows(1);

                    // In this layout each record takes two slots, a start row and an end row, so
                    // the slot index runs up to twice the list size and maps to record index / 2.
                    // Each block holds 100 rows in two column groups: group k shows slot i + (k -
                    // 1) * 100 + j.
                    for (int i = 0; i < dataList.size(); i += 200) {
                        //判断大小
                        int remainder = dataList.size();

                        //加入数据
                        for (int j = 0; j <= 99; j++) {
                            for (int k = 1; k <= 2; k++) {
                                int index = i + j + (k - 1) * 100;
                                //数据为空，留空
                                if (index < dataList.size() * 2) {
                                    // i and 100 are both even, so a slot's parity equals j's.
                                    // Start rows therefore sit on even j and end rows on odd j,
                                    // and a record's end row is always directly under its start
                                    // row in the same group. Slot 2n is record n's start and slot
                                    // 2n + 1 is its end.
                                    if (index % 2 == 0) {
                                        //当前数据
                                        NfcDataDetail detail = dataList.get(index / 2);
                                        //获取开始时间
                                        String startDate = detail.getStartLogTime();
                                        PdfPCell cellC1 = new PdfPCell(new Paragraph("开始：" + startDate, fontTemBlack));
                                        cellC1.setPaddingTop(0.5f);
                                        cellC1.setHorizontalAlignment(1);
                                        cellC1.setLeading(7.7f);

                                        if (j == 0) {
                                            cellC1.setBorder(5);
                                        } else if (j == 99) {
                                            cellC1.setBorder(6);
                                        } else {
                                            cellC1.setBorder(4);
                                        }
                                        mTable.addCell(cellC1);

                                        // The trigger value fills the second column and goes
                                        // through the same NC and alarm-color tests as max, min
                                        // and average.
                                        double temOver = detail.getOverTemperature();
                                        double temMax = detail.getMaxTemperature();
                                        double temMin = detail.getMinTemperature();
                                        double temAvr = detail.getAvgTemperature();

                                        PdfPCell cellC2;
                                        if (temOver <= NC) {
                                            cellC2 = new PdfPCell(new Paragraph("NC", fontTemGray));
                                        } else {
                                            Font conFont = fontTemBlack;
                                            if (temOver > alarmUpMax) {
                                                conFont = fontTemRed;
                                            } else if (temOver < alarmLowMax) {
                                                conFont = fontTemBlue;
                                            }
                                            cellC2 = new PdfPCell(new Paragraph("   " + temOver, conFont));
                                        }
                                        if (j == 0) {
                                            cellC2.setBorder(1);
                                        } else if (j == 99) {
                                            cellC2.setBorder(2);
                                        } else {
                                            cellC2.setBorder(0);
                                        }
                                        cellC2.setPaddingTop(0.5f);
                                        cellC2.setHorizontalAlignment(1);
                                        cellC2.setLeading(7.7f);
                                        mTable.addCell(cellC2);

                                        PdfPCell cellC3;
                                        if (temMax <= NC) {
                                            cellC3 = new PdfPCell(new Paragraph("NC", fontTemGray));
                                        } else {
                                            Font conFont = fontTemBlack;
                                            if (temMax > alarmUpMax) {
                                                conFont = fontTemRed;
                                            } else if (temMax < alarmLowMax) {
                                                conFont = fontTemBlue;
                                            }
                                            cellC3 = new PdfPCell(new Paragraph("   " + temMax, conFont));
                                        }
                                        if (j == 0) {
                                            cellC3.setBorder(1);
                                        } else if (j == 99) {
                                            cellC3.setBorder(2);
                                        } else {
                                            cellC3.setBorder(0);
                                        }
                                        cellC3.setPaddingTop(0.5f);
                                        cellC3.setHorizontalAlignment(1);
                                        cellC3.setLeading(7.7f);
                                        mTable.addCell(cellC3);

                                        PdfPCell cellC4;
                                        if (temMin <= NC) {
                                            cellC4 = new PdfPCell(new Paragraph("NC", fontTemGray));
                                        } else {
                                            Font conFont = fontTemBlack;
                                            if (temMin > alarmUpMax) {
                                                conFont = fontTemRed;
                                            } else if (temMin < alarmLowMax) {
                                                conFont = fontTemBlue;
                                            }
                                            cellC4 = new PdfPCell(new Paragraph("   " + temMin, conFont));
                                        }
                                        if (j == 0) {
                                            cellC4.setBorder(1);
                                        } else if (j == 99) {
                                            cellC4.setBorder(2);
                                        } else {
                                            cellC4.setBorder(0);
                                        }
                                        cellC4.setPaddingTop(0.5f);
                                        cellC4.setHorizontalAlignment(1);
                                        cellC4.setLeading(7.7f);
                                        mTable.addCell(cellC4);

                                        PdfPCell cellC5;
                                        if (temAvr <= NC) {
                                            cellC5 = new PdfPCell(new Paragraph("NC", fontTemGray));
                                        } else {
                                            Font conFont = fontTemBlack;
                                            if (temAvr > alarmUpMax) {
                                                conFont = fontTemRed;
                                            } else if (temAvr < alarmLowMax) {
                                                conFont = fontTemBlue;
                                            }
                                            cellC5 = new PdfPCell(new Paragraph("   " + temAvr, conFont));
                                        }
                                        cellC5.setPaddingTop(0.5f);
                                        if (j == 0) {
                                            cellC5.setBorder(9);
                                        } else if (j == 99) {
                                            cellC5.setBorder(10);
                                        } else {
                                            cellC5.setBorder(0);
                                        }
                                        cellC5.setHorizontalAlignment(1);
                                        mTable.addCell(cellC5);
                                    } else {
                                        //结束
                                        NfcDataDetail detailEnd = dataList.get((index - 1) / 2);
                                        //获取结束温度
                                        double temRow = detailEnd.getBackTemperature();
                                        String strData = detailEnd.getEndLogTime();

                                        PdfPCell cellC1;
                                        // An end temperature of 400 or more means the record has
                                        // no end: the time shows "--" and the value column shows
                                        // "--" in black. Below 400, the NC test comes first, then
                                        // the usual red and blue coloring.
                                        if (temRow >= 400) {
                                            //没有结束时间，显示--
                                            cellC1 = new PdfPCell(new Paragraph("结束：--", fontTemBlack));
                                        } else {
                                            cellC1 = new PdfPCell(new Paragraph("结束：" + strData, fontTemBlack));
                                        }
                                        cellC1.setPaddingTop(0.5f);
                                        cellC1.setHorizontalAlignment(1);
                                        cellC1.setLeading(7.7f);
                                        // End rows always fall on odd j, so these cells take the
                                        // bottom-edge variants (6, 2, 10). Each start/end pair is
                                        // therefore closed off by a line below it.
                                        if (j == 0) {
                                            cellC1.setBorder(5);
                                        } else {
                                            cellC1.setBorder(6);
                                        }
                                        mTable.addCell(cellC1);

                                        PdfPCell cellC2;
                                        Font conFont;
                                        if (temRow <= NC) {
                                            cellC2 = new PdfPCell(new Paragraph("NC", fontTemGray));
                                            conFont = fontTemGray;
                                        } else if (temRow >= 400) {
                                            cellC2 = new PdfPCell(new Paragraph("--", fontTemBlack));
                                            conFont = fontTemBlack;
                                        } else {
                                            if (temRow > alarmUpMax) {
                                                conFont = fontTemRed;
                                            } else if (temRow < alarmLowMax) {
                                                conFont = fontTemBlue;
                                            } else {
                                                conFont = fontTemBlack;
                                            }
                                            cellC2 = new PdfPCell(new Paragraph("   " + temRow, conFont));
                                        }
                                        if (j == 0) {
                                            cellC2.setBorder(1);
                                        } else {
                                            cellC2.setBorder(2);
                                        }
                                        cellC2.setPaddingTop(0.5f);
                                        cellC2.setHorizontalAlignment(1);
                                        cellC2.setLeading(7.7f);
                                        mTable.addCell(cellC2);

                                        // The remaining three columns of an end row hold only
                                        // spaces, so a record's max, min and average appear once,
                                        // on its start row.
                                        PdfPCell cellC3 = new PdfPCell(new Paragraph("  ", conFont));
                                        if (j == 0) {
                                            cellC3.setBorder(1);
                                        } else {
                                            cellC3.setBorder(2);
                                        }
                                        cellC3.setPaddingTop(0.5f);
                                        cellC3.setHorizontalAlignment(1);
                                        cellC3.setLeading(7.7f);
                                        mTable.addCell(cellC3);

                                        PdfPCell cellC4 = new PdfPCell(new Paragraph("  ", conFont));
                                        if (j == 0) {
                                            cellC4.setBorder(1);
                                        } else {
                                            cellC4.setBorder(2);
                                        }
                                        cellC4.setPaddingTop(0.5f);
                                        cellC4.setHorizontalAlignment(1);
                                        cellC4.setLeading(7.7f);
                                        mTable.addCell(cellC4);

                                        PdfPCell cellC5 = new PdfPCell(new Paragraph("  ", conFont));
                                        cellC5.setPaddingTop(0.5f);
                                        if (j == 0) {
                                            cellC5.setBorder(9);
                                        } else {
                                            cellC5.setBorder(10);
                                        }
                                        cellC5.setHorizontalAlignment(1);
                                        mTable.addCell(cellC5);
                                    }
                                } else {
                                    //没有数据留空
                                    for (int p = 0; p < 5; p++) {
                                        PdfPCell cellKong1 = new PdfPCell(new Paragraph("", fontTemBlack));
                                        cellKong1.setLeading(7.7f);//设置行间距
                                        cellKong1.setPaddingTop(0.5f);
                                        if (j == 0) {
                                            if (p == 0) {
                                                cellKong1.setBorder(5);
                                            } else if (p == 4) {
                                                cellKong1.setBorder(9);
                                            } else {
                                                cellKong1.setBorder(1);
                                            }
                                        } else if (j == 99) {
                                            if (p == 0) {
                                                cellKong1.setBorder(6);
                                            } else if (p == 4) {
                                                cellKong1.setBorder(10);
                                            } else {
                                                cellKong1.setBorder(2);
                                            }
                                        } else {
                                            if (p == 0) {
                                                cellKong1.setBorder(4);
                                            } else if (p == 4) {
                                                cellKong1.setBorder(8);
                                            } else {
                                                cellKong1.setBorder(0);
                                            }
                                        }

                                        mTable.addCell(cellKong1);
                                    }
                                }
                            }
                        }
                    }

                    //添加新表
                    document.add(mTable);

                } else {
                    //一行。一个表， 一个表2行5列
                    PdfPTable mTable = new PdfPTable(10);
                    // Any storage type other than 0 and 2 uses this layout: five groups of time
                    // and temperature, 100 rows per block, so each block covers 500 records.
                    mTable.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
                    mTable.getDefaultCell().setLeading(7.8f);//设置行间距
                    mTable.getDefaultCell().setPaddingTop(0);

                    for (int i = 1; i <= 10; i++) {
                        // Odd columns hold time headers and even columns hold temperature headers,
                        // one pair per column group.
                        if (i % 2 == 1) {
                            PdfPCell cellTh = new PdfPCell(new Paragraph(context.getString(R.string.logger_export_logging_time), fontTemBlack));
                            cellTh.setPaddingTop(0.5f);
                            cellTh.setHorizontalAlignment(1);
                            cellTh.setLeading(7.7f);
                            cellTh.setBorder(7);
                            mTable.addCell(cellTh);
                        } else {
                            PdfPCell cellTh3 = new PdfPCell(new Paragraph(context.getString(R.string.logger_graph_temperature) + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                            cellTh3.setPaddingTop(0.5f);
                            cellTh3.setHorizontalAlignment(1);
                            cellTh3.setLeading(7.7f);
                            cellTh3.setBorder(11);
                            mTable.addCell(cellTh3);
                        }
                    }

                    //这里必须设置表头行，否则分页之后的表头行将原始数据的表头行覆盖<br>如果设置了两行为表头，则分页之后前两行为表头
                    mTable.setHeaderRows(1);

                    // Same column-major fill as the four-group table: group k shows index i + (k -
                    // 1) * 100 + j. For i = 500, j = 0, k = 5 that is record 900.
                    for (int i = 0; i < dataList.size(); i += 500) {
                        //判断大小
                        int remainder = dataList.size();

                        //加入数据
                        for (int j = 0; j <= 99; j++) {
                            for (int k = 1; k <= 5; k++) {
                                //数据为空，留空
                                if (i + j + (k - 1) * 100 < dataList.size()) {
                                    String row = "";
                                    //当前数据
                                    NfcDataDetail detail = dataList.get(i + j + (k - 1) * 100);

                                    // Same date rule as the four-group table, with blocks of 500
                                    // records: only the top cell of group one in a block, or a
                                    // change of date, shows the first 10 characters.
                                    if ((i + j + (k - 1) * 100) % 500 == 0) {
                                        row = detail.getLogTime().substring(0, 10);
                                    } else {
                                        int lastIndex = i + j + (k - 1) * 100 - 1;
                                        if (lastIndex >= 0) {
                                            String lastDate = dataList.get(lastIndex).getLogTime().substring(0, 10);
                                            if (lastDate.equals(detail.getLogTime().substring(0, 10))) {
                                                row = detail.getLogTime().substring(10, 19);
                                            } else {
                                                row = detail.getLogTime().substring(0, 10);
                                            }
                                        } else {
                                            row = detail.getLogTime().substring(10, 19);
                                        }
                                    }

                                    PdfPCell cellC1 = new PdfPCell(new Paragraph(row, fontTemBlack));
                                    cellC1.setPaddingTop(0.5f);
                                    cellC1.setHorizontalAlignment(1);
                                    cellC1.setLeading(7.7f);

                                    if (j == 0) {
                                        cellC1.setBorder(5);
                                    } else if (j == 99) {
                                        cellC1.setBorder(6);
                                    } else {
                                        cellC1.setBorder(4);
                                    }
                                    mTable.addCell(cellC1);

                                    double temMax = detail.getTemperature();

                                    PdfPCell cellC2;
                                    // This layout uses a fixed cutoff of -100 for "NC" instead of
                                    // the unit-dependent NC value used by the other two layouts.
                                    if (temMax <= -100) {
                                        cellC2 = new PdfPCell(new Paragraph("NC", fontTemGray));
                                    } else {
                                        Font conFont = fontTemBlack;
                                        if (temMax > alarmUpMax) {
                                            conFont = fontTemRed;
                                        } else if (temMax < alarmLowMax) {
                                            conFont = fontTemBlue;
                                        }

                                        cellC2 = new PdfPCell(new Paragraph("   " + temMax, conFont));
                                    }

                                    cellC2.setPaddingTop(0.5f);
                                    if (j == 0) {
                                        cellC2.setBorder(9);
                                    } else if (j == 99) {
                                        cellC2.setBorder(10);
                                    } else {
                                        cellC2.setBorder(8);
                                    }
                                    cellC2.setHorizontalAlignment(1);
                                    mTable.addCell(cellC2);

                                } else {
                                    //没有数据留空
                                    for (int p = 0; p < 2; p++) {
                                        // Two empty cells per missing record keep each row at 10
                                        // cells. They carry the left and right edge codes of a
                                        // real time/temperature pair so the group's box stays
                                        // intact.
                                        PdfPCell cellKong1 = new PdfPCell(new Paragraph("", fontTemBlack));
                                        cellKong1.setLeading(7.7f);//设置行间距
                                        cellKong1.setPaddingTop(0.5f);
                                        if (j == 0) {
                                            if (p == 0) {
                                                cellKong1.setBorder(5);
                                            } else if (p == 1) {
                                                cellKong1.setBorder(9);
                                            } else {
                                                cellKong1.setBorder(1);
                                            }
                                        } else if (j == 99) {
                                            if (p == 0) {
                                                cellKong1.setBorder(6);
                                            } else if (p == 1) {
                                                cellKong1.setBorder(10);
                                            } else {
                                                cellKong1.setBorder(2);
                                            }
                                        } else {
                                            if (p == 0) {
                                                cellKong1.setBorder(4);
                                            } else if (p == 1) {
                                                cellKong1.setBorder(8);
                                            } else {
                                                cellKong1.setBorder(0);
                                            }
                                        }

                                        mTable.addCell(cellKong1);
                                    }
                                }
                            }
                        }
                    }

                    //添加新表
                    document.add(mTable);
                }
            }

            // Closing the document finishes writing the file, so true is returned only after this
            // point.
            document.close();
            return true;
        } catch (Exception e) {
            // Every failure ends here, from font loading to a malformed record time.
            AppLogger.e("ExportPDFUtil", e.toString());
            return false;
        }
    }
}
