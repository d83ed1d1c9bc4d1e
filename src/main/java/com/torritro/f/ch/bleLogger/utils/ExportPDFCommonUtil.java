/*
 * Builds a PDF report for one finished logger run from a LoggerStopData summary and the ordered
 * list of DataDetail samples, and writes it to the file given to the constructor. createPDF drives
 * everything: it builds one font array that all helpers index by the constants below, opens an
 * iText writer (with optional password encryption and a HeaderEvent page handler), fills the first
 * page with a title table, a configuration table and an optional chart image, then starts a new
 * page for the sample table. The table helpers mostly add cells through the table's shared default
 * cell and change its colspan and background as they go, so the order of the add* calls decides
 * the layout. The probe count from LoggerTypeUtil decides whether each sample shows two or three
 * columns and whether second-channel limits, alarm rows and combined summary values appear.
 */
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
import java.util.List;

import unnamed.ByteUtils;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Font;

/**
 * Each instance holds the inputs for one report; nothing is read or written until createPDF is
 * called.
 */
public class ExportPDFCommonUtil {

    /**
     * These are not point sizes but slots in the array returned by createFonts, so every helper
     * that writes text picks its font as textFonts[constant]; for example, FONT_SIZE1 is slot 16
     * and holds a 1pt font used for thin spacer rows, and FONT_SIZE26_BLUE is slot 15 for the big
     * title.
     */
    static final int FONT_DEFAULT = 0;
    static final int FONT_SIZE1 = 16;
    static final int FONT_SIZE6 = 3;
    static final int FONT_SIZE6_RED = 1;
    static final int FONT_SIZE6_BLUE = 2;
    static final int FONT_SIZE4_5_RED = 4;
    static final int FONT_SIZE4_5_BLUE = 5;
    static final int FONT_SIZE4_5_GREEN = 6;
    static final int FONT_SIZE4_5 = 7;
    static final int FONT_SIZE4_5_GRAY = 8;
    static final int FONT_SIZE7 = 9;
    static final int FONT_SIZE7_GREEN = 10;
    static final int FONT_SIZE10 = 11;
    static final int FONT_SIZE10_BLUE = 12;
    static final int FONT_SIZE16 = 13;
    static final int FONT_SIZE20 = 14;
    static final int FONT_SIZE26_BLUE = 15;


    /**
     * Used for every localized label, for drawable and raw resources, and for the alarm-type
     * strings that the code compares with loggerStopData.getAlarmType().
     */
    private Context context;
    private LoggerStopData loggerStopData;
    /**
     * Read by position: the first and last entries give the start and stop times, and the data
     * table and the date labels depend on this order.
     */
    private List<DataDetail> logDataList;
    private File file;
    /**
     * Chart picture drawn on the first page; when it is null, addChartToDocument adds nothing.
     */
    private File image;
    private boolean haveAlarm;

    /**
     * Only stores the references; haveAlarm is not set here.
     */
    public ExportPDFCommonUtil(Context context, File f, LoggerStopData loggerStopData, List<DataDetail> logDataList, File image) {
        this.context = context;
        this.file = f;
        this.loggerStopData = loggerStopData;
        this.logDataList = logDataList;
        this.image = image;
    }

    /**
     * 逻辑概述：
     * 1.创建文档与字体。
     * 2.通过事件处理，设置每页的页眉和页脚。
     * 3.创建首页标题表格（仅在首页出现）。
     * 4.创建配置信息表格（仅在首页出现）。
     * 5.创建数据表格（从第二页开始出现）。
     * 6.将各部分表格依次添加到文档中。
     * 7.关闭文档并处理异常。
     */
    public boolean createPDF() {
        try {
            // 步骤1：创建文档对象和字体对象
            Document document = createDocument();
            Font[] textFonts = createFonts();

            // 步骤2：设置文档写入器和加密（如果需要）
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));

            // Encryption is set only when the password flag is exactly 1, and before the document
            // is opened; the same password bytes are passed as both the user and the owner
            // password.
            if (loggerStopData.getPasswordFlag() == 1) {
                writer.setEncryption(ByteUtils.toBytes(loggerStopData.getPassword()), ByteUtils.toBytes(loggerStopData.getPassword()), 2068, 1);
            }

            // 步骤3：准备页眉页脚相关信息
            String currentTime = getCurrentTime();
            // Registered before open so that the first page already gets its header and footer;
            // the handler gets the same currentTime string that the title table prints.
            writer.setPageEvent(new HeaderEvent(context, textFonts[0].getBaseFont(), file.getName(), logDataList, loggerStopData, currentTime));

            // 步骤4：打开文档
            document.open();

            // 步骤5：创建页码模板
            // 模板宽度和高度：宽度100pt，高度100pt
            HeaderEvent.tpl = writer.getDirectContent().createTemplate(100, 100);

            // 步骤6：创建标题表格
            PdfPTable titleTable = createTitleTable(currentTime, textFonts);

            // 步骤7：创建配置信息表格
            PdfPTable configTable = createConfigTable(textFonts);

            // 步骤8：创建数据表格（从第二页开始）
            PdfPTable dataTable = createDataTable(textFonts);

            // 步骤9：将所有表格依次添加到文档
            
            // 第一页：标题表格
            document.add(titleTable);
            
            // 仅在首页：配置信息表格
            document.add(configTable);
            
            // 仅在首页：图表
            addChartToDocument(document);

            // 换页到第二页：数据表格
            document.newPage();
            // Because of the newPage call the sample table starts on page 2, and setHeaderRows(1)
            // in createDataTableHeader makes iText repeat its unit row on every later page the
            // table spills onto.
            document.add(dataTable);

