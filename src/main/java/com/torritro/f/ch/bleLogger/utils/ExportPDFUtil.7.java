package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.d15;

/**
 * 保存到PDF
 * <p>
 * 1、大Title：2种类型，正常、异常
 * 2、Device：设备信息
 * 3、Configuration：配置信息
 * 4、Alramed：3种情况，无报警、单次报警、多次报警
 * 5、Summary：汇总信息
 */

public class ExportPDFUtil {
    private Context context;
    private File file;
    private LoggerStopData loggerStopData;
    private List<DataDetail> logDataList;

    /**
     * Writes the logger's stop report to the file as an A4 PDF: a title table, then a 12-column
     * table with device, configuration, alarm and summary sections. Returns true only after the
     * document has closed. Any exception, such as a null context, file or loggerStopData, or a
     * file that cannot be opened, is caught and returns false.
     */
    public boolean createNfcPDFRC19N() {
        try {
            // 设置字体
            Font bfChinese = FontFactory.getFont(context.getResources().getString(R.raw.yahei), BaseFont.IDENTITY_H,
                    BaseFont.EMBEDDED);
            // Red marks high-limit alarms, blue marks low-limit alarms, and black is used when a
            // status is OK.
            Font FontChinese = new Font(bfChinese.getBaseFont(), 6, Font.NORMAL, new BaseColor(255, 0, 0));
            Font FontChinese_blue = new Font(bfChinese.getBaseFont(), 6, Font.NORMAL, new BaseColor(0, 0, 255));
            Font FontChinese_black = new Font(bfChinese.getBaseFont(), 6);
            Font FontChinese_black1 = new Font(bfChinese.getBaseFont(), 7);
            Font FontChinese_black2 = new Font(bfChinese.getBaseFont(), 10);
            // Size 1 keeps the blank spacer rows between sections almost flat.
            Font FontChinese_black3 = new Font(bfChinese.getBaseFont(), 1);
            Font FontChinese_head = new Font(bfChinese.getBaseFont(), 10);
            Font FontChinese_title = new Font(bfChinese.getBaseFont(), 26, Font.NORMAL, new BaseColor(0, 0, 255));
            Font FontChinese_time = new Font(bfChinese.getBaseFont(), 10, Font.NORMAL, new BaseColor(0, 0, 255));

            // 2.建立一个Document对象
            Document document = new Document(PageSize.A4, 5, 5, 30, 30);
            //左右页边距为5，上下页边距为30

            String currentTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            // 3.建立一个书写器(Writer)与document对象关联
            final PdfWriter pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(file));
            // Only a flag value of 1 encrypts. iText accepts setEncryption only before
            // document.open(). The same value is the user and the owner password, and readers may
            // copy and print.
            if (loggerStopData.getPasswordFlag() == 1) {
                pdfWriter.setEncryption(d15.E(loggerStopData.getPassword()),
                        d15.E(loggerStopData.getPassword()),
                        PdfWriter.ALLOW_COPY | PdfWriter.ALLOW_PRINTING,
                        PdfWriter.STANDARD_ENCRYPTION_128);
            }
            // The page event is registered before open, so the first page also gets it.
            pdfWriter.setPageEvent(new HeaderEvent(context, bfChinese.getBaseFont(), file.getName(), logDataList, loggerStopData,currentTime));
            document.open();
            //初始化一个模板
            HeaderEvent.tpl = pdfWriter.getDirectContent().createTemplate(100, 100);
            // Twelve equal columns, each weight 10 of 120, so each is one twelfth of the width.
            // Every row built below must add up to 12 colspans, for example label 2 + value 4 +
            // label 2 + value 4. iText leaves out an unfinished last row.
            PdfPTable table = new PdfPTable(12);
            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            table.getDefaultCell().setBorderWidth(0.8f);
            table.setWidths(new int[]{10, 10, 10, 10, 10, 10,10, 10, 10, 10, 10, 10});

            PdfPTable table_title = new PdfPTable(12);
            table_title.setWidths(new int[]{10, 10, 10, 10, 10, 10,10, 10, 10, 10, 10, 10});
            table_title.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            //只是用来占用10列位置的空 cell
            Paragraph p_cell = new Paragraph("", new Font(bfChinese.getBaseFont(), 16));
            // The title table's first row is this blank 10-column cell plus the 2-column status
            // image, 10 + 2 = 12.
            PdfPCell cell_B = new PdfPCell(p_cell);
            cell_B.setBorder(Rectangle.NO_BORDER);
            cell_B.setBorderWidth(1.0f);
            cell_B.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell_B.setColspan(10);
            cell_B.setVerticalAlignment(Element.ALIGN_CENTER);
            table_title.addCell(cell_B);

            String serial = loggerStopData.getLoggerSerial();
            String title = context.getString(R.string.logger_temp_prob0);
            String data_interval = loggerStopData.getLoggerDuration();
            int data_pointInteger = loggerStopData.getLoggerCount();
            String delay = loggerStopData.getStartDelay();
            String logInterval = loggerStopData.getLoggerInterval();
            String alarmType = loggerStopData.getAlarmType();
            String tempMin = loggerStopData.getMinTemp();
            String tempMax = loggerStopData.getMaxTemp();
            Image iamge_png = null;
            int th3StatusInteger = loggerStopData.getTh3Status();
            int th2StatusInteger = loggerStopData.getTh2Status();
            int th1StatusInteger = loggerStopData.getTh1Status();
            int tl1StatusInteger = loggerStopData.getTl1Status();
            int tl2StatusInteger = loggerStopData.getTl2Status();
            // 读取一张图片
            if (th3StatusInteger == 0 && th2StatusInteger == 0 && th1StatusInteger == 0  && tl1StatusInteger == 0 && tl2StatusInteger == 0) {
                Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, output);
                iamge_png = Image.getInstance(output.toByteArray());
            } else {
                Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, output);
                iamge_png = Image.getInstance(output.toByteArray());
            }
            // The image is drawn 40 x 40 points, whatever the drawable's pixel size.
            iamge_png.scaleAbsolute(40, 40);
            //设置table
            PdfPCell cell_img = new PdfPCell(iamge_png);
            cell_img.setBorder(Rectangle.NO_BORDER);
            cell_img.setBorderWidth(1.0f);

            cell_img.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell_img.setColspan(2);
            cell_img.setVerticalAlignment(Element.ALIGN_JUSTIFIED);
            table_title.addCell(cell_img);

            //只是用来占用10列位置的空 cell
            Paragraph p_cell_1 = new Paragraph("", new Font(bfChinese.getBaseFont(), 16));
            PdfPCell cell_C = new PdfPCell(p_cell_1);
            cell_C.setBorder(Rectangle.NO_BORDER);
            cell_C.setBorderWidth(1.0f);
            cell_C.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell_C.setColspan(10);
            cell_C.setVerticalAlignment(Element.ALIGN_CENTER);
            table_title.addCell(cell_C);

            //标题 cell，跨10列
            Paragraph title_1 = new Paragraph("");
            Chunk title_11 = new Chunk(context.getString(R.string.logger_export_title) + "  ", FontChinese_title);
            Chunk title_11_1 = new Chunk(context.getString(R.string.logger_export_time) + currentTime, FontChinese_time);

            title_1.add(title_11);
            title_1.add(title_11_1);
            PdfPCell cell_A = new PdfPCell(title_1);
            // 只有下边框
            cell_A.setBorder(Rectangle.BOTTOM);
            cell_A.setPaddingTop(5);
            cell_A.setBorderWidth(1.0f);
            cell_A.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell_A.setColspan(10);
            cell_A.setVerticalAlignment(Element.ALIGN_CENTER);
            table_title.addCell(cell_A);

            // From here the title table's default cell spans the full 12 columns.
            table_title.getDefaultCell().setColspan(12);
            table_title.addCell(new Paragraph("", FontChinese_black2));

            table.getDefaultCell().setColspan(12);
            table.addCell(new Paragraph(" ", FontChinese_black3));
            // 表格的默认样式
            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Paragraph(context.getString(R.string.logger_device_information), FontChinese_head));

            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_device_type), FontChinese_black1));
            table.getDefaultCell().setColspan(4);
            // The device type text comes from both the logger type and its property.
            table.addCell(new Paragraph(LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(),loggerStopData.getLoggerProperty()), FontChinese_black1));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_prob_type), FontChinese_black1));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(context.getString(R.string.prob_para_tem) + title, FontChinese_black1));

            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_serial), FontChinese_black1));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(serial, FontChinese_black1));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.firmware_version) +"：", FontChinese_black1));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(loggerStopData.getFirmwareVersion(), FontChinese_black1));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_time_base), FontChinese_black1));
            table.getDefaultCell().setColspan(4);
            String timeZone = loggerStopData.getTimeZone();
            table.addCell(new Paragraph(timeZone, FontChinese_black1));
            // 跨度行间隔
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(" ", FontChinese_black1));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(" ", FontChinese_black1));
            // 行间距
            table.getDefaultCell().setColspan(12);
            table.addCell(new Paragraph(" ", FontChinese_black3));

            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Paragraph(context.getString(R.string.logger_config_information), FontChinese_head));

            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_log_interval), FontChinese_black1));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(logInterval, FontChinese_black1));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_start_delay), FontChinese_black1));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(delay, FontChinese_black1));
            table.getDefaultCell().setColspan(12);
            table.addCell(new Paragraph(" ", FontChinese_black3));

            // Heading row for the alarm table: six titles of 2 columns each, 6 x 2 = 12. Every
            // limit row below uses the same six 2-column cells.
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph( context.getString(R.string.logger_export_alarm_zone), FontChinese_head));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph( context.getString(R.string.logger_export_allow_time), FontChinese_head));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph( context.getString(R.string.content_alarm_type), FontChinese_head));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph( context.getString(R.string.logger_export_total_time), FontChinese_head));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph( context.getString(R.string.logger_export_violations), FontChinese_head));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph( context.getString(R.string.logger_export_status), FontChinese_head));
            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            String alarmStatus;
            Font alarmColor;
            // The branch is chosen by comparing alarmType with a localized string. alarmType must
            // therefore hold that text in the app's current language. Any other value falls
            // through to the no-alarm layout, and a null alarmType throws, so the method returns
            // false.
            if (alarmType.equals(context.getString(R.string.logger_multiple_alarm))) {
                // Status 0 is shown as OK in black. Any other value is shown as Alarm, red for
                // high limits.
                if (th3StatusInteger == 0) {
                    alarmStatus = "OK";
                    alarmColor = FontChinese_black;
                } else {
                    alarmStatus = "Alarm";
                    alarmColor = FontChinese;
                }
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_high_3) + "  " + loggerStopData.getHigh3TempLimit(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getHigh3TempLimitDelay(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getHigh3TempLimitType(),alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTh3StatusDuration(), alarmColor));
                table.getDefaultCell().setColspan(2);
                // Appending "" turns the int count into text.
                table.addCell(new Paragraph(loggerStopData.getTh3StatusCount() + "", alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(alarmStatus, alarmColor));

                if (th2StatusInteger == 0) {
                    alarmStatus = "OK";
                    alarmColor = FontChinese_black;
                } else {
                    alarmStatus = "Alarm";
                    alarmColor = FontChinese;
                }
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_high_2) + "  " + loggerStopData.getHigh2TempLimit(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getHigh2TempLimitDelay(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getHigh2TempLimitType(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTh2StatusDuration(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTh2StatusCount() + "", alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(alarmStatus, alarmColor));

                if (th1StatusInteger == 0) {
                    alarmStatus = "OK";
                    alarmColor = FontChinese_black;
                } else {
                    alarmStatus = "Alarm";
                    alarmColor = FontChinese;
                }
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_high_1) + "  " + loggerStopData.getHigh1TempLimit(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getHigh1TempLimitDelay(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getHigh1TempLimitType(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTh1StatusDuration(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTh1StatusCount() + "", alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(alarmStatus, alarmColor));
                // The normal-range row is 2 + 2 + 2 + 2 + 4 = 12. The blank cells leave its data
                // columns empty.
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_normal), FontChinese_black));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_normal_delay), FontChinese_black));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(" ", FontChinese_black));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(" ", FontChinese_black));
                table.getDefaultCell().setColspan(4);
                table.addCell(new Paragraph(" ", FontChinese_black));
