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
import java.io.FileOutputStream;
import java.util.List;

import unnamed.ByteUtils;
import unnamed.ColorValue;
import unnamed.DataTable;
import unnamed.DocumentWriter;
import unnamed.FontFactory;
import unnamed.PageDocument;
import unnamed.PageSize;
import unnamed.PdfImage;
import unnamed.StyledText;
import unnamed.TableCell;
import unnamed.TextBlock;
import unnamed.TextFont;

/**
 * Builds the RC17N export PDF from the four fields. The method uses context, file and
 * loggerStopData directly, so all three must be set before calling it. logDataList is only passed
 * on to HeaderEvent.
 */
public class ExportPDFUtil {
    private Context context;
    private File file;
    private LoggerStopData loggerStopData;
    private List<DataDetail> logDataList;

    // PDF export for RC17N loggers
    public boolean createNfcPDFRC17N() {
        try {
            //用于设置PDF纸张格式大小
            PageDocument document = new PageDocument(PageSize.PAGE_SIZE, 5, 5, 30, 30);

            String fontChinese = context.getResources().getString(R.raw.yahei);

            //设置基础字体输出为支持中文样式
            TextFont baseFont = FontFactory.createFont(fontChinese, "Identity-H", true);

            // Red marks a high-limit alarm and blue a low-limit alarm. Both are drawn at the same
            // size as contentFont.
            TextFont redFont = new TextFont(baseFont.getBaseFont(), 6, 0, new ColorValue(255, 0, 0));
            TextFont blueFont = new TextFont(baseFont.getBaseFont(), 6, 0, new ColorValue(0, 0, 255));
            TextFont contentFont = new TextFont(baseFont.getBaseFont(), 6);
            TextFont contentSmallFont = new TextFont(baseFont.getBaseFont(), 7);
            TextFont contentTitleFont = new TextFont(baseFont.getBaseFont(), 10);
            // The size-1 font keeps blank spacer cells thin, so only their padding sets the gap
            // between sections.
            TextFont emptyFont = new TextFont(baseFont.getBaseFont(), 1);
            TextFont titleFont = new TextFont(baseFont.getBaseFont(), 10);
            //导出标题字体
            TextFont loggerExportTitleFont = new TextFont(baseFont.getBaseFont(), 26, 0, new ColorValue(0, 0, 255));
            TextFont loggerExportTitletimeFont = new TextFont(baseFont.getBaseFont(), 10, 0, new ColorValue(0, 0, 255));

            // This timestamp is taken once, as yyyy-MM-dd HH:mm:ss. Both the page header event and
            // the title line use it, so the two always show the same time.
            String strTodayDateTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            //生成输出流
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            //获取documentWriter实例
            DocumentWriter documentWriter = DocumentWriter.getInstance(document, fileOutputStream);
            // Encryption is applied only when the flag is exactly 1. The same password bytes are
            // passed for both password arguments.
            if (loggerStopData.getPasswordFlag() == 1){
                documentWriter.setEncryption(ByteUtils.toBytes(loggerStopData.getPassword()), ByteUtils.toBytes(loggerStopData.getPassword()), 2068, 1);
            }

            //设置页眉文字
            HeaderEvent event = new HeaderEvent(context, baseFont.getBaseFont(), file.getName(), logDataList, loggerStopData, strTodayDateTime);
            documentWriter.addPageEvent(event);
            document.open();
            // The template goes into a static field of HeaderEvent, so every HeaderEvent shares
            // it. It is created only after document.open().
            HeaderEvent.tpl = documentWriter.getDirectContent().createTemplate(100, 100);
            //12列
            DataTable table = new DataTable(12);
            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBorderWidth(0.8f);
            table.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});