            // 步骤10：关闭文档
            document.close();
            // True is returned only after close has finished writing the file.
            return true;
        } catch (Exception e) {
            // Any failure in any step, including resource decoding, unit parsing or a short
            // log-time string, ends here, so callers see only false and never an exception.
            AppLogger.e("ExportPDFCommonUtil", "Failed to create PDF", e);
            return false;
        }
    }

    /**
     * 创建标题表格
     */
    private PdfPTable createTitleTable(String currentTime, Font[] textFonts) throws Exception {
        // Twelve equal relative widths give a grid in which 10 + 2 columns hold the title text and
        // the status icon.
        PdfPTable titleTable = new PdfPTable(12);
        int[] title1Width = {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
        titleTable.setWidths(title1Width);
        titleTable.getDefaultCell().setBorder(0);

        // 空白单元格
        PdfPCell cell = new PdfPCell(new Phrase("", textFonts[FONT_SIZE16]));
        cell.setBorder(0);
        cell.setPadding(1);
        cell.setHorizontalAlignment(0);
        cell.setColspan(10);
        cell.setRowspan(1);
        titleTable.addCell(cell);

        // 状态图片（如果有报警）
        if (!loggerStopData.getAlarmType().equals(context.getString(R.string.logger_no_alarm))) {
            Image img;
            img = createStatusImage();
            // Scaled to a fixed 40 by 40 points whatever the size of the decoded drawable.
            img.scaleAbsolute(40f, 40f);
            cell = new PdfPCell(img);
            cell.setBorder(0);
            cell.setPadding(1);
            cell.setHorizontalAlignment(2);
            cell.setColspan(2);
            cell.setRowspan(3);
            titleTable.addCell(cell);
        }

        // 空白单元格
        cell = new PdfPCell(new Phrase("", textFonts[FONT_SIZE16]));
        cell.setBorder(0);
        cell.setPadding(1);
        cell.setHorizontalAlignment(0);
        cell.setColspan(10);
        cell.setRowspan(1);
        titleTable.addCell(cell);

        // 标题和时间
        Phrase titleTB = new Phrase("");
        titleTB.add(new Chunk(context.getString(R.string.logger_export_title) + "  ", textFonts[FONT_SIZE26_BLUE]));
        titleTB.add(new Chunk(context.getString(R.string.logger_export_time) + currentTime, textFonts[FONT_SIZE10_BLUE]));
        cell = new PdfPCell(titleTB);
        // Border value 2 is iText's BOTTOM flag, so only a line under the title and export time is
        // drawn.
        cell.setBorder(2);
        cell.setPaddingTop(5);
        cell.setPadding(1);
        cell.setHorizontalAlignment(0);
        cell.setColspan(10);
        cell.setRowspan(1);
        titleTable.addCell(cell);

        // 空白行
        titleTable.getDefaultCell().setColspan(12);
        titleTable.addCell(new Phrase("", textFonts[FONT_SIZE10]));

        return titleTable;
    }

    /**
     * 创建配置信息表格
     */
    private PdfPTable createConfigTable(Font[] textFonts) throws Exception {
        // Same 12-column grid as the title table, so every section below fills rows with colspans
        // that add up to 12.
        PdfPTable configTable = new PdfPTable(12);
        configTable.getDefaultCell().setBorder(0);
        // Border 0 and padding 0.8 on the default cell apply to every phrase added by the config
        // sections, because they all go through addCell(Phrase).
        configTable.getDefaultCell().setPadding(0.8f);
        int[] title1Width = {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
        configTable.setWidths(title1Width);

        // 1. 设备信息
        addDeviceInfo(configTable, textFonts);

        // 2. 行程信息
        addTripInfo(configTable, textFonts);

        // 3. 配置信息
        addConfigInfo(configTable, textFonts);

        // 4. 标记事件（仅非LogET5/100）
        if (!LoggerTypeUtil.isLogEt5Or100(loggerStopData.getLoggerType())) {
            addMarkEvents(configTable, textFonts);
        }

        // 5. 报警区域设置
        addAlarmZones(configTable, textFonts);

        // 6. 汇总信息
        addSummaryInfo(configTable, textFonts);

        return configTable;
    }

    /**
     * 创建数据表格
     */
    private PdfPTable createDataTable(Font[] textFonts) throws Exception {
        // dataColumnNum is 2 (time and channel 1) or 3 (time, channel 1 and channel 2), and six
        // such groups sit side by side, so the table has 12 or 18 columns.
        int dataColumnNum = getDataColumnCount();
        int cellNum = 6 * dataColumnNum;

        PdfPTable dataTable = new PdfPTable(cellNum);

        // 设置列宽
        int[] widths = new int[cellNum];
        // The first column of each group is the time column and gets relative width 6, the rest
        // get 5; with three columns per group the widths run 6,5,5,6,5,5 and so on.
        for (int i = 0; i < cellNum; i++) {
            widths[i] = (i % dataColumnNum == 0) ? 6 : 5;
        }
        dataTable.setWidths(widths);

        // 创建表格头
        createDataTableHeader(dataTable, textFonts);

        // 添加数据行
        addDataRows(dataTable, textFonts);

        return dataTable;
    }

    /**
     * 添加设备信息
     */
    private void addDeviceInfo(PdfPTable table, Font[] textFonts) {
        // The default cell is shared by every addCell(Phrase) call on this table. Colspan, border and
        // background set here carry over into the following sections, so each section resets the
        // ones it depends on.
        PdfPCell cell = table.getDefaultCell();
        String devicePara;

        // Colspan 12 with the 1pt font makes a thin full-width spacer before the grey section
        // heading.
        cell.setColspan(12);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE1]));

        cell.setBorder(0);
        cell.setHorizontalAlignment(0);
        // Grey background marks the section heading row; the next step sets it back to white so
        // the label and value cells are not shaded.
        cell.setBackgroundColor(new BaseColor(155, 155, 155));
        table.addCell(new Phrase(context.getString(R.string.logger_device_information), textFonts[FONT_SIZE10]));

        cell.setBorder(0);
        cell.setBackgroundColor(new BaseColor(255, 255, 255));
        // Label cells span 2 columns and value cells 4, so two label and value pairs fill one
        // 12-column row.
        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_device_type), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty()), textFonts[FONT_SIZE7]));

        // getProbeType gives the probe suffix, which getProbeDescription appends to the channel
        // description.
        devicePara = getProbeType();
        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_prob_type), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(getProbeDescription(devicePara), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_serial), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(loggerStopData.getLoggerSerial(), textFonts[FONT_SIZE7]));
        // The blank pair completes the second row (serial number plus blank), so the next section
        // starts on a fresh row.
        cell.setColspan(2);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE7]));
    }

    /**
     * 添加行程信息
     */
    private void addTripInfo(PdfPTable table, Font[] textFonts) {

        // Colspan stays 12 for the rest of this method, so the trip ID and the description each
        // take a full row.
        table.getDefaultCell().setColspan(12);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE1]));

        table.getDefaultCell().setBorder(0);
        table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
        table.addCell(new Phrase(context.getString(R.string.logger_export_trip_information), textFonts[FONT_SIZE10]));

        table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
        table.addCell(new Phrase(context.getString(R.string.logger_export_trip_id) + "  " + loggerStopData.getTripId(), textFonts[FONT_SIZE7]));
        table.addCell(new Phrase(context.getString(R.string.logger_export_trip_description) + "  " + loggerStopData.getTripInformation(), textFonts[FONT_SIZE7]));
    }

    /**
     * 添加配置信息
     */
    private void addConfigInfo(PdfPTable table, Font[] textFonts) {
        PdfPCell cell = table.getDefaultCell();

        // Spacer row and grey heading as in the other sections; background and colspan are reset
        // after the heading because the default cell is shared.
        cell.setColspan(12);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE1]));
        cell.setBackgroundColor(new BaseColor(155, 155, 155));
        table.addCell(new Phrase(context.getString(R.string.logger_config_information), textFonts[FONT_SIZE10]));

        cell.setBackgroundColor(new BaseColor(255, 255, 255));
        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_start_mode), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(getStartModeDescription(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_log_interval), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        // The log interval string is printed as stored in loggerStopData, without formatting.
        table.addCell(new Phrase(loggerStopData.getLoggerInterval(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_start_delay), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(getStartDelay(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_cycle_switch), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(getLogCycle(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_time_base), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(loggerStopData.getTimeZone(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_stop_mode), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(getStopTypeSet(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_config_mul_sw) + ":", textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(getLogMulSw(), textFonts[FONT_SIZE7]));

        // Eight pairs in total (seven settings and this blank one) fill exactly four rows.
        cell.setColspan(2);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE7]));
    }

    /**
     * 添加标记事件
     */
    private void addMarkEvents(PdfPTable table, Font[] textFonts) {
        PdfPCell cell = table.getDefaultCell();

        table.getDefaultCell().setColspan(12);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE1]));
        cell.setBorder(0);
        cell.setBackgroundColor(new BaseColor(155, 155, 155));
        table.addCell(new Phrase(context.getString(R.string.logger_export_mark_event), textFonts[FONT_SIZE10]));
        cell.setBorder(0);
        cell.setBackgroundColor(new BaseColor(255, 255, 255));
        // Colspan 6 puts two event descriptions in each row.
        cell.setColspan(6);

        // Mark events come from the summary's own getDataDetails list, not from logDataList.
        List<DataDetail> markEvents = loggerStopData.getDataDetails();
        if (!markEvents.isEmpty()) {
            for (DataDetail event : markEvents) {
                table.addCell(new Phrase(getMarkEventDescription(event), textFonts[FONT_SIZE7_GREEN]));
            }
        } else {
            // With no events, "N/A" and a blank make one full row.
            table.addCell(new Phrase("N/A", textFonts[FONT_SIZE7]));
            table.addCell(new Phrase(" ", textFonts[FONT_SIZE7]));
        }

        // The padding always closes the section on a full row: with an even count the last event
        // row is already full and two 1pt cells add one thin spacer row; with an odd count, e.g. 3
        // events, the first pad completes the half row and the other two form the spacer.
        int add = markEvents.size() % 2 == 0 ? 2 : 3;
        for (int i = 0; i < add; i++) {
            table.addCell(new Phrase(" ", textFonts[FONT_SIZE1]));
        }
    }

    /**
     * 添加报警区域设置
     */
    private void addAlarmZones(PdfPTable table, Font[] textFonts) {
        // Six grey heading cells of colspan 2 make one header row of 12 columns: zone, allowed
        // time, alarm type, total time, violations and status.
        table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_alarm_zone), textFonts[FONT_SIZE10]));

        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_allow_time), textFonts[FONT_SIZE10]));

        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.content_alarm_type), textFonts[FONT_SIZE10]));

        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_total_time), textFonts[FONT_SIZE10]));

        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_violations), textFonts[FONT_SIZE10]));

        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_status), textFonts[FONT_SIZE10]));

        // Set to white before any zone rows are added so that the data rows are not shaded.
        table.getDefaultCell().setBorder(0);
        table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

        // 添加具体的报警区域
        String alarmType = loggerStopData.getAlarmType();
        // The choice rests on comparing the stored alarm-type text with localized strings; any
        // value that matches neither the multiple nor the single string, including the "no alarm"
        // text, takes the no-alarm layout.
        if (alarmType.equals(context.getString(R.string.logger_multiple_alarm))) {
            addMultipleAlarmZones(table, textFonts);
        } else if (alarmType.equals(context.getString(R.string.logger_single_alarm))) {
            addSingleAlarmZones(table, textFonts);
        } else {
            addNoAlarmZones(table, textFonts);
        }
    }

    /**
     * 添加多报警区域
     */
    private void addMultipleAlarmZones(PdfPTable table, Font[] textFonts) {
        String zoneName, zoneDate, zoneType, zoneTime, zoneNum;
        int zoneStatus;

        String high3TempLimit = loggerStopData.getHigh3TempLimit();
        // A limit containing "--" means the zone is not configured, so that row is skipped; high 3
        // is listed before high 2 so the zones go from the highest limit down.
        if (!high3TempLimit.contains("--")) {
            zoneName = context.getString(R.string.logger_export_high_3) + "  " + high3TempLimit;
            zoneDate = loggerStopData.getHigh3TempLimitDelay();
            zoneType = loggerStopData.getHigh3TempLimitType();
            zoneTime = loggerStopData.getTh3StatusDuration();
            zoneNum = String.valueOf(loggerStopData.getTh3StatusCount());
            zoneStatus = loggerStopData.getTh3Status();
            addAlarmZone(table, textFonts, zoneName, zoneDate, zoneType, zoneTime, zoneNum, zoneStatus, true);
        }

        String high2TempLimit = loggerStopData.getHigh2TempLimit();
        if (!high2TempLimit.contains("--")) {
            zoneName = context.getString(R.string.logger_export_high_2) + "  " + high2TempLimit;
            zoneDate = loggerStopData.getHigh2TempLimitDelay();
            zoneType = loggerStopData.getHigh2TempLimitType();
            zoneTime = loggerStopData.getTh2StatusDuration();
            zoneNum = String.valueOf(loggerStopData.getTh2StatusCount());
            zoneStatus = loggerStopData.getTh2Status();
            addAlarmZone(table, textFonts, zoneName, zoneDate, zoneType, zoneTime, zoneNum, zoneStatus, true);
        }

        // High 1 and low 1 are written without a "--" check, so both rows always appear in this
        // layout.
        zoneName = context.getString(R.string.logger_export_high_1) + "  " + loggerStopData.getHigh1TempLimit();
        zoneDate = loggerStopData.getHigh1TempLimitDelay();
        zoneType = loggerStopData.getHigh1TempLimitType();
        zoneTime = loggerStopData.getTh1StatusDuration();
        zoneNum = String.valueOf(loggerStopData.getTh1StatusCount());
        zoneStatus = loggerStopData.getTh1Status();
        addAlarmZone(table, textFonts, zoneName, zoneDate, zoneType, zoneTime, zoneNum, zoneStatus, true);

        // The normal band takes one full row of six 2-column cells, placing its duration under the
        // total-time heading and leaving the alarm-type, violations and status columns blank.
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_normal), textFonts[FONT_SIZE6]));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_normal_delay), textFonts[FONT_SIZE6]));

        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE6]));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(loggerStopData.getNormalTempStatusDuration(), textFonts[FONT_SIZE6]));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE6]));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE6]));

        zoneName = context.getString(R.string.logger_export_low_1) + "  " + loggerStopData.getLow1TempLimit();
        zoneDate = loggerStopData.getLow1TempLimitDelay();
        zoneType = loggerStopData.getLow1TempLimitType();
        zoneTime = loggerStopData.getTl1StatusDuration();
        zoneNum = String.valueOf(loggerStopData.getTl1StatusCount());
        zoneStatus = loggerStopData.getTl1Status();
        // The false flag makes an alarming low zone blue instead of red.
        addAlarmZone(table, textFonts, zoneName, zoneDate, zoneType, zoneTime, zoneNum, zoneStatus, false);

        String low2TempLimit = loggerStopData.getLow2TempLimit();
        if (!low2TempLimit.contains("--")) {
            zoneName = context.getString(R.string.logger_export_low_2) + "  " + low2TempLimit;
            zoneDate = loggerStopData.getLow2TempLimitDelay();
            zoneType = loggerStopData.getLow2TempLimitType();
            zoneTime = loggerStopData.getTl2StatusDuration();
            zoneNum = String.valueOf(loggerStopData.getTl2StatusCount());
            zoneStatus = loggerStopData.getTl2Status();
            addAlarmZone(table, textFonts, zoneName, zoneDate, zoneType, zoneTime, zoneNum, zoneStatus, false);
        }

        // Humidity or second-channel rows come after all temperature rows and appear only when
        // addHumidityAlarms finds both limits set.
        addHumidityAlarms(table, textFonts);
    }

    /**
     * 添加单报警区域
     */
    private void addSingleAlarmZones(PdfPTable table, Font[] textFonts) {
        String zoneName, zoneDate, zoneType, zoneTime, zoneNum;
        int zoneStatus;

        zoneName = context.getString(R.string.logger_export_high_1) + "  " + loggerStopData.getHigh1TempLimit();
        zoneDate = loggerStopData.getHigh1TempLimitDelay();
        zoneType = loggerStopData.getHigh1TempLimitType();
        zoneTime = loggerStopData.getTh1StatusDuration();
        zoneNum = String.valueOf(loggerStopData.getTh1StatusCount());
        zoneStatus = loggerStopData.getTh1Status();
        addAlarmZone(table, textFonts, zoneName, zoneDate, zoneType, zoneTime, zoneNum, zoneStatus, true);

        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_normal), textFonts[FONT_SIZE6]));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_normal_delay), textFonts[FONT_SIZE6]));

        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE6]));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(loggerStopData.getNormalTempStatusDuration(), textFonts[FONT_SIZE6]));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE6]));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE6]));

        zoneName = context.getString(R.string.logger_export_low_1) + "  " + loggerStopData.getLow1TempLimit();
        zoneDate = loggerStopData.getLow1TempLimitDelay();
        zoneType = loggerStopData.getLow1TempLimitType();
        zoneTime = loggerStopData.getTl1StatusDuration();
        zoneNum = String.valueOf(loggerStopData.getTl1StatusCount());
        zoneStatus = loggerStopData.getTl1Status();
        addAlarmZone(table, textFonts, zoneName, zoneDate, zoneType, zoneTime, zoneNum, zoneStatus, false);

        addHumidityAlarms(table, textFonts);
    }

    /**
     * 添加无报警区域
     */
    private void addNoAlarmZones(PdfPTable table, Font[] textFonts) {
        // The no-alarm label is followed by several empty full-width cells that act as blank space
        // in place of zone rows.
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_no_alarm), textFonts[FONT_SIZE6]));
        table.getDefaultCell().setColspan(12);
        table.addCell(new Phrase("", textFonts[FONT_SIZE6]));
        table.getDefaultCell().setColspan(12);
        table.addCell(new Phrase("", textFonts[FONT_SIZE6]));
        table.addCell(new Phrase("", textFonts[FONT_SIZE6]));
        table.addCell(new Phrase("", textFonts[FONT_SIZE6]));
        table.addCell(new Phrase("", textFonts[FONT_SIZE6]));
        table.addCell(new Phrase("", textFonts[FONT_SIZE6]));
    }

    /**
     * 添加湿度报警
     */
    private void addHumidityAlarms(PdfPTable table, Font[] textFonts) {
        String low1HumLimit = loggerStopData.getLow1HumLimit();
        String high1HumLimit = loggerStopData.getHigh1HumLimit();

        // Second-channel zones appear only for devices with more than one probe, and only when
        // both the low 1 and the high 1 limits are configured; otherwise nothing is added.
        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1 &&
                !low1HumLimit.contains("--") && !high1HumLimit.contains("--")) {

            // Six empty 2-column cells form one blank row between the temperature zones and the
            // second-channel zones.
            for (int i = 0; i < 6; i++) {
                table.getDefaultCell().setColspan(2);
                table.addCell(new Phrase(" ", textFonts[FONT_SIZE6]));
            }

            // 高湿度报警
            String zoneName = context.getString(R.string.logger_export_high_1_hum) + "  " + high1HumLimit;
            String zoneDate = loggerStopData.getHigh1HumLimitDelay();
            String zoneType = loggerStopData.getHigh1HumLimitType();
            String zoneTime = loggerStopData.getHh1StatusDuration();
            String zoneNum = String.valueOf(loggerStopData.getHh1StatusCount());
            int zoneStatus = loggerStopData.getHh1Status();
            addHumidityAlarmZone(table, textFonts, zoneName, zoneDate, zoneType, zoneTime, zoneNum, zoneStatus, true);

            // 正常湿度状态
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_normal), textFonts[FONT_SIZE6]));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_normal_delay), textFonts[FONT_SIZE6]));

            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(" ", textFonts[FONT_SIZE6]));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(loggerStopData.getNormalHumStatusDuration(), textFonts[FONT_SIZE6]));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(" ", textFonts[FONT_SIZE6]));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(" ", textFonts[FONT_SIZE6]));

            // 低湿度报警
            zoneName = context.getString(R.string.logger_export_low_1_hum) + "  " + low1HumLimit;
            zoneDate = loggerStopData.getLow1HumLimitDelay();
            zoneType = loggerStopData.getLow1HumLimitType();
            zoneTime = loggerStopData.getHl1StatusDuration();
            zoneNum = String.valueOf(loggerStopData.getHl1StatusCount());
            zoneStatus = loggerStopData.getHl1Status();
            addHumidityAlarmZone(table, textFonts, zoneName, zoneDate, zoneType, zoneTime, zoneNum, zoneStatus, false);
        }
    }

    /**
     * 添加湿度报警区域
     */
    private void addHumidityAlarmZone(PdfPTable table, Font[] textFonts,
                                      String zoneName, String zoneDate, String zoneType, String zoneTime,
                                      String zoneNum, int zoneStatus, boolean isRed) {
        Font font;
        String status;
        // Status 0 means OK; any other value, negative ones included, is shown as "Alarm" in red
        // for high zones or blue for low zones.
        if (zoneStatus == 0) {
            font = textFonts[FONT_SIZE6];
            status = "OK";
        } else {
            font = isRed ? textFonts[FONT_SIZE6_RED] : textFonts[FONT_SIZE6_BLUE];
            status = "Alarm";
        }

        // Six 2-column cells fill one 12-column row, in the same order as the heading row from
        // addAlarmZones.
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(zoneName, font));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(zoneDate, font));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(zoneType, font));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(zoneTime, font));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(zoneNum, font));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(status, font));
    }

    /**
     * 添加汇总信息
     */
    private void addSummaryInfo(PdfPTable table, Font[] textFonts) {
        PdfPCell cell = table.getDefaultCell();

        // The summary uses the same 2+4 pairing as the other sections; its eight pairs fill four
        // rows.
        table.getDefaultCell().setColspan(12);
        table.addCell(new Phrase(" ", textFonts[FONT_SIZE1]));
        cell.setBackgroundColor(new BaseColor(155, 155, 155));
        table.addCell(new Phrase(context.getString(R.string.logger_export_summary), textFonts[FONT_SIZE10]));

        cell.setBackgroundColor(new BaseColor(255, 255, 255));
        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_highest), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        // getMaxValue, getMinValue, getAverageValue and getMktValue add the second channel after a
        // "/" when the device has more than one probe.
        table.addCell(new Phrase(getMaxValue(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_start_time), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(getStartTime(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_lowest), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(getMinValue(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_stop_time), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(getEndTime(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_average), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(getAverageValue(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_elapsed_time), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        // The elapsed time is printed as stored, not computed from the first and last samples.
        table.addCell(new Phrase(loggerStopData.getLoggerDuration(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_mkt), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(getMktValue(), textFonts[FONT_SIZE7]));

        cell.setColspan(2);
        table.addCell(new Phrase(context.getString(R.string.logger_export_data_point), textFonts[FONT_SIZE7]));
        cell.setColspan(4);
        table.addCell(new Phrase(String.valueOf(loggerStopData.getLoggerCount()), textFonts[FONT_SIZE7]));
    }

    /**
     * 添加报警区域
     */
    private void addAlarmZone(PdfPTable table, Font[] textFonts,
                              String zoneName, String zoneDate, String zoneType, String zoneTime,
                              String zoneNum, int zoneStatus, boolean isRed) {
        // Same row layout and status colouring as addHumidityAlarmZone.
        Font font;
        String status;
        if (zoneStatus == 0) {
            font = textFonts[FONT_SIZE6];
            status = "OK";
        } else {
            font = isRed ? textFonts[FONT_SIZE6_RED] : textFonts[FONT_SIZE6_BLUE];
            status = "Alarm";
        }

        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(zoneName, font));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(zoneDate, font));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(zoneType, font));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(zoneTime, font));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(zoneNum, font));
        table.getDefaultCell().setColspan(2);
        table.addCell(new Phrase(status, font));
    }

    /**
     * 创建数据表格头
     */
    private void createDataTableHeader(PdfPTable table, Font[] textFonts) {
        // The height and width set on the default cell only reach cells added as phrases; the
        // header and data cells below are built as PdfPCell objects with their own height and
        // border width.
        table.getDefaultCell().setMinimumHeight(7.8f);
        table.getDefaultCell().setBorderWidth(0);
        // One header row, which is exactly the 6 × dataColumnNum cells added by the loop below.
        table.setHeaderRows(1);

        String tempUnit = loggerStopData.getUnit();

        // 如果是湿度探头，使用%RH单位
        String humUnit = LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ? "%RH" : tempUnit;
        PdfPCell cell;
        int dataColumnNum = getDataColumnCount();

        for (int i = 0; i < 6 * dataColumnNum; i++) {
            // Border values are iText flags (TOP 1, BOTTOM 2, LEFT 4, RIGHT 8); the time cell gets
            // 7, so top, bottom and left, which opens the left side of each group's frame.
            if (i % dataColumnNum == 0) {
                cell = new PdfPCell(new Phrase(context.getString(R.string.logger_export_logging_time), textFonts[FONT_SIZE4_5]));
                cell.setBorder(7);
            } else if (i % dataColumnNum == 1) {
                cell = new PdfPCell(new Phrase(tempUnit, textFonts[FONT_SIZE4_5]));
                // With two columns per group the channel-1 cell is the group's last column and
                // adds RIGHT (3 | 8 = 11); with three columns it keeps top and bottom only, and
                // the third column closes the frame with 11.
                cell.setBorder((dataColumnNum == 2 ? 8 : 0) | 3);
            } else {
                cell = new PdfPCell(new Phrase(humUnit, textFonts[FONT_SIZE4_5]));
                cell.setBorder(11);
            }
            cell.setBorderWidth(0.5f);
            cell.setHorizontalAlignment(1);
            cell.setMinimumHeight(7.7f);

            table.addCell(cell);
        }
    }

    /**
     * 添加数据行
     */
    private void addDataRows(PdfPTable table, Font[] textFonts) throws Exception {
        // The four limits are parsed once before the loops, not once per sample.
        double highTemp1Limit = getHighTemp1Limit();
        double lowTemp1Limit = getLowTemp1Limit();
        double highHum1Limit = getHighHum1Limit();
        double lowHum1Limit = getLowHum1Limit();

        int dataColumnNum = getDataColumnCount();
        // 每组600条数据：100行，每行6组数据列
        for (int x = 0; x < logDataList.size(); x += 100 * 6) {
            int endIndex = logDataList.size();
            int rowsPerGroup = 100;
            for (int i = 0; i <= rowsPerGroup - 1; i++) {
                for (int j = 1; j <= 6; j++) {
                    // Samples run down each group before moving right: in the first block row 0
                    // shows samples 0, 100, 200, 300, 400 and 500, and row 1 shows 1, 101 and so
                    // on.
                    int index = x + i + (j - 1) * 100;
                    // Past the end of the list the slot is filled with empty but framed cells, so
                    // every row still has 6 × dataColumnNum cells; with 250 samples, row 60 shows
                    // 60 and 160, and the groups for 260 and later are empty.
                    if (index < endIndex) {
                        DataDetail data = logDataList.get(index);
                        addDataRow(table, data, textFonts, highTemp1Limit, lowTemp1Limit, highHum1Limit, lowHum1Limit, i, x, 100, j);
                    } else {
                        addEmptyCells(table, textFonts, i, dataColumnNum);
                    }
                }
            }
        }
    }

    /**
     * 添加空单元格
     */
    private void addEmptyCells(PdfPTable table, Font[] textFonts, int counter, int dataColumnNum) {
        // Each empty cell gets the same frame border as a data cell in that row and column, so the
        // block outline stays closed at the bottom.
        for (int i = 0; i < dataColumnNum; i++) {
            PdfPCell cell = new PdfPCell(new Phrase("", textFonts[FONT_SIZE4_5]));
            cell.setMinimumHeight(7.7f);
            cell.setBorderWidth(0.5f);
            setCellBorder(cell, counter, i);
            table.addCell(cell);
        }
    }

    /**
     * 添加数据行
     */
    private void addDataRow(PdfPTable table, DataDetail data, Font[] textFonts,
                            double highTemp1Limit, double lowTemp1Limit, double highHum1Limit, double lowHum1Limit,
                            int counter, int x, int rowsPerGroup, int index) throws Exception {
        double temp = data.getTemperature();
        double hum = data.getHumidity();
        int mark = data.getMark();
        int errorProbe1 = data.getErrorProbe1();
        int errorProbe2 = data.getErrorProbe2();

        Font humfont;
        Font temperatureFont = textFonts[FONT_SIZE4_5];

        // A marked sample gets green for channel 1 whatever its value, and channel 2 keeps the
        // plain font.
        if (mark == 1) {
            humfont = temperatureFont;
            temperatureFont = textFonts[FONT_SIZE4_5_GREEN];
        } else {
            // Only the high 1 and low 1 limits colour cells: above the high limit is red, below
            // the low limit is blue, and in both cases channel 2 stays plain whatever its own
            // value.
            if (temp > highTemp1Limit) {
                humfont = temperatureFont;
                temperatureFont = textFonts[FONT_SIZE4_5_RED];
            } else if (temp < lowTemp1Limit) {
                humfont = temperatureFont;
                temperatureFont = textFonts[FONT_SIZE4_5_BLUE];
            } else {
                humfont = temperatureFont;

                // Channel 2 is checked against its limits only when channel 1 is in range and the
                // device has more than one probe; the ±400 defaults for unset limits keep normal
                // readings uncoloured.
                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                    if (hum > highHum1Limit) {
                        humfont = textFonts[FONT_SIZE4_5_RED];
                    } else if (hum < lowHum1Limit) {
                        humfont = textFonts[FONT_SIZE4_5_BLUE];
                    } else {
                        humfont = temperatureFont;
                    }
                }
            }
        }

        // The time cell gets a date or a time of day from getTimeString, shown in the plain font
        // and aligned right (alignment 2).
        String dateStr = getTimeString(data, x, counter, rowsPerGroup, index);

        // 时间列
        PdfPCell cell = new PdfPCell(new Phrase(dateStr, textFonts[FONT_SIZE4_5]));
        cell.setBorderWidth(0.5f);
        cell.setHorizontalAlignment(2);
        cell.setMinimumHeight(7.7f);
        setCellBorder(cell, counter, 0);

        table.addCell(cell);

        // 通道1数据列
        if (errorProbe1 > 0) {
            cell = new PdfPCell(new Phrase("   NC", textFonts[FONT_SIZE4_5_GRAY]));
        } else {
            // The reading is printed with Java's default double formatting after three spaces, so
            // 25 appears as "   25.0".
            cell = new PdfPCell(new Phrase("   " + temp, temperatureFont));
        }
        setCellBorder(cell, counter, 1);
        cell.setBorderWidth(0.5f);
        cell.setHorizontalAlignment(1);
        cell.setMinimumHeight(7.7f);
        table.addCell(cell);

        // For single-probe devices the row ends after channel 1, which matches the two columns per
        // group set by createDataTable.
        if (getDataColumnCount() == 2) {
            return;
        }
        // 通道2数据列
        if (errorProbe2 > 0) {
            cell = new PdfPCell(new Phrase("   NC", textFonts[FONT_SIZE4_5_GRAY]));
        } else {
            // Unlike the other data cells, this cell gets no minimum height, so the row height
            // comes from its neighbours.
            cell = new PdfPCell(new Phrase("   " + hum, humfont));
        }
        setCellBorder(cell, counter, 2);
        cell.setBorderWidth(0.5f);
        cell.setHorizontalAlignment(1);
        table.addCell(cell);
    }

    /**
     * 获取时间字符串：每组首条或日期变化时显示日期，否则显示时间
     */
    private String getTimeString(DataDetail data, int x, int counter, int rowsPerGroup, int index) {
        // Recomputes the same list index that addDataRows used; for x = 0, counter 5 and group 2
        // it is 105, which is compared with sample 104.
        int currentIndex = x + counter + (index - 1) * rowsPerGroup;
        String dateStr;

        // The first sample of each 600-sample block always shows its date, so every block starts
        // with a date.
        if (currentIndex % 600 == 0) {
            // Log times must be at least 19 characters long; characters 0 to 10 are treated as the
            // date part and 10 to 19 as the time part.
            dateStr = data.getLogTime().substring(0, 10);
        } else {
            int preIndex = currentIndex - 1;
            if (preIndex >= 0) {
                DataDetail detailPre = logDataList.get(preIndex);
                // A sample shows its date instead of its time when its first ten characters differ
                // from those of the sample before it, marking each change of day.
                if (detailPre.getLogTime().substring(0, 10).equals(data.getLogTime().substring(0, 10))) {
                    dateStr = data.getLogTime().substring(10, 19);
                } else {
                    dateStr = data.getLogTime().substring(0, 10);
                }
            } else {
                dateStr = data.getLogTime().substring(10, 19);
            }
        }

        return dateStr;
    }

    /**
     * 设置单元格边框（按行、列位置区分）
     */
    private void setCellBorder(PdfPCell cell, int counter, int columnIndex) {
        // Row 0 of a block adds TOP, row 99 adds BOTTOM, column 0 adds LEFT and the group's last
        // column adds RIGHT, so each 100-row group is drawn as a framed box with no inner lines;
        // e.g. row 0, column 0 gives 1 | 4 = 5.
        if (counter == 0) {
            if (columnIndex == 0) {
                cell.setBorder(5);
            } else if (columnIndex == getDataColumnCount() - 1) {
                cell.setBorder(9);
            } else {
                cell.setBorder(1);
            }
        } else if (counter == 99) {
            if (columnIndex == 0) {
                cell.setBorder(6);
            } else if (columnIndex == getDataColumnCount() - 1) {
                cell.setBorder(10);
            } else {
                cell.setBorder(2);
            }
        } else {
            if (columnIndex == 0) {
                cell.setBorder(4);
            } else if (columnIndex == getDataColumnCount() - 1) {
                cell.setBorder(8);
            } else {
                cell.setBorder(0);
            }
        }
    }

    /**
     * 添加图表到文档
     */
    private void addChartToDocument(Document document) throws Exception {
        if (image != null) {
            // The chart is 400 points high when there is no alarm type and 350 when there is one.
            int imgHeight = loggerStopData.getAlarmType().equals(context.getString(R.string.logger_no_alarm)) ? 400 : 350;

            FileInputStream fis = null;
            try {
                fis = new FileInputStream(image);
                // The file is decoded and re-encoded as JPEG at quality 100, the same way
                // createStatusImage prepares its icon, so Image.getInstance receives JPEG bytes.
                Bitmap bm = BitmapFactory.decodeStream(fis);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The decoded bitmap is re-encoded as JPEG at quality 100 so its bytes can be
                // passed to Image.getInstance.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                Image img = Image.getInstance(baos.toByteArray());
                img.scaleAbsolute(500, imgHeight);
                // setAbsolutePosition places the chart at fixed page coordinates (50, 30) from the
                // bottom-left corner of the first page, so it does not flow after the config
                // table, and scaleAbsolute sets its exact size to 500 by imgHeight.
                img.setAbsolutePosition(50, 30);
                document.add(img);
            } finally {
                // The stream is closed even when decoding or adding fails; a failed close is only
                // logged, so it does not hide the original exception.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        AppLogger.w("ExportPDFCommonUtil", "Failed to close FileInputStream", e);
                    }
                }
            }
        }
    }

    /**
     * 获取数据列数
     */
    private int getDataColumnCount() {
        // This choice of 3 or 2 columns per group must match everywhere: table widths, header
        // cells, empty cells, setCellBorder and the early return in addDataRow.
        return LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1 ? 3 : 2;
    }

    /**
     * 获取高温上限
     */
    private double getHighTemp1Limit() {
        String high1TempLimit = loggerStopData.getHigh1TempLimit();
        // A limit containing "--" becomes 400 here (and -400 for the low limits), values that
        // readings are not expected to reach, so unset limits never colour a reading.
        return high1TempLimit.contains("--") ? 400 : ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1TempLimit, loggerStopData.getUnit());
    }

    /**
     * 获取低温下限
     */
    private double getLowTemp1Limit() {
        String low1TempLimit = loggerStopData.getLow1TempLimit();
        return low1TempLimit.contains("--") ? -400 : ConfigAlarmLimitUtil.getDoubleAlarmLimit(low1TempLimit, loggerStopData.getUnit());
    }

    /**
     * 获取高湿度上限
     */
    private double getHighHum1Limit() {
        String high1HumLimit = loggerStopData.getHigh1HumLimit();
        // A humidity probe's limit is parsed with the unit "%RH"; a second temperature probe's
        // limit is parsed with the temperature unit.
        return high1HumLimit.contains("--") ? 400 :
                LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ? ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1HumLimit, "%RH") :
                        ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1HumLimit, loggerStopData.getUnit());
    }

    /**
     * 获取低湿度下限
     */
    private double getLowHum1Limit() {
        String low1HumLimit = loggerStopData.getLow1HumLimit();
        return low1HumLimit.contains("--") ? -400 :
                LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ? ConfigAlarmLimitUtil.getDoubleAlarmLimit(low1HumLimit, "%RH") :
                        ConfigAlarmLimitUtil.getDoubleAlarmLimit(low1HumLimit, loggerStopData.getUnit());
    }

    /**
     * 创建状态图片
     */
    private Image createStatusImage() throws Exception {
        int th1Status = loggerStopData.getTh1Status();
        int tl1Status = loggerStopData.getTl1Status();
        int hh1Status = loggerStopData.getHh1Status();
        int hl1Status = loggerStopData.getHl1Status();

        Bitmap bm;
        // The OK icon is used only when all four first-level statuses (high and low, channels 1
        // and 2) are 0; any nonzero status selects the alarm icon.
        if (th1Status == 0 && tl1Status == 0 && hh1Status == 0 && hl1Status == 0) {
            bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
        } else {
            bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Image.getInstance(baos.toByteArray());
    }

    private Document createDocument() {
        // A4 with 5-point left and right margins and 30-point top and bottom margins, leaving room
        // for what HeaderEvent draws.
        return new Document(PageSize.A4, 5, 5, 30, 30);
    }

    private Font[] createFonts() throws Exception {
        // One base font with Identity-H encoding and embedding enabled; every entry of the font
        // array shares its BaseFont and only changes size, style or colour.
        Font baseFont = FontFactory.getFont(context.getResources().getString(R.raw.yahei),
                "Identity-H", true);

        // Seventeen slots because the largest index constant, FONT_SIZE1, is 16; every constant
        // from 0 to 16 gets a font below.
        Font[] textFonts = new Font[17];
        textFonts[FONT_DEFAULT] = baseFont;
        textFonts[FONT_SIZE1] = new Font(baseFont.getBaseFont(), 1f);
        textFonts[FONT_SIZE4_5] = new Font(baseFont.getBaseFont(), 4.5f);
        textFonts[FONT_SIZE4_5_RED] = new Font(baseFont.getBaseFont(), 4.5f, 0, new BaseColor(255, 0, 0));
        textFonts[FONT_SIZE4_5_BLUE] = new Font(baseFont.getBaseFont(), 4.5f, 0, new BaseColor(0, 0, 255));
        textFonts[FONT_SIZE4_5_GREEN] = new Font(baseFont.getBaseFont(), 4.5f, 0, new BaseColor(34, 139, 34));
        textFonts[FONT_SIZE4_5_GRAY] = new Font(baseFont.getBaseFont(), 4.5f, 0, new BaseColor(155, 155, 155));
        textFonts[FONT_SIZE6] = new Font(baseFont.getBaseFont(), 6);
        textFonts[FONT_SIZE6_RED] = new Font(baseFont.getBaseFont(), 6, 0, new BaseColor(255, 0, 0));
        textFonts[FONT_SIZE6_BLUE] = new Font(baseFont.getBaseFont(), 6, 0, new BaseColor(0, 0, 255));
        textFonts[FONT_SIZE7] = new Font(baseFont.getBaseFont(), 7);
        textFonts[FONT_SIZE7_GREEN] = new Font(baseFont.getBaseFont(), 7, 0, new BaseColor(34, 139, 34));
        textFonts[FONT_SIZE10] = new Font(baseFont.getBaseFont(), 10);
        textFonts[FONT_SIZE10_BLUE] = new Font(baseFont.getBaseFont(), 10, 0, new BaseColor(0, 0, 255));
        textFonts[FONT_SIZE16] = new Font(baseFont.getBaseFont(), 16);
        // Style 3 is iText's BOLD | ITALIC.
        textFonts[FONT_SIZE20] = new Font(baseFont.getBaseFont(), 20, 3);
        textFonts[FONT_SIZE26_BLUE] = new Font(baseFont.getBaseFont(), 26, 0, new BaseColor(0, 0, 255));
        return textFonts;
    }

    // 获取最大值
    private String getMaxValue() {
        String maxValue = loggerStopData.getMaxTemp();

        int dataColumnNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
        // The count comes from the device's probe number, not from the table layout; e.g. max
        // temperature "30.1" and max humidity "60.2" give "30.1/60.2".
        return dataColumnNum > 1 ? maxValue + "/" + loggerStopData.getMaxHum() : maxValue;
    }

    // 获取最小值
    private String getMinValue() {
        String minValue = loggerStopData.getMinTemp();

        int dataColumnNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
        return dataColumnNum > 1 ? minValue + "/" + loggerStopData.getMinHum() : minValue;
    }

    // 获取平均值
    private String getAverageValue() {
        String avgValue = loggerStopData.getAvgTemp();

        int dataColumnNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
        return dataColumnNum > 1 ? avgValue + "/" + loggerStopData.getAvgHum() : avgValue;
    }

    // 获取mkt值
    private String getMktValue() {
        String mktValue = loggerStopData.getMktTemp();

        int dataColumnNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
        // A second MKT value is shown only for two-probe devices whose second probe is not a
        // humidity probe; otherwise only the temperature MKT is shown.
        return (dataColumnNum > 1 && !LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) ? mktValue + "/" + loggerStopData.getMktTemp2() : mktValue;
    }

    //获取本地时间
    private String getCurrentTime() {
        int zoneEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(loggerStopData.getTimeZone());
        // The offset combines the value from getIntTimezone1 with the extra minutes from
        // getIntTimezoneEnd converted to hours, so 5 and 30 give 5.5, and the current time is
        // formatted for that offset.
        float timezonevalue = ConfigTimeZoneUtil.getIntTimezone1(loggerStopData.getTimeZone()) + zoneEnd / 60f;
        return DateUtils.getCurrentTimeGMT(timezonevalue, "yyyy-MM-dd HH:mm:ss");
    }

    // 获取start delay值
    private String getStartDelay() {
        String startDelay = loggerStopData.getStartDelay();
        // The stored "no delay" text is swapped for a different localized string used in the
        // report; any other delay text is printed as stored.
        if (startDelay.equals(context.getString(R.string.logger_start_no_delay))) {
            startDelay = context.getString(R.string.logger_start_delay_no);
        }
        return startDelay;
    }

    private String getStartModeDescription() {
        int startType = loggerStopData.getStartType();
        String description;
        // Start type 0 and 1 have their own labels; every other value, negative ones included,
        // falls to the third label.
        if (startType == 0) {
            description = context.getString(R.string.dialog_logger_item_1);
        } else if (startType == 1) {
            description = context.getString(R.string.content_button_press);
        } else {
            description = context.getString(R.string.dialog_logger_item_2);
        }
        return description;
    }

    /**
     * 获取探头类型描述
     */
    private String getProbeType() {
        // Probe type 0 selects one suffix and every other value the other.
        return loggerStopData.getProbeType() == 0 ? context.getString(R.string.logger_temp_prob0) : context.getString(R.string.logger_temp_prob1);
    }

    private String getProbeDescription(String devicePara) {
        // Two-probe devices list both channels joined by "&", the second being the humidity name
        // for a humidity probe or another temperature name otherwise, and the probe suffix is
        // appended at the end.
        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
            if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                return context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_dap) + devicePara;
            } else {
                return context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_tem) + devicePara;
            }
        } else {
            return context.getString(R.string.prob_para_tem) + devicePara;
        }
    }

    /**
     * 获取开始时间
     */
    private String getStartTime() {
        // A null or empty sample list gives "--".
        if (logDataList != null && !logDataList.isEmpty()) {
            return logDataList.get(0).getLogTime();
        }
        return "--";
    }

    /**
     * 获取结束时间
     */
    private String getEndTime() {
        String endTime = "--";
        if (logDataList != null && !logDataList.isEmpty()) {
            endTime = logDataList.get(logDataList.size() - 1).getLogTime();
        }
        // The stop-reason text is appended straight after the last log time with no separator; a
        // stop type outside 0 to 5 appends nothing, and an empty list gives "--" plus the reason.
        int type = loggerStopData.getStopType();
        String stopType = "";
        switch (type) {
            case 0:
                stopType = context.getString(R.string.logger_stop_manual);
                break;
            case 1:
                stopType = context.getString(R.string.logger_stop_max_capacity);
                break;
            case 2:
                stopType = context.getString(R.string.logger_stop_timing);
                break;
            case 3:
                stopType = context.getString(R.string.logger_stop_temporary);
                break;
            case 4:
                stopType = context.getString(R.string.logger_stop_software);
                break;
            case 5:
                stopType = context.getString(R.string.logger_stop_low_voltage);
                break;
            default:
                break;
        }
        endTime = endTime + stopType;
        return endTime;
    }

    //获取停止方式
    private String getStopTypeSet() {
        String str = loggerStopData.getStopTypeSet();
        // Only one trailing "+" is removed, so "A+B+" becomes "A+B"; null or empty strings come
        // back unchanged.
        if (!TextUtils.isEmpty(str) && str.contains("+")) {
            String lastStr = str.substring(str.length() - 1, str.length());
            if (lastStr.equals("+")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }


    //多循环记录
    private String getLogMulSw() {
        // False maps to the disabled label and true to the enabled label; getLogCycle below does
        // the same for the cycle setting.
        return !loggerStopData.isLogMulSw() ? context.getString(R.string.logger_export_cycle_disable) : context.getString(R.string.logger_export_cycle_enable);
    }

    //刷新删除覆盖
    private String getLogCycle() {
        return !loggerStopData.isLogCycle() ? context.getString(R.string.logger_export_cycle_disable) : context.getString(R.string.logger_export_cycle_enable);
    }

    //获取标记事件描述
    private String getMarkEventDescription(DataDetail event) {
        String tempUnit = loggerStopData.getUnit();
        double temp = event.temperature;
        double hum = event.humidity;
        // All three texts are built up front; the second-channel text uses the temperature unit
        // and the humidity text uses "%RH", and only one of them is used below depending on the
        // probe type.
        String overFlowTemp = temp + " " + tempUnit;
        String overFlowHum = hum + " " + tempUnit;
        String overFlowDap = hum + " " + "%RH";
        // For the LogEt5/100 types a reading of exactly -100 is shown as "NC".
        if (LoggerTypeUtil.isLogEt5Or100(loggerStopData.getLoggerType())) {
            if (temp == -100) {
                overFlowTemp = "NC";
            }
            if (hum == -100) {
                overFlowHum = "NC";
                overFlowDap = "NC";
            }
        }
        String desc;
        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
            if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                desc = event.logTime + "    " + overFlowTemp + "/" + overFlowDap;
            } else {
                desc = event.logTime + "    " + overFlowTemp + "/" + overFlowHum;
            }

        } else {
            // The single-probe branch prints event.temperature directly, so the "NC" replacement
            // above is not applied here.
            desc = event.logTime + "    " + event.temperature + " " + tempUnit;
        }
        return desc;
    }
}