//low
                if (tl1StatusInteger == 0) {
                    alarmStatus = "OK";
                    alarmColor = FontChinese_black;
                } else {
                    alarmStatus = "Alarm";
                    alarmColor = FontChinese_blue;
                }
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_low_1) + "  " + loggerStopData.getLow1TempLimit(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getLow1TempLimitDelay(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getLow1TempLimitType(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTl1StatusDuration(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTl1StatusCount() + "", alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(alarmStatus, alarmColor));


                if (tl2StatusInteger == 0) {
                    alarmStatus = "OK";
                    alarmColor = FontChinese_black;
                } else {
                    alarmStatus = "Alarm";
                    alarmColor = FontChinese_blue;
                }
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_low_2) + "  " + loggerStopData.getLow2TempLimit(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getLow2TempLimitDelay(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getLow2TempLimitType(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTl2StatusDuration(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTl2StatusCount() + "", alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(alarmStatus, alarmColor));
            } else if (alarmType.equals(context.getString(R.string.logger_single_alarm))) {
                if (th1StatusInteger == 0) {
                    alarmStatus = "OK";
                    alarmColor = FontChinese_black;
                } else {
                    alarmStatus = "Alarm";
                    alarmColor = FontChinese;
                }

                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_high_1) + "  " + loggerStopData.getHigh1TempLimit(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getHigh1TempLimitDelay(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getHigh1TempLimitType(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTh1StatusDuration(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTh1StatusCount() + "", alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(alarmStatus, alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_normal), FontChinese_black));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_normal_delay), FontChinese_black));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(" ", FontChinese_black));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(" ", FontChinese_black));
                table.getDefaultCell().setColspan(4);
                table.addCell(new Paragraph(" ", FontChinese_black));

                if (tl1StatusInteger == 0) {
                    alarmStatus = "OK";
                    alarmColor = FontChinese_black;
                } else {
                    alarmStatus = "Alarm";
                    alarmColor = FontChinese_blue;
                }
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_low_1) + "  " + loggerStopData.getLow1TempLimit(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getLow1TempLimitDelay(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getLow1TempLimitType(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTl1StatusDuration(), alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(loggerStopData.getTl1StatusCount() + "", alarmColor));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(alarmStatus, alarmColor));
            } else {
                // Without alarm limits only the no-alarm label is written. The empty cells after
                // it finish the section in place of the limit rows.
                table.getDefaultCell().setColspan(2);
                table.addCell(new Paragraph(context.getString(R.string.logger_export_no_alarm), FontChinese_black));

                table.getDefaultCell().setColspan(12);
                table.addCell(new Paragraph("", FontChinese_black));

                table.getDefaultCell().setColspan(12);
                table.addCell(new Paragraph("", FontChinese_black));
                table.addCell(new Paragraph("", FontChinese_black));
                table.addCell(new Paragraph("", FontChinese_black));
                table.addCell(new Paragraph("", FontChinese_black));
                table.addCell(new Paragraph("", FontChinese_black));
            }
            // Spacer row, then the gray Summary heading across all 12 columns.
            table.getDefaultCell().setColspan(12);
            table.addCell(new Paragraph(" ", FontChinese_black3));

            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Paragraph(context.getString(R.string.logger_export_summary), FontChinese_head));

            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_highest), FontChinese_black1));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(tempMax, FontChinese_black1));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_lowest), FontChinese_black1));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Paragraph(tempMin, FontChinese_black1));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_data_point), FontChinese_black1));
            table.getDefaultCell().setColspan(4);
            // The data point count is an int, so "" is appended to turn it into text.
            table.addCell(new Paragraph( data_pointInteger + "", FontChinese_black1));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Paragraph(context.getString(R.string.logger_export_elapsed_time), FontChinese_black1));
            table.getDefaultCell().setColspan(4);
            // The elapsed time cell shows the logger duration string as given.
            table.addCell(new Paragraph(data_interval, FontChinese_black1));

            // The title table is added first, so it sits above the data sections.
            document.add(table_title);
            document.add(table);
            // 5.关闭文档
            document.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