            DataTable headTable = new DataTable(12);
            headTable.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});

            headTable.getDefaultCell().setBorder(0);
            TextBlock noBlock = new TextBlock("", new TextFont(baseFont.getBaseFont(), 16));
            TableCell noHead = new TableCell(noBlock);
            noHead.setBorder(0);
            noHead.setBorderWidth(1);
            noHead.setHorizontalAlignment(0);//设置对齐方式
            noHead.setPadding(10);
            noHead.setVerticalAlignment(1);
            headTable.addCell(noHead);
            String strSerial = loggerStopData.getLoggerSerial();
            // Every RC17N export reports the same fixed probe type string.
            String strProbType = context.getString(R.string.logger_temp_prob0);
            String strlogDuration = loggerStopData.getLoggerDuration();
            // The data point count is an int and is turned into text when its cell is added.
            int loggerCount = loggerStopData.getLoggerCount();
            String startDelay = loggerStopData.getStartDelay();
            String loggerInterval = loggerStopData.getLoggerInterval();
            String minTmp = loggerStopData.getMinTemp();
            String maxTmp = loggerStopData.getMaxTemp();
            String low1limitTmp = loggerStopData.getLow1TempLimit();
            String high1limitTmp = loggerStopData.getHigh1TempLimit();
            int th1status = loggerStopData.getTh1Status();
            String high1Delay = loggerStopData.getHigh1TempLimitDelay();
            int tl1status = loggerStopData.getTl1Status();
            String low1Delay = loggerStopData.getLow1TempLimitDelay();
            //alarmType   两个越界或者单一越界
            String alarmType = loggerStopData.getAlarmType();

            //图片根据没有越界和越界进行判定
            PdfImage headImage;
            //没有越界
            if (th1status == 0 && tl1status == 0) {
                Bitmap bitMap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // The drawable is re-encoded as a quality-100 JPEG so that PdfImage can be built
                // from raw bytes.
                bitMap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                headImage = PdfImage.fromBytes(os.toByteArray());
            } else {
                Bitmap bitMap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                bitMap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                headImage = PdfImage.fromBytes(os.toByteArray());
            }
            // Both icons are forced to 40 by 40, whatever the drawable's size.
            headImage.scaleAbsolute(40, 40);
            TableCell iconCell = new TableCell(headImage);
            iconCell.setBorder(0);
            iconCell.setBorderWidth(1);
            iconCell.setHorizontalAlignment(2);//设置对齐方式
            iconCell.setPadding(2);
            iconCell.setVerticalAlignment(3);
            headTable.addCell(iconCell);

            noBlock = new TextBlock("", new TextFont(baseFont.getBaseFont(), 16));
            noHead = new TableCell(noBlock);
            noHead.setBorder(0);
            noHead.setBorderWidth(1);
            noHead.setHorizontalAlignment(0);//设置对齐方式
            noHead.setPadding(10);
            noHead.setVerticalAlignment(1);
            headTable.addCell(noHead);

            //此处使用自动换行，使用\n为手动换行
            TextBlock title = new TextBlock("");

            //将headTable的标题和导出时间错开
            title.add(new StyledText(context.getString(R.string.logger_export_title) + "  ", loggerExportTitleFont));
            // The export time follows the title inside the same cell, in a smaller font.
            title.add(new StyledText(context.getString(R.string.logger_export_time) + strTodayDateTime, loggerExportTitletimeFont));
            TableCell titleCell = new TableCell(title);
            titleCell.setBorder(2);
            titleCell.setSpacingBefore(5f);
            titleCell.setBorderWidth(1);
            titleCell.setHorizontalAlignment(0);//设置对齐方式
            titleCell.setPadding(10);
            titleCell.setVerticalAlignment(1);
            headTable.addCell(titleCell);

            // This padded empty cell adds space after the title.
            headTable.getDefaultCell().setPadding(12);
            headTable.addCell(new TextBlock("", titleFont));

            // Default-cell settings apply to cells added after them. That is why padding, border
            // and background are changed just before the cells that need them.
            table.getDefaultCell().setPadding(12);
            table.addCell(new TextBlock(" ", emptyFont));

            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setHorizontalAlignment(0);
            // Section titles use a grey background. The background is reset to white right after
            // each title, or the cells that follow would also be grey.
            table.getDefaultCell().setBackgroundColor(new ColorValue(155, 155, 155));
            table.addCell(new TextBlock(context.getString(R.string.logger_device_information), contentTitleFont));

            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBackgroundColor(new ColorValue(255, 255, 255));

            // Labels use padding 2 and their values use padding 4. This pattern is repeated for
            // every label and value pair below.
            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_device_type), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new TextBlock(LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty()), contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_prob_type), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new TextBlock(context.getString(R.string.prob_para_tem) + strProbType, contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_export_serial), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new TextBlock(strSerial, contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.firmware_version) + "：", contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new TextBlock(loggerStopData.getFirmwareVersion(), contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_export_time_base), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            String strTimeZone = loggerStopData.getTimeZone();
            table.addCell(new TextBlock(strTimeZone, contentSmallFont));

            table.getDefaultCell().setPadding(2);
            // This blank label and value pair completes the device section.
            table.addCell(new TextBlock(" ", contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new TextBlock(" ", contentSmallFont));

            table.getDefaultCell().setPadding(12);
            table.addCell(new TextBlock(" ", emptyFont));

            table.getDefaultCell().setBackgroundColor(new ColorValue(155, 155, 155));
            table.addCell(new TextBlock(context.getString(R.string.logger_config_information), contentTitleFont));

            table.getDefaultCell().setBackgroundColor(new ColorValue(255, 255, 255));
            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_export_log_interval), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new TextBlock(loggerInterval, contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_export_start_delay), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new TextBlock(startDelay, contentSmallFont));

            table.getDefaultCell().setPadding(12);
            table.addCell(new TextBlock(" ", emptyFont));

            table.getDefaultCell().setBackgroundColor(new ColorValue(155, 155, 155));
            // The five header cells here set the column order for each limit row: zone, allowed
            // time, alarm type, violations, status. Cells are placed in the order they are added.
            // Each row below must add exactly five cells in this order, or every later cell
            // shifts.
            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_export_alarm_zone), contentTitleFont));
            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_export_allow_time), contentTitleFont));
            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.content_alarm_type), contentTitleFont));
            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_export_violations), contentTitleFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new TextBlock(context.getString(R.string.logger_export_status), contentTitleFont));
            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBackgroundColor(new ColorValue(255, 255, 255));


            // alarmType is compared with a localized string resource. It must therefore hold text
            // in the same locale as the app. A null alarmType throws, and the method returns
            // false.
            if (alarmType.equals(context.getString(R.string.logger_single_alarm))) {
                String status;
                TextFont temFont;
                // A th1status of zero means the high limit was never crossed. Any other value
                // shows "Alarm" in red.
                if (th1status == 0) {
                    status = "OK";
                    temFont = contentFont;
                } else {
                    status = "Alarm";
                    temFont = redFont;
                }
                table.getDefaultCell().setPadding(2);
                table.addCell(new TextBlock(context.getString(R.string.logger_export_high_1) + "  " + high1limitTmp, temFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new TextBlock(high1Delay, temFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new TextBlock(loggerStopData.getHigh1TempLimitType(), temFont));
                table.getDefaultCell().setPadding(2);
                // The violation count is concatenated with an empty string to turn it into cell
                // text.
                table.addCell(new TextBlock(loggerStopData.getTh1StatusCount() + "", temFont));
                table.getDefaultCell().setPadding(4);
                table.addCell(new TextBlock(status, temFont));
                table.getDefaultCell().setPadding(2);
                // This middle row marks the normal band between the high and low rows. Its three
                // trailing blank cells keep it at five cells.
                table.addCell(new TextBlock(context.getString(R.string.logger_export_normal), contentFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new TextBlock(context.getString(R.string.logger_export_normal_delay), contentFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new TextBlock(" ", contentFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new TextBlock(" ", contentFont));
                table.getDefaultCell().setPadding(4);
                table.addCell(new TextBlock(" ", contentFont));

                String lowStatus;
                TextFont lowFont;
                // Same rule for the low limit, except that an alarm is shown in blue instead of
                // red.
                if (tl1status == 0) {
                    lowStatus = "OK";
                    lowFont = contentFont;
                } else {
                    lowStatus = "Alarm";
                    lowFont = blueFont;
                }
                table.getDefaultCell().setPadding(2);
                table.addCell(new TextBlock(context.getString(R.string.logger_export_low_1) + "  " + low1limitTmp, lowFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new TextBlock(low1Delay, lowFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new TextBlock(loggerStopData.getLow1TempLimitType(), lowFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new TextBlock(loggerStopData.getTl1StatusCount() + "", lowFont));
                table.getDefaultCell().setPadding(4);
                table.addCell(new TextBlock(lowStatus, lowFont));
            } else {
                // With no single-limit alarm configured, one label is added, followed by seven
                // empty padded cells. No limit rows are added.
                table.getDefaultCell().setPadding(2);
                table.addCell(new TextBlock(context.getString(R.string.logger_export_no_alarm), contentFont));
                table.getDefaultCell().setPadding(12);
                table.addCell(new TextBlock("", contentFont));
                table.getDefaultCell().setPadding(12);
                table.addCell(new TextBlock("", contentFont));
                table.addCell(new TextBlock("", contentFont));
                table.addCell(new TextBlock("", contentFont));
                table.addCell(new TextBlock("", contentFont));
                table.addCell(new TextBlock("", contentFont));
            }


            table.getDefaultCell().setPadding(12);
            table.addCell(new TextBlock(" ", emptyFont));
            table.getDefaultCell().setBackgroundColor(new ColorValue(155, 155, 155));
            table.addCell(new TextBlock(context.getString(R.string.logger_export_summary), contentTitleFont));

            table.getDefaultCell().setBackgroundColor(new ColorValue(255, 255, 255));
            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_export_highest), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new TextBlock(maxTmp, contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_export_lowest), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new TextBlock(minTmp, contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_export_data_point), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new TextBlock(loggerCount + "", contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new TextBlock(context.getString(R.string.logger_export_elapsed_time), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new TextBlock(strlogDuration, contentSmallFont));
            //将数据添加到pdf
            document.add(headTable);
            document.add(table);
            //关闭document
            document.close();
            // True is returned only after document.close() has run without throwing.
            return true;
        } catch (Exception e) {
            // Every failure ends here, whether from the font, the file stream, a null getter
            // result or the table layout. The caller only sees false, and the error text goes to
            // the log.
            AppLogger.e("ExportPDFUtil", e.toString());
            return false;
        }
    }
}
