/*
 * Turns logger records held in memory into .xls workbooks through the jxl write API, with one
 * public create method per report layout. A constructor stores only the inputs that its layout
 * needs. The matching create method first turns those inputs into display strings. It then calls
 * format() to build the shared bordered cell formats once per instance, opens a writable workbook
 * on file, and places Label cells by column and row index, adding merges and row heights as it
 * goes. Finally it calls write() and closes the workbook in a finally block, returning true after
 * a successful write and false when an exception is caught inside its try block. The static
 * readExcel is separate: it pairs the rows of two string sheets into a third file under the app's
 * external files folder.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.TempData;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.main.model.NFCAlarmLimit;
import com.torritro.f.ch.nfc.model.NfcDataDetail;
import com.torritro.f.ch.nfc.model.NfcFmshBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.WritableImage;
import android.content.SharedPreferences;
import java.text.ParseException;

/**
 * Builds bordered jxl cell formats and report values for exporting logger data to an .xls file.
 * The static readExcel merges a list of keys with a key/value sheet into a new workbook.
 * <p>
 * Builds a two-sheet Excel report for one stopped logger with jxl. The first sheet holds device,
 * trip, config, mark, alarm, summary and data rows, and the second holds an optional chart
 * picture. The file, image, data list, context and stop data must be set before createExcel()
 * runs.
 * <p>
 * Exports one logger trip, its stop data plus the recorded points, to an .xls workbook using jxl.
 * <p>
 * Builds the Excel workbooks for the cooling report and the NFC logger report.
 * The cell formats are prepared by format().
 * <p>
 * Builds a one-sheet Excel report (jxl) for an NFC logger from loggerStopData and nfcAlarmLimit
 * and writes it to file. context, file, loggerStopData and nfcAlarmLimit must all be set before
 * createNfcExcel2 runs, since every one of them is dereferenced without a null check.
 * <p>
 * Writes one NFC logger record to an Excel workbook with jxl. The caller sets file, context,
 * loggerStopData, nfcAlarmLimit and nfcDataList before calling createNfcExcel3; image is optional.
 * The sheet has a seven-column layout (columns 0 to 6), and every full-width row merges exactly
 * that span.
 * <p>
 * Writes a one-sheet, five-column report for an RC17N logger into file. The fields file, context
 * and loggerStopData are dereferenced without checks, so all three must be set before
 * createNfcExcelRC17N is called.
 * <p>
 * Builds the logger report workbook. The method reads file, loggerStopData and context, so all
 * three must be non-null before it is called. The public cell formats stay null until format()
 * runs.
 * <p>
 * Excel Export util
 * <p>
 * Each constructor fills only the inputs for one kind of export, and every field it skips keeps
 * its default: null, or an empty list for dataList and nfcFmshDataList.
 */
public class ExportExcelUtil {
    /**
     * Starts as an empty list, so an instance built without dataList still gets through size() in
     * createExcelAccumulate and createExcelNeedCool and writes a header with no data rows. Each
     * element supplies getTime plus either getTemperature or getDuration for one table row.
     */
    private List<TempData> dataList = new ArrayList<TempData>();
    /**
     * Every localized caption comes from this context through getString. createExcelAccumulate
     * also uses it to open the SharedPreferences that hold the temperature unit. Every constructor
     * sets it.
     */
    private Context context;
    /**
     * Target that each create method passes to Workbook.createWorkbook; the cells only reach it
     * when write() runs, just before close() in the finally block.
     */
    private File file;
    /**
     * Source of nearly every value in the logger layouts. The create methods read it before their
     * try blocks, so when it is null the NullPointerException leaves the method instead of
     * becoming a false return.
     */
    private LoggerStopData loggerStopData;
    /**
     * Ordered records. The first entry gives the start time and the last gives the end time, and
     * the whole list becomes the data table in createExcel and createExcelGSP6Pro. Only the two
     * constructors that take a List<DataDetail> set it.
     */
    private List<DataDetail> logDataList;
    private File temImage;
    private File humImage;
    /**
     * Optional chart picture. createExcel, createExcelGSP6Pro, createNfcExcel3 and
     * createNfcFmshExcel attach it to a second sheet only when it is non-null.
     */
    private File image;
    /**
     * Detail rows for createNfcExcel3. Only the six-argument NFC constructor sets this field. Its
     * size() is read inside that method's try block, so a null list makes the method return false.
     */
    private List<NfcDataDetail> nfcDataList;
    /**
     * The default empty list lets createNfcFmshExcel show "--" as the last logging time and 0 as
     * the point count when no data list was given.
     */
    private List<NfcFmshBean.NfcFmshData> nfcFmshDataList = new ArrayList<>();
    /**
     * Header and limit values for createNfcFmshExcel. That method reads this field before its try
     * block, so the field must be non-null there.
     */
    private NfcFmshBean nfcFmshBean;
    /**
     * Holds up to six limits, T0 to T5, each with its name, limit text, delay, type, status,
     * count, start time and first-violation data. getLimitNum decides how many of them the NFC
     * layouts print.
     */
    private NFCAlarmLimit nfcAlarmLimit;
    //设备名称
    private String deviceName;
    /**
     * Together with deviceName, deviceGuid, limit and value, this field is filled only by the
     * eight-argument constructor. The two daily reports print these values in rows 0 to 4.
     * createExcel and createNfcExcelRC19N declare a local deviceType that hides this field.
     */
    private String deviceType;

    private String deviceGuid;
    /**
     * createExcelAccumulate and createExcelNeedCool both print limit in row 3 and value in row 4,
     * but under different captions, so each report gives these two strings its own meaning.
     */
    private String limit;
    private String value;

    /**
     * These stay null until format() has completed for this instance.
     */
    //文字单元格样式
    public WritableFont arial18fontCenter = null;
    /**
     * These formats are filled by format() at the start of each export before any cell uses them.
     */
    //目录标题
    public WritableCellFormat arial18formatCenter = null;
    /**
     * Each font below is built in format() and then wrapped by the WritableCellFormat of the
     * matching name. The name spells out size, alignment and colour: arial16fontRight, for
     * example, is 16-point black Arial used in a right-aligned format.
     */
    public WritableFont arial16fontRight = null;
    //目录标题
    public WritableCellFormat arial16formatRight = null;
    public WritableFont arial16fontLeft = null;
    //第1级内容
    public WritableCellFormat arial16formatLeft = null;
    public WritableFont arial14fontLeft = null;
    //第2级内容标题
    public WritableCellFormat arial14formatLeft = null;
    /**
     * Green, 14-point, left-aligned pair, used only for the mark-event cells in createExcel.
     */
    public WritableFont arial14fontLeftMark = null;
    public WritableCellFormat arial14formatLeftMark = null;
    /**
     * Bold, 12-point, centered pair, used for the header row of every data table and for the
     * caption/value rows of the two daily reports.
     */
    public WritableFont arial12fontCenterBlod = null;
    public WritableCellFormat arial12formatCenterBlod = null;
    /**
     * Plain centered format, the starting format of every data cell before the limit checks change
     * it.
     */
    public WritableFont arial12fontCenter = null;
    public WritableCellFormat arial12formatCenter = null;
    /**
     * Red centered format for data values above the upper bound in the data tables.
     */
    public WritableFont arial12fontCenterRed = null;
    public WritableCellFormat arial12formatCenterRed = null;
    /**
     * Blue centered format for data values below the lower bound in the data tables.
     */
    public WritableFont arial12fontCenterBlue = null;
    public WritableCellFormat arial12formatCenterBlue = null;
    /**
     * Green centered format for records whose mark flag is 1 in the createExcel data table.
     */
    public WritableFont arial12fontCenterMark = null;
    public WritableCellFormat arial12formatCenterMark = null;
    /**
     * GRAY_25 format for "NC" cells, written when a probe error flag is set or a value falls at or
     * below the no-reading threshold.
     */
    public WritableFont arial12fontCenterGray = null;
    public WritableCellFormat arial12formatCenterGray = null;
    /**
     * Plain 12-point left format for alarm rows whose status is zero, for normal rows and for "no
     * alarm" rows.
     */
    public WritableFont arial12fontLeft = null;
    //第3级内容
    public WritableCellFormat arial12formatLeft = null;
    /**
     * An upper-limit alarm row switches to this red format when its status is non-zero.
     */
    public WritableFont arial12fontLeftRed = null;
    //第3级内容 警告
    public WritableCellFormat arial12formatLeftRed = null;
    /**
     * A lower-limit alarm row switches to this blue format when its status is non-zero.
     */
    public WritableFont arial12fontLeftBlue = null;
    //第3级内容 警告
    public WritableCellFormat arial12formatLeftBlue = null;

    /**
     * Guard for format(). Once it is true, later create calls on the same instance reuse the
     * formats already built instead of making new ones.
     */
    private boolean isFormatted = false;

    /**
     * Sets the inputs for a logger report that has two separate image files. The image field stays
     * null, so createExcel and createExcelGSP6Pro called on this instance create the chart sheet
     * but attach no picture.
     */
    public ExportExcelUtil(Context context, File file, LoggerStopData loggerStopData, List<DataDetail> logDataList,
                           File temImage, File humImage) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.logDataList = logDataList;
        this.temImage = temImage;
        this.humImage = humImage;
    }

    /**
     * Every format in format() is built through this helper, always with Border.ALL and THIN, so
     * only the font and the alignment differ between formats. A WriteException from setAlignment
     * or setBorder propagates to format(), which catches it.
     */
    private WritableCellFormat createCellFormat(WritableFont cellFont, Alignment alignment, Border border, BorderLineStyle borderLineStyle) throws WriteException {
        WritableCellFormat format = new WritableCellFormat(cellFont);
        format.setAlignment(alignment);
        format.setBorder(border, borderLineStyle);
        return format;
    }

    /**
     * Builds all fourteen font/format pairs in one pass. If any step throws a WriteException, the
     * exception is caught below. Fields built before the failing step stay set, later ones stay
     * null, and isFormatted stays false, so the next call rebuilds the whole set from the start.
     */
    private void format() {
        // Returning here keeps a single set of format objects for the life of the instance, so
        // repeated exports from one object share them.
        if (isFormatted) return;
        try {
            // Every format gets the same border settings, so every cell written with any of them
            // has a thin line on all four sides. This is why the blank "" and " " labels elsewhere
            // still draw grid lines.
            BorderLineStyle lineStyle = BorderLineStyle.THIN;
            Border border = Border.ALL;

            // 特大居中标题
            arial18fontCenter = new WritableFont(WritableFont.ARIAL, 18);
            arial18fontCenter.setColour(Colour.BLACK);
            arial18formatCenter = createCellFormat(arial18fontCenter, Alignment.CENTRE, border, lineStyle);

            // 大且靠右
            arial16fontRight = new WritableFont(WritableFont.ARIAL, 16);
            arial16fontRight.setColour(Colour.BLACK);
            arial16formatRight = createCellFormat(arial16fontRight, Alignment.RIGHT, border, lineStyle);

            // 大且靠左
            arial16fontLeft = new WritableFont(WritableFont.ARIAL, 16);
            arial16fontLeft.setColour(Colour.BLACK);
            arial16formatLeft = createCellFormat(arial16fontLeft, Alignment.LEFT, border, lineStyle);

            // 标题且靠左
            arial14fontLeft = new WritableFont(WritableFont.ARIAL, 14);
            arial14fontLeft.setColour(Colour.BLACK);
            arial14formatLeft = createCellFormat(arial14fontLeft, Alignment.LEFT, border, lineStyle);

            // 标记非正常
            arial14fontLeftMark = new WritableFont(WritableFont.ARIAL, 14);
            // The only 14-point colour other than black; createExcel uses it to set mark events
            // apart from the surrounding field rows.
            arial14fontLeftMark.setColour(Colour.GREEN);
            arial14formatLeftMark = createCellFormat(arial14fontLeftMark, Alignment.LEFT, border, lineStyle);

            // 表头正常且居中
            arial12fontCenter = new WritableFont(WritableFont.ARIAL, 12);
            arial12fontCenter.setColour(Colour.BLACK);
            arial12formatCenter = createCellFormat(arial12fontCenter, Alignment.CENTRE, border, lineStyle);

            // 表头正常且居中
            arial12fontCenterBlod = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD);
            arial12fontCenterBlod.setColour(Colour.BLACK);
            arial12formatCenterBlod = createCellFormat(arial12fontCenterBlod, Alignment.CENTRE, border, lineStyle);

            // 表头异常居中
            arial12fontCenterRed = new WritableFont(WritableFont.ARIAL, 12);
            arial12fontCenterRed.setColour(Colour.RED);
            arial12formatCenterRed = createCellFormat(arial12fontCenterRed, Alignment.CENTRE, border, lineStyle);

            // 表头标记居中
            arial12fontCenterBlue = new WritableFont(WritableFont.ARIAL, 12);
            arial12fontCenterBlue.setColour(Colour.BLUE);
            arial12formatCenterBlue = createCellFormat(arial12fontCenterBlue, Alignment.CENTRE, border, lineStyle);

            // 表头标记居中
            arial12fontCenterMark = new WritableFont(WritableFont.ARIAL, 12);
            arial12fontCenterMark.setColour(Colour.GREEN);
            arial12formatCenterMark = createCellFormat(arial12fontCenterMark, Alignment.CENTRE, border, lineStyle);

            // 表头灰色居中
            arial12fontCenterGray = new WritableFont(WritableFont.ARIAL, 12);
            // A light grey, so "NC" cells stand out less than the red and blue limit colours.
            arial12fontCenterGray.setColour(Colour.GRAY_25);
            arial12formatCenterGray = createCellFormat(arial12fontCenterGray, Alignment.CENTRE, border, lineStyle);

            // 表格内容正常且居左
            arial12fontLeft = new WritableFont(WritableFont.ARIAL, 12);
            arial12fontLeft.setColour(Colour.BLACK);
            arial12formatLeft = createCellFormat(arial12fontLeft, Alignment.LEFT, border, lineStyle);

            // 表格内容异常居左
            arial12fontLeftRed = new WritableFont(WritableFont.ARIAL, 12);
            arial12fontLeftRed.setColour(Colour.RED);
            arial12formatLeftRed = createCellFormat(arial12fontLeftRed, Alignment.LEFT, border, lineStyle);

            // 表格内容标记居左
            arial12fontLeftBlue = new WritableFont(WritableFont.ARIAL, 12);
            arial12fontLeftBlue.setColour(Colour.BLUE);
            arial12formatLeftBlue = createCellFormat(arial12fontLeftBlue, Alignment.LEFT, border, lineStyle);

            // Set only after the last format is built, so a failure part way through never marks
            // the set as complete.
            isFormatted = true;
        } catch (WriteException e) {
            // After logging, format() returns normally; the caller goes on with whichever format
            // fields were built before the failure.
            System.err.println("Failed to initialize cell formats: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds the MKT text. It is the first value alone, or "first/second" when the logger has more
     * than one probe, the probe type is not a humidity probe and the second value is non-empty.
     * Example: 25.1 and 24.8 on a logger with two temperature probes give "25.1/24.8"; with a
     * humidity probe the same values give "25.1".
     */
    private String getMktTempForExport() {
        String mktTemp1 = loggerStopData.getMktTemp();
        String mktTemp2 = loggerStopData.getMktTemp2();

        // Same probe-count lookup as the create methods use, so the MKT text and the other summary
        // suffixes agree on whether a second channel exists.
        int deviceProbeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
        // TextUtils.isEmpty treats null and "" the same way, so a missing second value falls back
        // to printing the first value alone.
        if (deviceProbeNum > 1 && !LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) && !TextUtils.isEmpty(mktTemp2)) {
            // Adding the char '/' to a String concatenates it as text, which gives "a/b".
            return mktTemp1 + '/' + mktTemp2;
        } else {
            return mktTemp1;
        }
    }

    /**
     * Reads strings.xls and strings-zh.xls from the Export folder and writes strings-new.xls. From
     * strings.xls it takes the first column in row order; from strings-zh.xls it takes column 0 as
     * the key and column 1 as the value. Each output row holds a key in column 0 and the value
     * looked up for it in column 1. Every exception is printed and swallowed, so the caller gets
     * no result either way.
     */
    public static void readExcel(Context context) {
        WritableWorkbook wwb = null;
        try {
            List<String> listEn = new ArrayList<String>();
            // getExternalFilesDir(null) returns the app-specific external directory. All three
            // file paths are built from its path plus "/Export/".
            File externalFile = context.getExternalFilesDir(null);
            /*
             * 直接从本地文件创建Workbook 这里需要一个jxl.Workbook类来操作，他是最上层的类
             */
            Workbook rwb = Workbook.getWorkbook(new File(externalFile.getPath() + "/Export/" + "strings.xls"));

            Sheet sheet = null;

            // 获得第一个工作表对象,参数是第几个工作簿（从0开始）
            sheet = rwb.getSheet(0);
            // 取得sheet页中存在数据的行数，包含空值(列数没试)
            int rows = sheet.getRows();
            // 得到所有的列
            int cols = sheet.getColumns();

            System.out.println("当前工作表的名字:" + sheet.getName());
            System.out.println("总行数:" + rows);
            System.out.println("总列数:" + cols);

            // Keys keep their sheet order and any duplicates, so the output has exactly one row
            // per input row.
            for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
                // 获取第一列内容
                Cell cellTarget = sheet.getCell(0, rowIndex);
                listEn.add(cellTarget.getContents());
            }

            // Read only to print the first key to standard output; nothing else uses it.
            String value1 = sheet.getCell(0, 0).getContents();
            System.out.println(value1);

            // The first reader is closed before rwb is reassigned to the second file.
            rwb.close();

            // Keyed lookup for the second file, so its rows may come in any order relative to
            // strings.xls.
            Map<String, String> listZh = new HashMap<String, String>();
            rwb = Workbook.getWorkbook(new File(externalFile.getPath() + "/Export/" + "strings-zh.xls"));

            // 获得第一个工作表对象,参数是第几个工作簿（从0开始）
            sheet = rwb.getSheet(0);
            // 取得sheet页中存在数据的行数，包含空值(列数没试)
            int rows1 = sheet.getRows();
            int cols1 = sheet.getColumns();

            System.out.println("当前工作表的名字:" + sheet.getName());
            System.out.println("总行数:" + rows1);
            System.out.println("总列数:" + cols1);

            for (int rowIndex = 0; rowIndex < rows1; rowIndex++) {
                // 第一列为键，第二列为值
                Cell cellTarget = sheet.getCell(0, rowIndex);
                // HashMap.put replaces an earlier value, so when a key appears more than once in
                // strings-zh.xls the last row wins.
                listZh.put(cellTarget.getContents(), sheet.getCell(1, rowIndex).getContents());
            }

            String value2 = sheet.getCell(0, 0).getContents();
            System.out.println(value2);

            rwb.close();

            /*
             * 创建要写入的文件 注意这里要用创建Excel工厂的createWorkbook方法来创建可写的Excel
             */
            wwb = Workbook.createWorkbook(new File(externalFile.getPath() + "/Export/" + "strings-new.xls"));
            /*
             * 创建一个工作表，0代表是第一页
             */
            WritableSheet ws = wwb.createSheet(context.getString(R.string.chartdata), 0);

            // Output row i mirrors row i of strings.xls. A key that has no row in the second file
            // gets the value HashMap.get returns for a missing key, which is null.
            for (int i = 0; i < listEn.size(); i++) {
                String item = listEn.get(i);
                ws.addCell(new Label(0, i, item));
                ws.addCell(new Label(1, i, listZh.get(item)));
            }

            /*
             * 写入Excel工作表
             */
            wwb.write();

        } catch (Exception e) {
            // Failures are printed and the method returns normally; this covers a missing input
            // file, a missing sheet, or a null external directory, which fails when getPath is
            // called on it.
            System.out.println(e);
        } finally {
            /*
             * 操作完成时，关闭对象，释放占用的内存空间
             */
            if (wwb != null) {
                try {
                    wwb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Writes the full BLE logger report. The first, six-column sheet holds title, export time,
     * device, trip, configuration, mark events, an alarm table, a summary and one row per logged
     * point; the second sheet holds the chart. Values are read into strings before format() and
     * before the workbook exists. Only the part from createWorkbook onward sits inside the try, so
     * a write failure gives false, while a null loggerStopData or context throws.
     */
    public boolean createExcel() {

        // Everything from here down to format() runs outside the try block.
        String loggerSerial = loggerStopData.getLoggerSerial();
        String unit = loggerStopData.getUnit();

        String prob_type = "";
        // Probe type 0 selects the prob0 caption and any other value the prob1 caption; the result
        // is appended after the parameter name in row 3.
        if (loggerStopData.getProbeType() == 0) {
            prob_type = context.getString(R.string.logger_temp_prob0);
        } else {
            prob_type = context.getString(R.string.logger_temp_prob1);
        }
        String loggerDuration = loggerStopData.getLoggerDuration();
        int loggerCount = loggerStopData.getLoggerCount();
        int startType = loggerStopData.getStartType();
        String loggerStart = "";
        // Start types 0, 1 and 2 map to their captions; any other value leaves the start-mode cell
        // empty.
        if (startType == 0) {
            loggerStart = context.getString(R.string.dialog_logger_item_1);
        } else if (startType == 1) {
            loggerStart = context.getString(R.string.content_button_press);
        } else if (startType == 2) {
            loggerStart = context.getString(R.string.dialog_logger_item_2);
        }

        String loggerDelay = loggerStopData.getStartDelay();
        // The stored delay text is compared with the localized "no delay" string and, on a match,
        // replaced by the export wording. equals is called on the stored value, so getStartDelay
        // must not return null.
        if (loggerDelay.equals(context.getString(R.string.logger_start_no_delay))) {
            loggerDelay = context.getString(R.string.logger_start_delay_no);
        }

        String stopcondition = loggerStopData.getStopTypeSet();
        // Drops a single trailing '+': "A+B+" becomes "A+B", while "A+B" and "" pass unchanged.
        // The contains check means only strings with a '+' somewhere reach the test on the last
        // character.
        if (!TextUtils.isEmpty(stopcondition)) {
            if (stopcondition.contains("+")) {
                String str = stopcondition.substring(stopcondition.length() - 1, stopcondition.length());
                if (str.equals("+")) {
                    stopcondition = stopcondition.substring(0, stopcondition.length() - 1);
                }
            }
        }
        int stopType = loggerStopData.getStopType();
        String stopString = "";
        // Stop types 0 to 5 each get a caption. Any other value gives "", and the summary later
        // appends the result directly after the stop time.
        if (stopType == 0) {
            stopString = context.getString(R.string.logger_stop_manual);
        } else if (stopType == 1) {
            stopString = context.getString(R.string.logger_stop_max_capacity);
        } else if (stopType == 2) {
            stopString = context.getString(R.string.logger_stop_timing);
        } else if (stopType == 3) {
            stopString = context.getString(R.string.logger_stop_temporary);
        } else if (stopType == 4) {
            stopString = context.getString(R.string.logger_stop_software);
        } else if (stopType == 5) {
            stopString = context.getString(R.string.logger_stop_low_voltage);
        }

        String timeZone = loggerStopData.getTimeZone();
        String loggerInterval = loggerStopData.getLoggerInterval();
        String logcycle = "";

        // The cycle flag and the multiple-switch flag below share the same enable and disable
        // captions.
        if (loggerStopData.isLogCycle()) {
            logcycle = context.getString(R.string.logger_export_cycle_enable);
        } else {
            logcycle = context.getString(R.string.logger_export_cycle_disable);
        }

        String logmulsw = "";

        if (loggerStopData.isLogMulSw()) {
            logmulsw = context.getString(R.string.logger_export_cycle_enable);
        } else {
            logmulsw = context.getString(R.string.logger_export_cycle_disable);
        }

        // The alarm type is display text. It is later compared with the localized multiple-alarm
        // and single-alarm captions to choose the layout of the alarm table.
        String logAlarmType = loggerStopData.getAlarmType();
        String startTime = "--", stopTime = "--";
        // Start and stop times are the log times of the first and last records, so they depend on
        // logDataList being in time order. With a null or empty list both stay "--".
        if (logDataList != null && logDataList.size() > 0) {
            startTime = logDataList.get(0).getLogTime();    //上传数据的第一条数据时间为开始时间
            stopTime = logDataList.get(logDataList.size() - 1).getLogTime();   //上传数据的最后一条数据时间为结束时间
        }

        // Summary figures are taken from the stop data as ready-made strings; nothing here
        // recomputes them from the records.
        String minvalue = loggerStopData.getMinTemp();
        String maxvalue = loggerStopData.getMaxTemp();
        String avgvalue = loggerStopData.getAvgTemp();
        String mktvalue = getMktTempForExport();
        String humMinvalue = "", humMaxvalue = "", humAvgvalue = "";

        // On loggers with more than one probe, each summary value gets "/" plus the humidity or
        // second-probe figure; a maximum of "30.5" with a second maximum of "65.0" prints as
        // "30.5/65.0".
        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
            humMinvalue = "/" + loggerStopData.getMinHum();
            humMaxvalue = "/" + loggerStopData.getMaxHum();
            humAvgvalue = "/" + loggerStopData.getAvgHum();
        }


        String tl2Limit = loggerStopData.getLow2TempLimit();
        String tl1Limit = loggerStopData.getLow1TempLimit();
        String th1Limit = loggerStopData.getHigh1TempLimit();
        String th2Limit = loggerStopData.getHigh2TempLimit();
        String th3Limit = loggerStopData.getHigh3TempLimit();

        // A limit text containing "--" counts as unset and becomes -400 for the low limit or 400
        // for the high limit. With an unset high limit, a reading is coloured red only when it is
        // above 400. A limit that is set is parsed with the logger's unit.
        double tl1Temp = tl1Limit.contains("--") ? -400d : ConfigAlarmLimitUtil.getDoubleAlarmLimit(tl1Limit, loggerStopData.getUnit());
        double th1Temp = th1Limit.contains("--") ? 400d : ConfigAlarmLimitUtil.getDoubleAlarmLimit(th1Limit, loggerStopData.getUnit());


        String hl1TempLimit = loggerStopData.getLow1HumLimit();
        String hh1TempLimit = loggerStopData.getHigh1HumLimit();
        // Second-channel limits are parsed with "%RH" on humidity probes and with the logger's
        // temperature unit otherwise; an unset limit again becomes -400 or 400.
        double hl1Temp = hl1TempLimit.contains("--") ? -400d : (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ? ConfigAlarmLimitUtil.getDoubleAlarmLimit(hl1TempLimit, "%RH") : ConfigAlarmLimitUtil.getDoubleAlarmLimit(hl1TempLimit, loggerStopData.getUnit()));
        double hh1Temp = hh1TempLimit.contains("--") ? 400d : (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ? ConfigAlarmLimitUtil.getDoubleAlarmLimit(hh1TempLimit, "%RH") : ConfigAlarmLimitUtil.getDoubleAlarmLimit(hh1TempLimit, loggerStopData.getUnit()));

        // Mark events for rows 13 and 14. A null list fails inside the try, and the method then
        // returns false.
        List<DataDetail> markList = loggerStopData.getDataDetails();
        // A non-zero status prints that limit's row as "Alarm", in red for high limits and blue
        // for low ones; zero prints "OK" in the plain format.
        int th3Status = loggerStopData.getTh3Status();
        int th2Status = loggerStopData.getTh2Status();
        int th1Status = loggerStopData.getTh1Status();
        int tl1Status = loggerStopData.getTl1Status();
        int tl2Status = loggerStopData.getTl2Status();

        int hh1Status = loggerStopData.getHh1Status();
        int hl1Status = loggerStopData.getHl1Status();


        // The format fields must exist before the first Label below refers to one of them.
        format();
        WritableWorkbook wwb = null;
        try {
            // Starts the output workbook on file; from here on, any exception ends in return false
            // and the finally close.
            wwb = Workbook.createWorkbook(file);

            /**
             *  Workbook  java操作excel表格的入口
             *  writableImage  java操作Excel插入图片的类
             */

            WritableSheet sheet = wwb.createSheet(context.getString(R.string.chartdata), 0);
            // The chart sheet is created at index 1 whether or not a picture exists, so this
            // layout always produces two sheets.
            WritableSheet sheet1 = wwb.createSheet(context.getString(R.string.logger_data_graph), 1);
            WritableImage imageShape = null;
            // With the six-argument constructor, image is null, so the chart sheet stays empty.
            if (image != null) {
//            插入图片   (列，行，列宽，行高，图片)
                imageShape = new WritableImage(2, 2, 10, 20, image);
                sheet1.addImage(imageShape);
            }

//          列宽

            sheet.setColumnView(0, 50);
            // Six equal columns, 0 to 5; every full-width heading below merges exactly that span.
            sheet.setColumnView(1, 50);
            sheet.setColumnView(2, 50);
            sheet.setColumnView(3, 50);
            sheet.setColumnView(4, 50);
            sheet.setColumnView(5, 50);


//                第一行
            // 第一步添加列 0  第一个参数列 0
            sheet.addCell(new Label(0, 0, context.getString(R.string.logger_export_title), arial18formatCenter));
            // 第二步合并   第一个参数开始列，第二个参数开始行，第三个结束列，第四结束行
            sheet.mergeCells(0, 0, 5, 0);
            // Row heights in this method follow one scheme: 500 for the title, 450 for section
            // headings and table headers, 400 for field rows and 350 for data rows.
            sheet.setRowView(0, 500);
            //高度

//                第二行
            int intTimezoneEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(loggerStopData.getTimeZone());
            // Export time in the logger's own zone. The getIntTimezoneEnd value is divided by 60
            // and added to getIntTimezone1, so an end value of 30 with a first value of 8 passes
            // 8.5 to getCurrentTimeGMT. The float cast keeps 30 / 60 at 0.5 instead of 0.
            String str = DateUtils.getCurrentTimeGMT((float) intTimezoneEnd / 60 + ConfigTimeZoneUtil.getIntTimezone1(loggerStopData.getTimeZone()), "yyyy-MM-dd HH:mm:ss");

            // The caption and the time are joined without a separator and placed in a
            // right-aligned row that is merged across the sheet.
            sheet.addCell(new Label(0, 1, context.getString(R.string.logger_export_time) + str, arial16formatRight));
            sheet.mergeCells(0, 1, 5, 1);
            sheet.setRowView(1, 450);

//                第三行
            sheet.addCell(new Label(0, 2, context.getString(R.string.logger_device_information), arial16formatLeft));
            sheet.mergeCells(0, 2, 5, 2);
            sheet.setRowView(2, 450);

//                第四行
            sheet.addCell(new Label(0, 3, context.getString(R.string.logger_device_type), arial14formatLeft));
            // This local deviceType hides the field of the same name, which this method never
            // reads.
            String deviceType = LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty());
            sheet.addCell(new Label(1, 3, deviceType, arial14formatLeft));
            // Field rows follow one pattern: caption in column 0, value in 1, a blank spacer
            // merged over columns 2 and 3, a second caption in 4 and its value in 5.
            sheet.addCell(new Label(2, 3, "    ", arial14formatLeft));
            sheet.mergeCells(2, 3, 3, 3);
            sheet.addCell(new Label(4, 3, context.getString(R.string.logger_prob_type), arial14formatLeft));
            // Multi-probe loggers show two parameter names joined by "&". The second name is the
            // humidity parameter for a humidity probe and the temperature parameter again
            // otherwise, and the probe caption chosen above follows it.
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    sheet.addCell(new Label(5, 3, context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_dap) + prob_type, arial14formatLeft));
                } else {
                    sheet.addCell(new Label(5, 3, context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_tem) + prob_type, arial14formatLeft));
                }
            } else {
                sheet.addCell(new Label(5, 3, context.getString(R.string.prob_para_tem) + prob_type, arial14formatLeft));
            }
            sheet.setRowView(3, 400);

//                第五行
            sheet.addCell(new Label(0, 4, context.getString(R.string.logger_export_serial), arial14formatLeft));
            sheet.addCell(new Label(1, 4, loggerSerial, arial14formatLeft));
            sheet.addCell(new Label(2, 4, "    ", arial14formatLeft));
            sheet.mergeCells(2, 4, 3, 4);
            sheet.setRowView(4, 400);

//                第六行
            sheet.addCell(new Label(0, 5, context.getString(R.string.logger_export_trip_information), arial16formatLeft));
            sheet.mergeCells(0, 5, 5, 5);
            sheet.setRowView(5, 450);

//                第七行
            sheet.addCell(new Label(0, 6, context.getString(R.string.logger_export_trip_id), arial14formatLeft));
            // Trip id and description come straight from the stop data and are written as they
            // are.
            String tripId = loggerStopData.getTripId();
            sheet.addCell(new Label(1, 6, tripId, arial14formatLeft));
            sheet.addCell(new Label(2, 6, "    ", arial14formatLeft));
            sheet.mergeCells(2, 6, 3, 6);
            sheet.addCell(new Label(4, 6, context.getString(R.string.logger_export_trip_description), arial14formatLeft));
            String tripInformation = loggerStopData.getTripInformation();
            sheet.addCell(new Label(5, 6, tripInformation, arial14formatLeft));
            sheet.setRowView(6, 400);

//                第八行
            sheet.addCell(new Label(0, 7, context.getString(R.string.logger_config_information), arial16formatLeft));
            sheet.mergeCells(0, 7, 5, 7);
            sheet.setRowView(7, 450);

//                第九行
            sheet.addCell(new Label(0, 8, context.getString(R.string.logger_export_start_mode), arial14formatLeft));
            sheet.addCell(new Label(1, 8, loggerStart, arial14formatLeft));
            sheet.addCell(new Label(2, 8, "    ", arial14formatLeft));
            sheet.mergeCells(2, 8, 3, 8);
            sheet.addCell(new Label(4, 8, context.getString(R.string.logger_export_log_interval), arial14formatLeft));
            sheet.addCell(new Label(5, 8, loggerInterval, arial14formatLeft));
            sheet.setRowView(8, 400);

//                第十行
            sheet.addCell(new Label(0, 9, context.getString(R.string.logger_export_start_delay), arial14formatLeft));
            sheet.addCell(new Label(1, 9, loggerDelay, arial14formatLeft));
            sheet.addCell(new Label(2, 9, "    ", arial14formatLeft));
            sheet.mergeCells(2, 9, 3, 9);
            sheet.addCell(new Label(4, 9, context.getString(R.string.logger_export_cycle_switch), arial14formatLeft));
            sheet.addCell(new Label(5, 9, logcycle, arial14formatLeft));

            sheet.setRowView(9, 400);

//                第十一行 时区和停止条件
            sheet.addCell(new Label(0, 10, context.getString(R.string.logger_export_time_base), arial14formatLeft));
            sheet.addCell(new Label(1, 10, timeZone, arial14formatLeft));
            sheet.addCell(new Label(2, 10, "    ", arial14formatLeft));
            sheet.mergeCells(2, 10, 3, 10);
            sheet.addCell(new Label(4, 10, context.getString(R.string.logger_export_stop_mode), arial14formatLeft));
            sheet.addCell(new Label(5, 10, stopcondition, arial14formatLeft));
            sheet.setRowView(10, 400);
//                第十二行
            sheet.addCell(new Label(0, 11, context.getString(R.string.logger_config_mul_sw) + ":", arial14formatLeft));
            sheet.addCell(new Label(1, 11, logmulsw, arial14formatLeft));
            sheet.addCell(new Label(2, 11, "    ", arial14formatLeft));
            sheet.mergeCells(2, 11, 3, 11);
            // Blank labels still carry the bordered format, so the unused half of the row keeps
            // its grid lines.
            sheet.addCell(new Label(4, 11, " ", arial14formatLeft));
            sheet.addCell(new Label(5, 11, " ", arial14formatLeft));
            sheet.setRowView(11, 400);
//                第十三行 标记事件
            sheet.addCell(new Label(0, 12, context.getString(R.string.logger_export_mark_event), arial16formatLeft));
            sheet.mergeCells(0, 12, 5, 12);
            sheet.setRowView(12, 450);

//                第十四行 具体事件

            if (markList.size() > 0) {

                // Each mark keeps its list index as its column, so a mark that is skipped leaves
                // its cell empty instead of shifting later marks to the left.
                for (int i = 0; i < markList.size(); i++) {
                    DataDetail markData = markList.get(i);
                    double curTemp = markData.temperature;
                    double curHum = markData.humidity;
                    // The humidity string with the logger unit is used for a second temperature
                    // probe; the %RH string on the next line is used for humidity probes.
                    String curTempStr = curTemp + " " + unit;
                    String curHumStr = curHum + " " + unit;
                    String curHumRhStr = curHum + " %RH";
                    // Only on these logger types is an exact reading of -100 printed as "NC";
                    // other types print the number as it is.
                    if (LoggerTypeUtil.isLogEt5Or100(loggerStopData.getLoggerType())) {//如果是ET5或100，无效值显示NC
                        if (curTemp == -100) {
                            curTempStr = "NC";
                        }
                        if (curHum == -100) {
                            curHumStr = "NC";
                            curHumRhStr = "NC";
                        }
                    }
                    // Marks whose temperature and humidity are both zero or below are not written
                    // at all; a mark at -5.0 with humidity 0, for example, is skipped.
                    if (markData.temperature > 0 || markData.humidity > 0) {
                        StringBuilder hum = new StringBuilder();
                        // The "/value" suffix uses %RH for humidity probes and the logger unit for
                        // a second temperature probe.
                        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                            if(LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())){
                                hum.append("/").append(curHumRhStr);
                            }else{
                                hum.append("/").append(curHumStr);
                            }
                        }
                        // Marks 0 to 5 go into row 13 at columns 0 to 5, and marks from 6 onward
                        // go into row 14 at column i - 6. Mark 7, for example, lands in row 14,
                        // column 1.
                        if (i < 6) {
                            sheet.addCell(new Label(i, 13, markData.logTime +"    "+ curTempStr + hum.toString(), arial14formatLeftMark));
                            sheet.setRowView(13, 400);
                        } else {
                            sheet.addCell(new Label(i - 6, 14, markData.logTime +"    "+ curTempStr + hum.toString(), arial14formatLeftMark));
                            sheet.setRowView(14, 400);
                        }
                    }
                }
            } else {
                // An empty mark list prints "N/A" so the section is never blank.
                sheet.addCell(new Label(0, 13, "N/A", arial14formatLeft));
                sheet.setRowView(13, 400);
            }

            // The alarm section begins after the mark rows. With more than six marks the heading
            // goes to row 15, because row 14 is in use; otherwise it goes to row 14.
            int currentRow = 13;
            if (markList.size() > 6) {
                currentRow++;
            }

            //                 Alarm Zone
            currentRow++;
            // Alarm table headings, one per column: zone, allowed time, alarm type, total time,
            // violations and status.
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_allow_time), arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, context.getString(R.string.content_alarm_type), arial14formatLeft));
            sheet.addCell(new Label(3, currentRow, context.getString(R.string.logger_export_total_time), arial14formatLeft));
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_violations), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, context.getString(R.string.logger_export_status), arial14formatLeft));
            sheet.setRowView(currentRow, 450);

            //                 多重报警
            if (logAlarmType.equals(context.getString(R.string.logger_multiple_alarm))) {

                // Multiple-alarm layout from top to bottom: high 3 and high 2 only when
                // configured, then high 1, normal, low 1, low 2 only when configured, then the
                // humidity block.
                WritableCellFormat tale_format_temp;
                String tempString = "";
                // A limit text containing "--" counts as unset and its row is left out completely,
                // so the table gets shorter instead of showing an empty row.
                if (!th3Limit.contains("--")) {
                    //高高高报警
                    currentRow++;
                    if (th3Status != 0) {
                        tale_format_temp = arial12formatLeftRed;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_3) + "  " + th3Limit, tale_format_temp));
                    // Allowed time, type, duration and count come from the getters that match this
                    // limit, written left to right into columns 1 to 4.
                    String allowTime = loggerStopData.getHigh3TempLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh3TempLimitType(), tale_format_temp));
                    //                 持续时间
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getTh3StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getTh3StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);
                }


                if (!th2Limit.contains("--")) {
                    // 高高报警
                    currentRow++;
                    if (th2Status != 0) {
                        tale_format_temp = arial12formatLeftRed;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_2) + "  " + th2Limit, tale_format_temp));
                    String allowTime = loggerStopData.getHigh2TempLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh2TempLimitType(), tale_format_temp));
                    //                 持续时间
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getTh2StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getTh2StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);
                }


                //高报警
                currentRow++;
                // High 1 is written without the "--" check used for high 3 and high 2, so it
                // always appears in this layout.
                if (th1Status != 0) {
                    tale_format_temp = arial12formatLeftRed;
                    tempString = "Alarm";
                } else {
                    tale_format_temp = arial12formatLeft;
                    tempString = "OK";
                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_1) + "  " + th1Limit, tale_format_temp));
                String allowTime = loggerStopData.getHigh1TempLimitDelay();
                sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                //                 报警类型
                sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh1TempLimitType(), tale_format_temp));
                //                 持续时间
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTh1StatusDuration(), tale_format_temp));
                //                 发生次数
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTh1StatusCount() + "", tale_format_temp));
                //                 报警状态
                sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                sheet.setRowView(currentRow, 400);


                //                 正常
                currentRow++;
                // The normal row shows only the total time spent within limits; its type, count
                // and status cells stay blank.
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_normal), arial12formatLeft));
                sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
                sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                //                 持续时间
                sheet.addCell(new Label(3, currentRow, loggerStopData.getNormalTempStatusDuration(), arial12formatLeft));
                //                 发生次数
                sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                //                 报警状态
                sheet.addCell(new Label(5, currentRow, "", arial12formatLeft));
                sheet.setRowView(currentRow, 400);

                //                 低报警
                currentRow++;
                // An active low alarm uses blue rather than red.
                if (tl1Status != 0) {
                    tale_format_temp = arial12formatLeftBlue;
                    tempString = "Alarm";
                } else {
                    tale_format_temp = arial12formatLeft;
                    tempString = "OK";
                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_1) + "  " + tl1Limit, tale_format_temp));
                allowTime = loggerStopData.getLow1TempLimitDelay();
                sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                //                 报警类型
                sheet.addCell(new Label(2, currentRow, loggerStopData.getLow1TempLimitType(), tale_format_temp));
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTl1StatusDuration(), tale_format_temp));
                //                 发生次数
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTl1StatusCount() + "", tale_format_temp));
                //                 报警状态
                sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                sheet.setRowView(currentRow, 400);


                // Low 2 follows the same rule as high 3 and high 2: it is written only when its
                // limit is set.
                if (!tl2Limit.contains("--")) {
                    // 低低报警
                    currentRow++;
                    if (tl2Status != 0) {
                        tale_format_temp = arial12formatLeftBlue;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_2) + "  " + tl2Limit, tale_format_temp));
                    allowTime = loggerStopData.getLow2TempLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getLow2TempLimitType(), tale_format_temp));
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getTl2StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getTl2StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);
                }

                //                 湿度报警
                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1 &&
                        (!hl1TempLimit.contains("--") && !hh1TempLimit.contains("--"))) {
                    // The humidity block needs a logger with more than one probe and both humidity
                    // limits set. It opens with a blank separator row merged across the full
                    // width.
                    currentRow++;
                    //分割行
                    sheet.addCell(new Label(0, currentRow, "", arial12formatLeft));
                    sheet.mergeCells(0, currentRow, 5, currentRow);
                    sheet.setRowView(currentRow, 400);
                    //高相对湿度报警
                    currentRow++;
                    // Humidity rows reuse the colour rule of the temperature rows: red for an
                    // active high limit, blue for an active low one.
                    if (hh1Status != 0) {
                        tale_format_temp = arial12formatLeftRed;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_1_hum) + "  " + hh1TempLimit, tale_format_temp));
                    String allowTime1 = loggerStopData.getHigh1HumLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime1, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh1HumLimitType(), tale_format_temp));
                    //                 持续时间
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getHh1StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getHh1StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);

                    //                 正常
                    currentRow++;
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_normal), arial12formatLeft));
                    sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
                    sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                    //                 持续时间
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getNormalHumStatusDuration(), arial12formatLeft));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, "", arial12formatLeft));
                    sheet.setRowView(currentRow, 400);

                    //低相对湿度报警
                    currentRow++;
                    if (hl1Status != 0) {
                        tale_format_temp = arial12formatLeftBlue;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_1_hum) + "  " + hl1TempLimit, tale_format_temp));
                    allowTime1 = loggerStopData.getLow1HumLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime1, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getLow1HumLimitType(), tale_format_temp));
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getHl1StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getHl1StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);


                }
            }
            //                 单一报警
            else if (logAlarmType.equals(context.getString(R.string.logger_single_alarm))) {

                // Single-alarm layout: high 1, normal and low 1, then the same humidity block as
                // the multiple layout.
                WritableCellFormat tale_format_temp;
                String tempString = "";
                //高报警
                currentRow++;
                if (th1Status != 0) {
                    tale_format_temp = arial12formatLeftRed;
                    tempString = "Alarm";
                } else {
                    tale_format_temp = arial12formatLeft;
                    tempString = "OK";
                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_1) + "  " + th1Limit, tale_format_temp));
                String allowTime = loggerStopData.getHigh1TempLimitDelay();
                sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                //                 报警类型
                sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh1TempLimitType(), tale_format_temp));
                //                 持续时间
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTh1StatusDuration(), tale_format_temp));
                //                 发生次数
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTh1StatusCount() + "", tale_format_temp));
                //                 报警状态
                sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                sheet.setRowView(currentRow, 400);


                //                 正常
                currentRow++;
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_normal), arial12formatLeft));
                sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
                sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                //                 持续时间
                sheet.addCell(new Label(3, currentRow, loggerStopData.getNormalTempStatusDuration(), arial12formatLeft));
                //                 发生次数
                sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                //                 报警状态
                sheet.addCell(new Label(5, currentRow, "", arial12formatLeft));
                sheet.setRowView(currentRow, 400);

                //                 低报警
                currentRow++;
                if (tl1Status != 0) {
                    tale_format_temp = arial12formatLeftBlue;
                    tempString = "Alarm";
                } else {
                    tale_format_temp = arial12formatLeft;
                    tempString = "OK";
                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_1) + "  " + tl1Limit, tale_format_temp));
                allowTime = loggerStopData.getLow1TempLimitDelay();
                sheet.addCell(new Label(1, currentRow, allowTime, tale_format_temp));
                //                 报警类型
                sheet.addCell(new Label(2, currentRow, loggerStopData.getLow1TempLimitType(), tale_format_temp));
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTl1StatusDuration(), tale_format_temp));
                //                 发生次数
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTl1StatusCount() + "", tale_format_temp));
                //                 报警状态
                sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                sheet.setRowView(currentRow, 400);


                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1 &&
                        (!hl1TempLimit.contains("--") && !hh1TempLimit.contains("--"))) {
                    currentRow++;
                    //分割行
                    sheet.addCell(new Label(0, currentRow, "", arial12formatLeft));
                    sheet.mergeCells(0, currentRow, 5, currentRow);
                    sheet.setRowView(currentRow, 400);
                    //高相对湿度报警
                    currentRow++;
                    if (hh1Status != 0) {
                        tale_format_temp = arial12formatLeftRed;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_1_hum) + "  " + hh1TempLimit, tale_format_temp));
                    String allowTime1 = loggerStopData.getHigh1HumLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime1, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh1HumLimitType(), tale_format_temp));
                    //                 持续时间
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getHh1StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getHh1StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);

                    //                 正常
                    currentRow++;
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_normal), arial12formatLeft));
                    sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
                    sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                    //                 持续时间
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getNormalHumStatusDuration(), arial12formatLeft));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, "", arial12formatLeft));
                    sheet.setRowView(currentRow, 400);

                    //低相对湿度报警
                    currentRow++;
                    if (hl1Status != 0) {
                        tale_format_temp = arial12formatLeftBlue;
                        tempString = "Alarm";
                    } else {
                        tale_format_temp = arial12formatLeft;
                        tempString = "OK";
                    }
                    sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_low_1_hum) + "  " + hl1TempLimit, tale_format_temp));
                    allowTime1 = loggerStopData.getLow1HumLimitDelay();
                    sheet.addCell(new Label(1, currentRow, allowTime1, tale_format_temp));
                    //                 报警类型
                    sheet.addCell(new Label(2, currentRow, loggerStopData.getLow1HumLimitType(), tale_format_temp));
                    sheet.addCell(new Label(3, currentRow, loggerStopData.getHl1StatusDuration(), tale_format_temp));
                    //                 发生次数
                    sheet.addCell(new Label(4, currentRow, loggerStopData.getHl1StatusCount() + "", tale_format_temp));
                    //                 报警状态
                    sheet.addCell(new Label(5, currentRow, tempString, tale_format_temp));
                    sheet.setRowView(currentRow, 400);


                }
            } else {
                // Any alarm type that matches neither caption gets one "no alarm" row, with
                // columns 0 to 4 filled.
                currentRow++;

                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_no_alarm), arial12formatLeft));
                sheet.addCell(new Label(1, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(2, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(3, currentRow, "", arial12formatLeft));
                sheet.addCell(new Label(4, currentRow, "", arial12formatLeft));
                sheet.setRowView(currentRow, 400);

            }

            //                 汇总
            currentRow++;

            // From here on, rows follow currentRow, so their positions depend on how many mark and
            // alarm rows came before.
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_summary), arial16formatLeft));
            sheet.mergeCells(0, currentRow, 5, currentRow);
            sheet.setRowView(currentRow, 450);

            //                 最高温度
            currentRow++;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_highest), arial14formatLeft));
            // Each summary value may carry the "/second value" suffix built near the top of the
            // method.
            sheet.addCell(new Label(1, currentRow, maxvalue + humMaxvalue, arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_start_time), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, startTime, arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            //                 最低温度
            currentRow++;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_lowest), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, minvalue + humMinvalue, arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_stop_time), arial14formatLeft));
            // The stop reason caption is appended directly to the stop time, with no separator
            // between them.
            sheet.addCell(new Label(5, currentRow, stopTime + stopString, arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            //                 平均温度
            currentRow++;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_average), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, avgvalue + humAvgvalue, arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_elapsed_time), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, loggerDuration, arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            //                 mkt温度
            currentRow++;

            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_mkt), arial14formatLeft));
            // MKT text from getMktTempForExport: one value, or two joined by "/".
            sheet.addCell(new Label(1, currentRow, mktvalue, arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_data_point), arial14formatLeft));
            // The data point count comes from loggerStopData, not from the number of record rows
            // written below.
            sheet.addCell(new Label(5, currentRow, loggerCount + "", arial14formatLeft));
            sheet.setRowView(currentRow, 400);

//空行
            currentRow++;

            // An empty bordered row separates the summary from the data table.
            sheet.addCell(new Label(0, currentRow, "", arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, "", arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "", arial14formatLeft));
            sheet.addCell(new Label(3, currentRow, "", arial14formatLeft));
            sheet.addCell(new Label(4, currentRow, "", arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, "", arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            // Data table header: index, logging time, the first parameter with its unit, an
            // optional second parameter, then the run-status heading.
            currentRow++;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.push_index), arial12formatCenterBlod));
            sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_logging_time), arial12formatCenterBlod));
            sheet.addCell(new Label(2, currentRow, context.getString(R.string.prob_para_tem) + " " + unit, arial12formatCenterBlod));
            // i is the column of the status heading: 3 for single-probe loggers and 4 when a
            // second value column is added.
            int i = 3;
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    sheet.addCell(new Label(3, currentRow, context.getString(R.string.prob_para_dap) + " %RH", arial12formatCenterBlod));
                } else {
                    sheet.addCell(new Label(3, currentRow, context.getString(R.string.prob_para_tem) + " " + unit, arial12formatCenterBlod));
                }
                i = 4;
            }
            sheet.addCell(new Label(i, currentRow, context.getString(R.string.logger_run_status), arial12formatCenterBlod));
            sheet.setRowView(currentRow, 400);
            // Writes one row per record directly under the header, numbered from 1. A null
            // logDataList fails here inside the try, and the method returns false.
            for (int position = 0; position < logDataList.size(); position++) {
                currentRow = currentRow + 1;
                DataDetail dataDetail = logDataList.get(position);
                String logTime = dataDetail.getLogTime();
                double temp = dataDetail.getTemperature();
                double humidity = dataDetail.getHumidity();

                // The mark flag takes part only in colouring; no column shows it.
                int markType = dataDetail.getMark();

                int tempIsError = dataDetail.getErrorProbe1();
                int humIsError = dataDetail.getErrorProbe2();

                // Both value cells start in the plain format; the branches below only change them
                // to a colour.
                WritableCellFormat tale_format_temp = arial12formatCenter;
                WritableCellFormat tale_format_hum = arial12formatCenter;

                // Colour priority for the first value: a marked record (mark == 1) is green
                // whatever its value. Otherwise a value above th1Temp is red and one below tl1Temp
                // is blue. Example: with th1Temp 8.0 and tl1Temp 2.0, an unmarked 9.1 turns red.
                if (markType == 1) {
                    tale_format_temp = arial12formatCenterMark;
                } else {
                    if (temp > th1Temp) {
                        tale_format_temp = arial12formatCenterRed;
                    } else if (temp < tl1Temp) {
                        tale_format_temp = arial12formatCenterBlue;
                    } else {
                        tale_format_temp = arial12formatCenter;
                        // 温度正常时才按湿度上下限着色
                        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                            // The second value is coloured only when the first value is unmarked
                            // and inside its limits. When the first value is out of range, the
                            // second stays plain even if it is also out of range.
                            if (humidity > hh1Temp) {
                                tale_format_hum = arial12formatCenterRed;
                            } else if (humidity < hl1Temp) {
                                tale_format_hum = arial12formatCenterBlue;
                            } else {
                                tale_format_hum = arial12formatCenter;

                            }

                        }
                    }
                }
                // Index and logging time always use the plain format, whatever the value colours
                // are.
                sheet.addCell(new Label(0, currentRow, "" + (position + 1), arial12formatCenter));
                sheet.addCell(new Label(1, currentRow, logTime, arial12formatCenter));
                // A probe error flag above zero takes priority over pause and value, and the cell
                // shows grey "NC".
                if (tempIsError > 0) {
                    sheet.addCell(new Label(2, currentRow, "NC", arial12formatCenterGray));
                } else {
                    // A paused record shows the pause caption in the plain format instead of the
                    // reading.
                    if(dataDetail.getPause() == 1){
                        sheet.addCell(new Label(2, currentRow,context.getString(R.string.download_pause), arial12formatCenter));
                    }else{
                        // The double is printed with Java's default conversion, so 5.0 shows as
                        // "5.0".
                        sheet.addCell(new Label(2, currentRow, temp + "", tale_format_temp));
                    }
                }

                // The second column is written only for multi-probe loggers. When that probe
                // reports an error, it shows "NC" in the humidity format chosen above.
                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                    if (humIsError > 0) {
                        sheet.addCell(new Label(3, currentRow, "NC", tale_format_hum));
                    } else {
                        sheet.addCell(new Label(3, currentRow, humidity + "", tale_format_hum));
                    }
                }

                sheet.setRowView(currentRow, 350);

            }

            // Nothing is saved to the file until this call; an exception before it makes the
            // method return false.
            wwb.write();


        } catch (Exception e) {
            // Any failure inside the try returns false; the finally block still closes the
            // workbook.
            e.printStackTrace();
            return false;
        } finally {
            // close() runs whenever createWorkbook succeeded, on both the success and the failure
            // path.
            if (wwb != null) {
                try {
                    wwb.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return true;
    }


    /**
     * Writes a single-sheet daily table. Five caption/value rows come from the fields set by the
     * eight-argument constructor, a header sits at row 6, and one row per TempData entry follows
     * from row 7. Apart from the index heading, the captions are fixed Chinese text, not localized
     * resources.
     */
    public boolean createExcelAccumulate() {
        //格式化文件
        format();
        WritableWorkbook wwb = null;
        try {

            // 创建Excel工作簿
            wwb = Workbook.createWorkbook(file);

            // 添加第一个工作表并设置第一个Sheet的名字
            WritableSheet sheet = wwb.createSheet(context.getString(R.string.chartdata), 0);
            //设置列的宽度
            sheet.setColumnView(0, 10);
            // The index column is narrow; the date and value columns are wider.
            sheet.setColumnView(1, 30);
            sheet.setColumnView(2, 30);

            // The header's temperature unit comes from the "temperature_unit" entry in the private
            // "APP_DATA_KEY" preferences, with the localized Celsius string as the default.
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            //获取温度单位
            String temperatureUnit = sharedPreferences.getString("temperature_unit",context.getString(R.string.temperature_unit_c));
            //表头的内容----设备信息
            String[] deviceInfo = {"设备名称：","设备类型：", "GUID：","临界值：",  "积温："};
            // Captions and values line up by index. Both arrays hold five entries, which fill rows
            // 0 to 4 and leave row 5 empty.
            String[] values = {deviceName,deviceType, deviceGuid, limit, value};

            Label deviceInfoLabel;
            Label valuesLabel;
            // Caption in column 0 and value in column 1, both in the bold centered format.
            for (int i = 0; i < deviceInfo.length; i++) {
                //添加名称
                deviceInfoLabel = new Label(0, i, deviceInfo[i], arial12formatCenterBlod);
                sheet.addCell(deviceInfoLabel);
                //添加内容
                valuesLabel = new Label(1, i, values[i], arial12formatCenterBlod);
                sheet.addCell(valuesLabel);
                sheet.setRowView(i, 400);
            }



            // 以及表格头
            String[] title = {context.getString(R.string.push_index),"日期", "日平均气温(" + temperatureUnit + ")"};
            // The table header sits at row 6, and the daily value heading embeds the unit read
            // above in parentheses.
            Label label;
            for (int i = 0; i < title.length; i++) {
                // Label(x,y,z) 代表单元格的第x+1列，第y+1行, 内容z
                // 在Label对象的子对象中指明单元格的位置和内容
                label = new Label(i, 6, title[i],  arial12formatCenterBlod);
                // 将定义好的单元格添加到工作表中
                sheet.addCell(label);
                sheet.setRowView(6, 400);
            }

            Label labelNum;
            Label labelDate;
            Label labelTemperature;
            // i indexes the list and m is the 1-based number shown in the sheet; row i + 7 puts
            // the entries directly under the header. The third entry (i = 2), for example, goes to
            // row 9 with index 3.
            for (int i = 0, m = 1; i < dataList.size(); i++, m++) {

                String date = dataList.get(i).getTime();
                // The float is printed with Java's default conversion, so 12.5f shows as "12.5".
                float temperature = dataList.get(i).getTemperature();

                //添加序号
                labelNum = new Label(0, i + 7, m + "",  arial12formatCenter);
                sheet.addCell(labelNum);

                //添加日期
                labelDate = new Label(1, i + 7, date, arial12formatCenter);
                sheet.addCell(labelDate);

                //添加温度
                labelTemperature = new Label(2, i + 7, temperature + "", arial12formatCenter);
                sheet.addCell(labelTemperature);

                sheet.setRowView(i + 7, 350);
            }

            //写入数据
            wwb.write();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (wwb != null) {
                try {
                    wwb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }


    /**
     * Writes a logger report with the same header blocks as createExcel but different body
     * sections. It shows limit ranges instead of an alarm table and computes the elapsed time from
     * the first and last records. Its data table is split across several sheets. Parsing and
     * lookups happen before format() and outside the main try block.
     */
    public boolean createExcelGSP6Pro() {

        String sheetName = context.getString(R.string.chartdata);
        String sheetName2 = context.getString(R.string.logger_data_graph);

        String loggerName = loggerStopData.getLoggerName();
        String loggerSerial = loggerStopData.getLoggerSerial();
        String loggerType = "";
        // The probe type text comes from a helper, not from the prob0/prob1 choice in createExcel.
        String probeType = ConfigProbeTypeUtil.getStrProbeTypeGSP6Pro(context, loggerStopData.getProbeType());

        int loggerCount = loggerStopData.getLoggerCount();
        int nStartType = loggerStopData.getStartType();
        String startType = "";
        if (nStartType == 0) {
            startType = context.getString(R.string.dialog_logger_item_1);
        } else if (nStartType == 1) {
            startType = context.getString(R.string.content_button_press);
        } else if (nStartType == 2) {
            startType = context.getString(R.string.dialog_logger_item_2);
        }
        String startDelay = loggerStopData.getStartDelay();
        if (startDelay.equals(context.getString(R.string.logger_start_no_delay))) {
            startDelay = context.getString(R.string.logger_start_delay_no);
        }

        String stopType = loggerStopData.getStopTypeSet();
        // Same trailing '+' trim as in createExcel: "A+B+" becomes "A+B".
        if (!TextUtils.isEmpty(stopType) && stopType.contains("+")) {
            String lastChar = stopType.substring(stopType.length() - 1, stopType.length());
            if (lastChar.equals("+")) {
                stopType = stopType.substring(0, stopType.length() - 1);
            }
        }

        String timezone = loggerStopData.getTimeZone();
        String interval = loggerStopData.getLoggerInterval();
        // Cycle and multiple-switch flags share the enable and disable captions.
        String logCycle = loggerStopData.isLogCycle() ? context.getString(R.string.logger_export_cycle_enable) : context.getString(R.string.logger_export_cycle_disable);
        String logMulSwStatus = loggerStopData.isLogMulSw() ? context.getString(R.string.logger_export_cycle_enable) : context.getString(R.string.logger_export_cycle_disable);

        String alarmStatus = loggerStopData.getAlarmType();

        String unit = loggerStopData.getUnit();

        String startTime = "--";
        String endTime = "--";
        String duration = "--";
        // With records present, the duration is the end time minus the start time. Both are
        // converted by stringToLong in the logger's time zone and the difference is formatted by
        // getStrDuration. Without records, start, end and duration all stay "--".
        if (logDataList != null && logDataList.size() > 0) {
            startTime = logDataList.get(0).getLogTime();
            endTime = logDataList.get(logDataList.size() - 1).getLogTime();

            try {
                Long timeS = DateUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm:ss", timezone);
                Long timeE = DateUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss", timezone);
                // The difference of the two Long values is narrowed to int before formatting.
                int diff = (int) (timeE - timeS);
                duration = ConfigStartDelayUtil.getStrDuration(context, diff);
            } catch (ParseException e) {
                // This try sits outside the main one, so an unparseable time makes a
                // RuntimeException leave the method instead of a false return.
                throw new RuntimeException(e);
            }

        }

        String lowest = loggerStopData.getMinTemp();
        String highest = loggerStopData.getMaxTemp();
        String average = loggerStopData.getAvgTemp();
        String MKT = getMktTempForExport();
        String lowestHum = "";
        String highestHum = "";
        String averageHum = "";
        // Multi-probe suffixes as in createExcel: each value gets "/" plus the second-channel
        // figure.
        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType())>1) {
            lowestHum = "/" + loggerStopData.getMinHum();
            highestHum = "/" + loggerStopData.getMaxHum();
            averageHum = "/" + loggerStopData.getAvgHum();
        }
        String low2TempLimit = loggerStopData.getLow2TempLimit();
        String low1TempLimit = loggerStopData.getLow1TempLimit();
        String high1TempLimit = loggerStopData.getHigh1TempLimit();
        String high2TempLimit = loggerStopData.getHigh2TempLimit();
        String high3TempLimit = loggerStopData.getHigh3TempLimit();


        // Unset limits become -400 and 400; set ones are parsed with the logger unit. These bounds
        // colour the data cells.
        double lowestLimit = low1TempLimit.contains("--") ? -400.00 : ConfigAlarmLimitUtil.getDoubleAlarmLimit(low1TempLimit,loggerStopData.getUnit());
        double highestLimit = high1TempLimit.contains("--") ? 400.00 : ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1TempLimit,loggerStopData.getUnit());

        String low1HumLimit = loggerStopData.getLow1HumLimit();
        String high1HumLimit = loggerStopData.getHigh1HumLimit();


        // Second-channel limits use "%RH" for humidity probes and the logger unit otherwise.
        double lowestHumLimit = low1HumLimit.contains("--") ? -400.00 :
                (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ?
                        ConfigAlarmLimitUtil.getDoubleAlarmLimit(low1HumLimit,"%RH") :
                        ConfigAlarmLimitUtil.getDoubleAlarmLimit(low1HumLimit,loggerStopData.getUnit()));
        double highestHumLimit = high1HumLimit.contains("--") ? 400.00 :
                (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ?
                        ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1HumLimit,"%RH") :
                        ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1HumLimit,loggerStopData.getUnit()));

        int th3Status = loggerStopData.getTh3Status();
        int th2Status = loggerStopData.getTh2Status();
        int th1Status = loggerStopData.getTh1Status();
        int tl1Status = loggerStopData.getTl1Status();
        int tl2Status = loggerStopData.getTl2Status();
        int hh1Status = loggerStopData.getHh1Status();
        int hl1Status = loggerStopData.getHl1Status();

        int nStopType = loggerStopData.getStopType();
        String tripStopStatus = "";
        // Stop types 0 to 5 map to captions. Any other value leaves "", so nothing is appended to
        // the end time.
        switch (nStopType) {
            case 0:
                tripStopStatus = context.getString(R.string.logger_stop_manual);
                break;
            case 1:
                tripStopStatus = context.getString(R.string.logger_stop_max_capacity);
                break;
            case 2:
                tripStopStatus = context.getString(R.string.logger_stop_timing);
                break;
            case 3:
                tripStopStatus = context.getString(R.string.logger_stop_temporary);
                break;
            case 4:
                tripStopStatus = context.getString(R.string.logger_stop_software);
                break;
            case 5:
                tripStopStatus = context.getString(R.string.logger_stop_low_voltage);
                break;
        }

        // Device type text for the second half of row 4.
        loggerType = LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty());

        WritableWorkbook excelBook = null;

        //①格式化单元格
        format();

        try {

            //②创建一个excel
            excelBook = Workbook.createWorkbook(file);

            //③创建新的一页
            WritableSheet sheet = excelBook.createSheet(sheetName, 0);
            WritableSheet sheet2 = excelBook.createSheet(sheetName2, 1);

            //添加曲线图
            if (image != null) {
                // The picture is attached only when image is non-null; the chart sheet itself
                // always exists.
                sheet2.addImage(new WritableImage(2, 2, 10, 20, image));
            }

            //④创建单元格
            //列宽
            sheet.setColumnView(0, 50);
            sheet.setColumnView(1, 50);
            sheet.setColumnView(2, 50);
            sheet.setColumnView(3, 50);
            sheet.setColumnView(4, 50);
            sheet.setColumnView(5, 50);
            // row tracks the current sheet row. Rows 0 to 11 are fixed, and positions further down
            // depend on whether the humidity range row is present.
            int row = 0;

            Label label = new Label(0, 0, context.getString(R.string.logger_export_title), arial18formatCenter);
            sheet.addCell(label);
            //合并第一行的单元格
            sheet.mergeCells(0, 0, 5, 0);
            sheet.setRowView(row, 500);

            row = 1;
            int currTimezoneEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(loggerStopData.getTimeZone());
            // Time zone offset for the export time: an end value of 30 adds 30 / 60.0f = 0.5, so 8
            // and 30 give 8.5. The float divisor keeps the fraction.
            float currTimezone1 = ConfigTimeZoneUtil.getIntTimezone1(loggerStopData.getTimeZone()) + currTimezoneEnd/60.0f;
            String time = DateUtils.getCurrentTimeGMT(currTimezone1, "yyyy-MM-dd HH:mm:ss");
            label = new Label(0, row, context.getString(R.string.logger_export_time) + time, arial16formatRight);
            sheet.addCell(label);
            //合并行
            sheet.mergeCells(0, row, 5, row);
            sheet.setRowView(row, 450);

            row = 2;
            label = new Label(0, row, context.getString(R.string.logger_device_information), arial16formatLeft);
            sheet.addCell(label);
            //合并行
            sheet.mergeCells(0, row, 5, row);
            sheet.setRowView(row, 450);

            row = 3;
            // Row 3 holds device name and probe type and row 4 holds serial and device type, a
            // different arrangement from createExcel.
            label = new Label(0, row, context.getString(R.string.logger_device_name), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, loggerName, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_prob_type), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, probeType, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);


            row = 4;
            label = new Label(0, row, context.getString(R.string.logger_export_serial), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, loggerSerial, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_device_type), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, loggerType, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row = 5;
            label = new Label(0, row, context.getString(R.string.logger_export_trip_information), arial16formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(0, row, 5, row);
            sheet.setRowView(row, 450);

            row = 6;
            label = new Label(0, row, context.getString(R.string.logger_export_trip_id), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, loggerStopData.getTripId(), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_trip_description), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, loggerStopData.getTripInformation(), arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row = 7;
            label = new Label(0, row, context.getString(R.string.logger_config_information), arial16formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(0, row, 5, row);
            sheet.setRowView(row, 450);

            row = 8;
            label = new Label(0, row, context.getString(R.string.logger_export_start_mode), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, startType, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_log_interval), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, interval, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row = 9;
            label = new Label(0, row, context.getString(R.string.logger_export_start_delay), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, startDelay, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_cycle_switch), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, logCycle, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row = 10;
            label = new Label(0, row, context.getString(R.string.logger_export_time_base), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, timezone, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_stop_mode), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, stopType, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row = 11;
            label = new Label(0, row, context.getString(R.string.logger_config_mul_sw) + ":", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, logMulSwStatus, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            // The min/max type text fills the second half of row 11.
            label = new Label(4, row, context.getString(R.string.max_min_type) + ":", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, loggerStopData.getMinMaxType(), arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            // Row 12 stays empty; the limits section starts at row 13 with a full-width heading.
            row = 13;
            label = new Label(0, row, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(0, row, 5, row);
            sheet.setRowView(row, 450);

            row = 14;
            // The range shows as "low - high". If either end contains "--", the whole range
            // becomes "--".
            String temp = low1TempLimit + " - " + high1TempLimit;
            if (low1TempLimit.contains("--") || high1TempLimit.contains("--")){
                temp = "--";
            }
            label = new Label(0, row, context.getString(R.string.logger_export_temp_range), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, temp, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, "", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, "", arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);
            // The humidity range row appears only on multi-probe loggers, so the limits section
            // ends at row 15 with it and at row 14 without it, and every row below moves to match.
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType())>1) {
                row = 15;

                String humTemp = low1HumLimit + " - " + high1HumLimit;
                if (low1HumLimit.contains("--") || high1HumLimit.contains("--")){
                    humTemp = "--";
                }
                label = new Label(0, row, context.getString(R.string.logger_export_hum_range), arial14formatLeft);
                sheet.addCell(label);
                label = new Label(1, row, humTemp, arial14formatLeft);
                sheet.addCell(label);
                label = new Label(2, row, "", arial14formatLeft);
                sheet.addCell(label);
                sheet.mergeCells(2, row, 3, row);
                label = new Label(4, row, "", arial14formatLeft);
                sheet.addCell(label);
                label = new Label(5, row, "", arial14formatLeft);
                sheet.addCell(label);
                sheet.setRowView(row, 400);
            }

            // The summary heading goes on the next free row, 16 or 15.
            row += 1;
            label = new Label(0, row, context.getString(R.string.logger_export_summary), arial16formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(0, row, 5, row);
            sheet.setRowView(row, 450);

            row += 1;
            label = new Label(0, row, context.getString(R.string.logger_export_highest), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, highest + highestHum, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_start_time), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, startTime, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row += 1;
            label = new Label(0, row, context.getString(R.string.logger_export_lowest), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, lowest + lowestHum, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            // Work status 9 shows the stop-time caption with the stop reason appended. Any other
            // status shows the last-record caption with the time only.
            if (loggerStopData.getWorkStatus() == 9) {
                label = new Label(4, row, context.getString(R.string.logger_export_stop_time), arial14formatLeft);
                sheet.addCell(label);
                label = new Label(5, row, endTime + tripStopStatus, arial14formatLeft);
                sheet.addCell(label);
            } else {
                label = new Label(4, row, context.getString(R.string.last_data_record_time), arial14formatLeft);
                sheet.addCell(label);
                label = new Label(5, row, endTime, arial14formatLeft);
                sheet.addCell(label);
            }
            sheet.setRowView(row, 400);

            row += 1;
            label = new Label(0, row, context.getString(R.string.logger_export_average), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, average + averageHum, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_elapsed_time), arial14formatLeft);
            sheet.addCell(label);
            // This is the duration computed from the records above, not a stored value.
            label = new Label(5, row, duration, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            row += 1;
            label = new Label(0, row, context.getString(R.string.logger_export_mkt), arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, MKT, arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "    ", arial14formatLeft);
            sheet.addCell(label);
            sheet.mergeCells(2, row, 3, row);
            label = new Label(4, row, context.getString(R.string.logger_export_data_point), arial14formatLeft);
            sheet.addCell(label);
            // Point count from loggerStopData, as in createExcel.
            label = new Label(5, row, "" + loggerCount, arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);
            // An empty bordered row separates the summary from the data header.
            row += 1;
            label = new Label(0, row, "", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(1, row, "", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(2, row, "", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(3, row, "", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(4, row, "", arial14formatLeft);
            sheet.addCell(label);
            label = new Label(5, row, "", arial14formatLeft);
            sheet.addCell(label);
            sheet.setRowView(row, 400);

            //数据
            row += 1;

            label = new Label(0, row, context.getString(R.string.push_index), arial12formatCenterBlod);
            sheet.addCell(label);
            label = new Label(1, row, context.getString(R.string.logger_export_logging_time), arial12formatCenterBlod);
            sheet.addCell(label);
            label = new Label(2, row, context.getString(R.string.prob_para_tem) + " " + unit, arial12formatCenterBlod);
            sheet.addCell(label);
            // column is the status heading's column, 3 or 4. The data loop reuses it for the
            // status cell on every sheet.
            int column= 3;

            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType())>1) {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    label = new Label(3, row, context.getString(R.string.prob_para_dap) + " %RH", arial12formatCenterBlod);
                } else {
                    label = new Label(3, row, context.getString(R.string.prob_para_tem) + " " + unit, arial12formatCenterBlod);
                }
                sheet.addCell(label);
                column++;
            }
            label = new Label(column, row, context.getString(R.string.logger_run_status), arial12formatCenterBlod);
            sheet.addCell(label);

            sheet.setRowView(row, 400);
            row += 1;

            // A null logDataList fails here inside the try, and the method returns false.
            int count = logDataList.size();//总条数
            // at most 50000 data rows per sheet
            int pageNum;
            // pageNum is count / 50000 rounded up. 120000 records give 3 pages, 50000 give 1, and
            // 0 gives 0, in which case no data rows are written.
            if (count % 50000 == 0) {
                pageNum = count / 50000;
            } else {
                pageNum = count / 50000 + 1;
            }
            for (int p = 0;p<pageNum;p++) {
               // Page 0 goes on the first sheet under the header written above. Each later page
               // gets a new sheet with its own header at row 0 and data from row 1.
               if (p>0) {
                   row = 1;
                   // Later sheets are named "Data1", "Data2" and so on, and are created at index
                   // p.
                   sheet = excelBook.createSheet("Data" + p, p);
                   label = new Label(0, 0, context.getString(R.string.push_index), arial12formatCenterBlod);
                   sheet.addCell(label);
                   label = new Label(1, 0, context.getString(R.string.logger_export_logging_time), arial12formatCenterBlod);
                   sheet.addCell(label);
                   label = new Label(2, 0, context.getString(R.string.prob_para_tem) + " " + unit, arial12formatCenterBlod);
                   sheet.addCell(label);

                    // colum2 ends at the same value as column, so the headings on later sheets
                    // line up with the status cells written from column.
                    int colum2 = 3;
                    if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType())>1) {
                        if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                            label = new Label(3, 0, context.getString(R.string.prob_para_dap)+ " %RH", arial12formatCenterBlod);
                        } else {
                            label = new Label(3, 0, context.getString(R.string.prob_para_tem) + " " + unit, arial12formatCenterBlod);
                        }
                        sheet.addCell(label);
                        colum2++;
                    }
                   label = new Label(colum2, 0, context.getString(R.string.logger_run_status), arial12formatCenterBlod);
                   sheet.addCell(label);
                   sheet.setRowView(0, 400);

               }
                // Page p covers records p*50000 up to, but not including, the smaller of
                // (p+1)*50000 and count. The index shown stays global, so the first row of Data1
                // shows 50001.
                for (int i=p*50000;i<((p+1)*50000)&&i<count;i++) {

                    DataDetail log = logDataList.get(i);
                    // time is reused from the export-time row, which was already written to the
                    // sheet.
                    time = log.getLogTime();
                    double tmp = log.getTemperature();
                    double hum = log.getHumidity();
                    int nc = log.getErrorProbe1();
                    int nc2 = log.getErrorProbe2();
                    // Unlike createExcel, this loop ignores marks, and the second value is
                    // coloured independently of the first.
                    WritableCellFormat cellFormat = arial12formatCenter;
                    if (tmp > highestLimit) {
                        //超上限
                        cellFormat = arial12formatCenterRed;
                    } else if (tmp<lowestLimit) {
                        //超下限
                        cellFormat = arial12formatCenterBlue;
                    }

                    WritableCellFormat cellFormat2 = arial12formatCenter;
                    // Second-value colour: red above highestHumLimit, blue below lowestHumLimit,
                    // plain in between.
                    if (hum > highestHumLimit) {
                        //超上限
                        cellFormat2 = arial12formatCenterRed;
                    } else if (hum<lowestHumLimit) {
                        //超下限
                        cellFormat2 = arial12formatCenterBlue;
                    }

                    label = new Label(0, row, "" + (i+1), arial12formatCenter);
                    sheet.addCell(label);
                    label = new Label(1, row, time, arial12formatCenter);
                    sheet.addCell(label);
                    // First value column: an error flag gives grey "NC"; otherwise a pause gives
                    // the pause caption; otherwise the value appears in its limit colour.
                    if (nc>0) {
                        cellFormat = arial12formatCenterGray;
                        label = new Label(2, row, "NC", cellFormat);
                    } else if (log.getPause() == 1) {
                        label = new Label(2, row, context.getString(R.string.download_pause), arial12formatCenter);
                    }else{
                        label = new Label(2, row, "" + tmp, cellFormat);
                    }

                    sheet.addCell(label);


                   // Second value column, only on multi-probe loggers. An error flag turns the
                   // cell grey "NC" whatever its limit colour.
                   if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType())>1) {
                       if (nc2>0) {
                           cellFormat2 = arial12formatCenterGray;
                           label = new Label(3, row, "NC", cellFormat2);
                       } else {
                           label = new Label(3, row, "" + hum, cellFormat2);
                       }
                       sheet.addCell(label);
                   }

                    // The status column shows the pause caption or the logging caption for every
                    // record.
                    if (log.getPause() == 1) {
                        label = new Label(column, row, context.getString(R.string.download_pause), arial12formatCenter);
                    } else {
                        label = new Label(column, row, context.getString(R.string.logger_status_logging), arial12formatCenter);
                    }
                    sheet.addCell(label);

                    // Row height is set before row advances, so it applies to the row just filled.
                    sheet.setRowView(row, 350);
                    row += 1;
                }
            }
            //⑤写入数据
            excelBook.write();


        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (excelBook != null) {
                try {
                    //⑥关闭
                    excelBook.close();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 生成EXCEL
     */
    public boolean createExcelNeedCool() {
        // Writes a single-sheet cooling report. Rows 0 to 4 hold device name, type, GUID, range
        // and cooling value from the eight-argument constructor's fields, the header sits at row
        // 6, and each entry from row 7 shows its date and duration. Captions other than the index
        // heading are fixed Chinese text.
        format();
        WritableWorkbook workbook = null;
        try {
            workbook = Workbook.createWorkbook(file);
            //sheet名称
            String sheetName = context.getString(R.string.chartdata);

            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            // Same narrow index column and two wider columns as createExcelAccumulate.
            sheet.setColumnView(0, 10);
            sheet.setColumnView(1, 30);
            sheet.setColumnView(2, 30);

            sheet.addCell(new Label(0, 0, "设备名称：", arial12formatCenterBlod));
            sheet.addCell(new Label(1, 0, deviceName, arial12formatCenterBlod));
            sheet.setRowView(0, 400);

            sheet.addCell(new Label(0, 1, "设备类型：", arial12formatCenterBlod));
            sheet.addCell(new Label(1, 1, deviceType, arial12formatCenterBlod));
            sheet.setRowView(1, 400);

            sheet.addCell(new Label(0, 2, "GUID：", arial12formatCenterBlod));
            sheet.addCell(new Label(1, 2, deviceGuid, arial12formatCenterBlod));
            sheet.setRowView(2, 400);

            sheet.addCell(new Label(0, 3, "温度区间：", arial12formatCenterBlod));
            sheet.addCell(new Label(1, 3, limit, arial12formatCenterBlod));
            sheet.setRowView(3, 400);

            sheet.addCell(new Label(0, 4, "需冷量：", arial12formatCenterBlod));
            sheet.addCell(new Label(1, 4, value, arial12formatCenterBlod));
            sheet.setRowView(4, 400);

            // Header at row 6 leaves row 5 as a gap below the device rows.
            sheet.addCell(new Label(0, 6, context.getString(R.string.push_index), arial12formatCenterBlod));
            sheet.addCell(new Label(1, 6, "日期", arial12formatCenterBlod));
            sheet.addCell(new Label(2, 6, "时长(h)", arial12formatCenterBlod));
            sheet.setRowView(6, 400);

            // i tracks the sheet row apart from j. It starts at 7, just below the header at row 6.
            int i = 7;
            WritableCellFormat writableCellFormat = arial12formatCenter;
            for (int j = 0; j < dataList.size(); j++) {
                String date = dataList.get(j).getTime();
                // The duration is a float printed with Java's default conversion, so 1.5f shows as
                // "1.5".
                float hour = dataList.get(j).getDuration();

                // The index j + 1 is 1-based.
                sheet.addCell(new Label(0, i, "" + (j + 1), writableCellFormat));
                sheet.addCell(new Label(1, i, date, writableCellFormat));
                sheet.addCell(new Label(2, i, "" + hour, writableCellFormat));
                sheet.setRowView(i, 350);
                i++;
            }

            // Writes all cells at once; any exception before or during this call gives false.
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return true;

    }

    // =============================================================== nfc数据导出 ===================

    /**
     * 生成EXCEL
     */
    public boolean createNfcExcel() {
        // Writes a compact five-column NFC report with fixed row positions. The device block is in
        // rows 2 to 5, configuration in 7 to 9, the alarm table in 11 to 14 and the summary in 16
        // and 17; rows 6, 10 and 15 stay empty. Only high 1, normal and low 1 are shown, whatever
        // the alarm type.
        String deviceSN;
        String startMode;
        
        String recordingInterval;
        String startDelay;

        String highTempLimit ;
        String lowTempLimit ;

        String timeZone;

        int th1Status;
        int tl1Status;

        deviceSN = loggerStopData.getLoggerSerial();
        // The probe caption is fixed to the prob0 text in this layout.
        String dp = context.getString(R.string.logger_temp_prob0);
        // The start mode is fixed to the button-press caption.
        startMode = context.getString(R.string.content_button_press);
        // Same delay swap as createExcel. equals is called on the stored value, so it must be
        // non-null.
        startDelay = loggerStopData.getStartDelay();
        if (startDelay.equals(context.getString(R.string.logger_start_no_delay))) {
            startDelay = context.getString(R.string.logger_start_delay_no);
        }
        recordingInterval = loggerStopData.getLoggerInterval();
        loggerStopData.getUnit();
        loggerStopData.getLoggerDuration();
        loggerStopData.getLoggerCount();
        String lowestTemp = loggerStopData.getMinTemp();
        String highestTemp = loggerStopData.getMaxTemp();
        
        lowTempLimit = loggerStopData.getLow1TempLimit();
        highTempLimit = loggerStopData.getHigh1TempLimit();
        th1Status = loggerStopData.getTh1Status();
        tl1Status = loggerStopData.getTl1Status();
        // Any non-zero LED setting shows the "open" caption and zero shows "closed"; unlike
        // createNfcExcel2, the flash interval is not named.
        String ledStr =  loggerStopData.getLedFlashing() != 0?context.getString(R.string.download_open):context.getString(R.string.probe_closed);

        format();

        WritableWorkbook workbook = null;
        try {
            workbook = Workbook.createWorkbook(file);
            //sheet名称
            String sheetName = context.getString(R.string.chartdata);

            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            // Five columns, 0 to 4; full-width headings merge 0 to 4.
            sheet.setColumnView(0, 50);
            sheet.setColumnView(1, 50);
            sheet.setColumnView(2, 50);
            sheet.setColumnView(3, 50);
            sheet.setColumnView(4, 50);

            //标题
            sheet.addCell(new Label(0, 0, context.getString(R.string.logger_export_title), arial18formatCenter));
            sheet.mergeCells(0, 0, 4, 0);
            sheet.setRowView(0, 500);

            // The export time comes from getTodayDate, with none of the time zone shift used in
            // createExcel.
            sheet.addCell(new Label(0, 1, context.getString(R.string.logger_export_time) + DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss"), arial16formatRight));
            sheet.mergeCells(0, 1, 4, 1);
            sheet.setRowView(1, 450);


            //设备信息
            sheet.addCell(new Label(0, 2, context.getString(R.string.logger_device_information), arial16formatLeft));
            sheet.mergeCells(0, 2, 4, 2);
            sheet.setRowView(2, 450);

            sheet.addCell(new Label(0, 3, context.getString(R.string.logger_device_type), arial14formatLeft));
            sheet.addCell(new Label(1, 3, LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(),loggerStopData.getLoggerProperty()), arial14formatLeft));
            // In this layout the spacer in column 2 is a single cell, not a merge.
            sheet.addCell(new Label(2, 3, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 3, context.getString(R.string.logger_prob_type), arial14formatLeft));

            // Same probe text rule as createExcel: two parameter names joined by "&" on
            // multi-probe loggers.
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType()) > 1) {
                //双探头
                 if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())){
                     sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_dap) + dp, arial14formatLeft));
                 }else
                 {
                     sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_tem) + dp, arial14formatLeft));
                 }

            } else {
                sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem)  + dp, arial14formatLeft));
            }
            sheet.setRowView(3, 400);

            sheet.addCell(new Label(0, 4, context.getString(R.string.logger_export_serial), arial14formatLeft));
            sheet.addCell(new Label(1, 4, deviceSN, arial14formatLeft));

            sheet.addCell(new Label(2, 4, "    ", arial14formatLeft));
            // A full-width colon is appended to the firmware caption, and the version goes in
            // column 4.
            sheet.addCell(new Label(3, 4, context.getString(R.string.firmware_version) + "：", arial14formatLeft));
            sheet.addCell(new Label(4, 4, loggerStopData.getFirmwareVersion(), arial14formatLeft));

            sheet.setRowView(4, 400);

            sheet.addCell(new Label(0, 5, context.getString(R.string.logger_export_time_base), arial14formatLeft));
            timeZone = loggerStopData.getTimeZone();
            sheet.addCell(new Label(1, 5, timeZone, arial14formatLeft));
            sheet.addCell(new Label(2, 5, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 5, " ", arial14formatLeft));
            sheet.addCell(new Label(4, 5, " ", arial14formatLeft));
            sheet.setRowView(5, 400);


            sheet.addCell(new Label(0, 7, context.getString(R.string.logger_config_information), arial16formatLeft));
            sheet.mergeCells(0, 7, 4, 7);
            sheet.setRowView(7, 450);

            sheet.addCell(new Label(0, 8, context.getString(R.string.logger_export_start_mode), arial14formatLeft));
            sheet.addCell(new Label(1, 8, startMode, arial14formatLeft));
            sheet.addCell(new Label(2, 8, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 8, context.getString(R.string.logger_export_log_interval), arial14formatLeft));
            sheet.addCell(new Label(4, 8,recordingInterval , arial14formatLeft));
            sheet.setRowView(8, 400);

            sheet.addCell(new Label(0, 9, context.getString(R.string.logger_export_start_delay), arial14formatLeft));
            sheet.addCell(new Label(1, 9, startDelay, arial14formatLeft));
            sheet.addCell(new Label(2, 9, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 9, context.getString(R.string.nfc_logger_led)+"：", arial14formatLeft));
            sheet.addCell(new Label(4, 9, ledStr, arial14formatLeft));

            sheet.setRowView(9, 400);


            // This alarm header has five columns and no total-time column.
            sheet.addCell(new Label(0, 11, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
            sheet.addCell(new Label(1, 11, context.getString(R.string.logger_export_allow_time), arial14formatLeft));
            sheet.addCell(new Label(2, 11, context.getString(R.string.content_alarm_type), arial14formatLeft));
            sheet.addCell(new Label(3, 11, context.getString(R.string.logger_export_violations), arial14formatLeft));
            sheet.addCell(new Label(4, 11, context.getString(R.string.logger_export_status), arial14formatLeft));

            sheet.setRowView(11, 450);




            // Starts as "OK" and switches to "Alarm" with the red format when th1Status is
            // non-zero.
            String highRelieveString = "OK";


            WritableCellFormat highTempColor;
            WritableCellFormat lowTempColor;
            if (th1Status == 0) {
                highTempColor = arial12formatLeft;
            } else {
                highRelieveString = "Alarm";
                highTempColor = arial12formatLeftRed;
            }

            sheet.addCell(new Label(0, 12, context.getString(R.string.logger_export_high_1) + "  " + highTempLimit, highTempColor));
            sheet.addCell(new Label(1, 12, loggerStopData.getHigh1TempLimitDelay(), highTempColor));
            sheet.addCell(new Label(2, 12, loggerStopData.getHigh1TempLimitType(), highTempColor));
            // The count is converted to text by concatenating it with "".
            sheet.addCell(new Label(3, 12, loggerStopData.getTh1StatusCount()+"", highTempColor));
            sheet.addCell(new Label(4, 12, highRelieveString, highTempColor));

            sheet.setRowView(12, 400);


            // Normal row with blank type, count and status cells.
            sheet.addCell(new Label(0, 13, context.getString(R.string.logger_export_normal), arial12formatLeft));
            sheet.addCell(new Label(1, 13, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
            sheet.addCell(new Label(2, 13, "", arial12formatLeft));
            sheet.addCell(new Label(3, 13, "", arial12formatLeft));
            sheet.addCell(new Label(4, 13, "", arial12formatLeft));

            sheet.setRowView(13, 400);

            // The low 1 row uses blue when its status is non-zero.
            String lowRelieveString = "OK";
            if (tl1Status == 0) {
                lowTempColor = arial12formatLeft;
            } else {
                lowRelieveString = "Alarm";
                lowTempColor = arial12formatLeftBlue;
            }
            sheet.addCell(new Label(0, 14, context.getString(R.string.logger_export_low_1) + "  " + lowTempLimit, lowTempColor));
            sheet.addCell(new Label(1, 14, loggerStopData.getLow1TempLimitDelay(), lowTempColor));
            sheet.addCell(new Label(2, 14, loggerStopData.getLow1TempLimitType(), lowTempColor));
            sheet.addCell(new Label(3, 14, loggerStopData.getTl1StatusCount() + "", lowTempColor));
            sheet.addCell(new Label(4, 14, lowRelieveString, lowTempColor));

            sheet.setRowView(14, 400);


            // 汇总
            sheet.addCell(new Label(0, 16, context.getString(R.string.logger_export_summary), arial16formatLeft));
            // Summary row 17 holds only the highest and lowest values.
            sheet.mergeCells(0, 16, 4, 16);
            sheet.setRowView(16, 450);

            sheet.addCell(new Label(0, 17, context.getString(R.string.logger_export_highest), arial14formatLeft));
            sheet.addCell(new Label(1, 17, highestTemp, arial14formatLeft));
            sheet.addCell(new Label(2, 17, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 17, context.getString(R.string.logger_export_lowest), arial14formatLeft));
            sheet.addCell(new Label(4, 17, lowestTemp,arial14formatLeft));
            sheet.setRowView(17, 400);

            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    /**
     * Writes the seven-column NFC report: device, optional trip rows, configuration, then an alarm
     * table with one row per limit from the highest index down to T0. An optional first-violation
     * table and a summary follow. The protocol version is parsed as a decimal integer inside the
     * try, so a non-numeric version makes the method return false.
     */
    public boolean createNfcExcel2() {
        String loggerSerial = loggerStopData.getLoggerSerial();

        String minTemp;
        String maxTemp;
        // The probe caption is fixed to the prob0 text.
        String probeType = context.getString(R.string.logger_temp_prob0);

        // This string, despite its name, fills the start-mode cell.
        String stopType = context.getString(R.string.logger_set_stop_manual);

        // Delay swap as in the other layouts; the stored value must be non-null.
        String delayTime = loggerStopData.getStartDelay();
        if (delayTime.equals(context.getString(R.string.logger_start_no_delay))) {
            delayTime = context.getString(R.string.logger_start_delay_no);
        }

        int totalSamplesDisplay;
        String totalSamplingTimeDisplay;

        // Interval, duration and count come from the sampling getters here, not the logging ones.
        String interval = loggerStopData.getSamplingInterval();
        loggerStopData.getUnit();
        totalSamplingTimeDisplay = loggerStopData.getSamplingDuration();
        totalSamplesDisplay = loggerStopData.getSamplingCount();
        minTemp = loggerStopData.getMinTemp();
        maxTemp = loggerStopData.getMaxTemp();

        int ledFLashInt = loggerStopData.getLedFlashing();
        String ledFlash = context.getString(R.string.nfc_led_flash_no);

        // LED settings 0, 1, 2, 3 and 6 have captions; any other value keeps the "no flash"
        // caption assigned above.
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

        format();

        WritableWorkbook wwb = null;

        try {
            wwb = Workbook.createWorkbook(file);
            WritableSheet ws = wwb.createSheet(context.getString(R.string.chartdata), 0);
            // Columns 0 to 6. Full-width merges span 0 to 6 and spacers merge 2 to 4.
            ws.setColumnView(0, 50);
            ws.setColumnView(1, 50);
            ws.setColumnView(2, 50);
            ws.setColumnView(3, 50);
            ws.setColumnView(4, 50);
            ws.setColumnView(5, 50);
            ws.setColumnView(6, 50);

            //1、设置标题
            int rowId = 0;
            // rowId advances by one per row from here, so adding or removing a row moves
            // everything below it.
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_title), arial18formatCenter));
            ws.mergeCells(0, rowId, 6, 0); // 合并单元格
            ws.setRowView(rowId, 500);

            //2、导出信息
            rowId++;
            String title = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_time) + title, arial16formatRight));
            // rowId is 1 here, so this merge covers row 1.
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
            // The local deviceName hides the field and holds the device type text.
            String deviceName = LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty());
            ws.addCell(new Label(1, rowId, deviceName, arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);
            ws.addCell(new Label(5, rowId, context.getString(R.string.logger_prob_type), arial14formatLeft));
            // With one probe only the temperature parameter is printed. With more than one, the
            // humidity or second temperature parameter follows after "&".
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
                // The trip heading and description appear only when the parsed protocol version is
                // at least 0x15, which is 21 decimal. Otherwise configuration starts right after
                // the time base row.
                rowId++;
                ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_trip_information), arial16formatLeft));
                ws.mergeCells(0, rowId, 6, rowId); // 合并单元格
                ws.setRowView(rowId, 450);

                rowId++;
                ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_trip_description), arial14formatLeft));
                ws.addCell(new Label(1, rowId, loggerStopData.getTripInformation(), arial14formatLeft));
                // The description is merged over columns 1 to 6.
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
            // Start-mode cell, filled from the stopType string chosen above.
            ws.addCell(new Label(1, rowId, stopType, arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);

            // The sampling interval goes in the second half of the row.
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

            // Data type caption; the same text is appended in parentheses to the first-violation
            // values below.
            ws.addCell(new Label(0, rowId, context.getString(R.string.nfc_data_type) + "：", arial14formatLeft));
            ws.addCell(new Label(1, rowId, loggerStopData.getDataType(), arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);

            ws.addCell(new Label(5, rowId, " ", arial14formatLeft));
            ws.addCell(new Label(6, rowId, " ", arial14formatLeft));
            ws.setRowView(rowId, 400);
            //nfc_alarm_statics

            rowId++;
            // Alarm table headings: zone, allowed time, type, total time, start time, violations
            // and status.
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
            ws.addCell(new Label(1, rowId, context.getString(R.string.logger_export_allow_time), arial14formatLeft));
            ws.addCell(new Label(2, rowId, context.getString(R.string.content_alarm_type), arial14formatLeft));

            ws.addCell(new Label(3, rowId, context.getString(R.string.logger_export_total_time), arial14formatLeft));
            ws.addCell(new Label(4, rowId, context.getString(R.string.content_logger_started), arial14formatLeft));
            ws.addCell(new Label(5, rowId, context.getString(R.string.logger_export_violations), arial14formatLeft));
            ws.addCell(new Label(6, rowId, context.getString(R.string.logger_export_status), arial14formatLeft));
            ws.setRowView(rowId, 450);
            // A limit count of zero prints one "no alarm" row; otherwise the switch writes one row
            // per limit.
            if (nfcAlarmLimit.getLimitNum() > 0) {
                String alarmType = "";
                WritableCellFormat cellFormat;

                // Limits are listed from the highest one down to T0
                switch (nfcAlarmLimit.getLimitNum()) {
                    // Cases 6 to 2 have no break, so execution falls through. A limit count of 3
                    // enters at case 3 and writes T2, T1 and T0 in that order. Counts above 6
                    // reach default and write nothing.
                    case 6:
                        rowId++;

                        // A row is "OK" in the plain format when its status is zero. Otherwise it
                        // is "Alarm", red when the limit's name equals the localized upper-limit
                        // caption and blue for any other name.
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

                        // The zone caption uses the same name test. The first cell reads "T5：",
                        // then the upper or lower export caption, two spaces and the limit text.
                        String alarmZoom5 = nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        ws.addCell(new Label(0, rowId, "T5：" + alarmZoom5 + "  " + temperatureLimit5, cellFormat));
                        ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT5TempLimitDelay(), cellFormat));
                        ws.addCell(new Label(2, rowId, nfcAlarmLimit.getT5TempLimitType(), cellFormat));
                        ws.addCell(new Label(3, rowId, nfcAlarmLimit.getT5StatusDuration(), cellFormat));
                        ws.addCell(new Label(4, rowId, nfcAlarmLimit.getT5StartTime(), cellFormat));
                        ws.addCell(new Label(5, rowId, "" + nfcAlarmLimit.getT5StatusCount(), cellFormat));
                        ws.addCell(new Label(6, rowId, alarmType, cellFormat));

                    // Reached directly for a count of 5, or by falling through from case 6.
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
                        // Only case 1 breaks, which ends the fall-through chain.
                        break;

                    default:
                        break;
                }
                // Leaves an empty row after the limit rows, so the first-violation table or the
                // summary starts one row lower.
                rowId++;

            } else {
                // The no-alarm row fills all seven columns and is followed by the same one-row
                // gap.
                rowId++;
                ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_no_alarm), arial12formatLeft));
                ws.addCell(new Label(1, rowId, "", arial12formatLeft));
                ws.addCell(new Label(2, rowId, "", arial12formatLeft));
                ws.addCell(new Label(3, rowId, "", arial12formatLeft));
                ws.addCell(new Label(4, rowId, "", arial12formatLeft));
                ws.addCell(new Label(5, rowId, "", arial12formatLeft));
                ws.addCell(new Label(6, rowId, "", arial12formatLeft));
                ws.setRowView(rowId, 400);
                rowId++;
            }
            //Alarm statics

            if (nfcAlarmLimit.getLimitNum() > 0 && Integer.parseInt(loggerStopData.getProtocolVersion()) >= 0x15)
                if ((nfcAlarmLimit.getT5StatusCount() != 0) || (nfcAlarmLimit.getT4StatusCount() != 0) || (nfcAlarmLimit.getT3StatusCount() != 0)
                        || (nfcAlarmLimit.getT2StatusCount() != 0) || (nfcAlarmLimit.getT1StatusCount() != 0) || (nfcAlarmLimit.getT0StatusCount() != 0)) {

                    // This table appears only when limits exist, the protocol version is at least
                    // 0x15 and at least one limit has a non-zero violation count.
                    rowId++;
                    ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
                    ws.addCell(new Label(1, rowId, context.getString(R.string.nfc_alarm_first_duration_file), arial14formatLeft));
                    ws.addCell(new Label(2, rowId, context.getString(R.string.nfc_alarm_first_statics_file), arial14formatLeft));
                    ws.setRowView(rowId, 450);

                    // Only limits that were violated get a row
                    switch (nfcAlarmLimit.getLimitNum()) {
                        // Same fall-through as the table above, but a limit adds a row only when
                        // its violation count is non-zero, so limits that never fired are skipped
                        // without leaving gaps.
                        case 6: //T5
                            if (nfcAlarmLimit.getT5StatusCount() != 0) {
                                rowId++;
                                String temperatureLimit5 = nfcAlarmLimit.getT5TempLimit();
                                String alarmZoom5;
                                WritableCellFormat cellFormat;
                                if (nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))) {
                                    alarmZoom5 = context.getString(R.string.nfc_export_limit_up);
                                    cellFormat = arial12formatLeftRed;
                                } else {
                                    alarmZoom5 = context.getString(R.string.nfc_export_limit_low);
                                    cellFormat = arial12formatLeftBlue;
                                }
                                // A limit that fired but now has status zero is shown plain; red
                                // or blue stays for active alarms.
                                if (nfcAlarmLimit.getT5Status() == 0)
                                    cellFormat = arial12formatLeft;
                                ws.addCell(new Label(0, rowId, "T5：" + alarmZoom5 + "  " + temperatureLimit5, cellFormat));
                                ws.addCell(new Label(1, rowId, nfcAlarmLimit.getT5StatusFirstDuration(), cellFormat));
                                // The first-violation value is followed by the data type in
                                // parentheses.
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

                            // The break after T0 ends the chain. This switch has no default, so a
                            // count outside 1 to 6 leaves only the heading.
                            break;

                    }

                }

            //15. summary on the covered data
            rowId++;
            // The summary follows the last row used. Example with trip rows present: alarm header
            // at 12, limit count 2 with T1 at 13 and T0 at 14, gap at 15, and no first-violation
            // table; the summary heading then lands at row 16.
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_summary), arial16formatLeft));
            ws.mergeCells(0, rowId, 6, rowId); // 合并单元格
            ws.setRowView(rowId, 450);

            rowId++;
            ws.addCell(new Label(0, rowId, context.getString(R.string.logger_export_highest), arial14formatLeft));
            // Highest and lowest come from the stop data as ready-made strings.
            ws.addCell(new Label(1, rowId, maxTemp, arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);

            ws.addCell(new Label(5, rowId, context.getString(R.string.logger_export_lowest), arial14formatLeft));
            ws.addCell(new Label(6, rowId, minTemp, arial14formatLeft));
            ws.setRowView(rowId, 400);

            rowId++;

            // Sampling count and sampling duration share this row.
            ws.addCell(new Label(0, rowId, context.getString(R.string.nfc_sampling_count), arial14formatLeft));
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
            // Status 0x09 labels the last time as the stop time. Any other status labels it as the
            // last sampling time, and the same value goes into column 6 either way.
            if (loggerStopData.getWorkStatus() == 0x09) {
                ws.addCell(new Label(5, rowId, context.getString(R.string.logger_export_stop_time), arial14formatLeft));
            } else {
                ws.addCell(new Label(5, rowId, context.getString(R.string.nfc_last_sampling_time), arial14formatLeft));
            }
            ws.addCell(new Label(6, rowId, loggerStopData.getLastSamplingTime(), arial14formatLeft));
            ws.setRowView(rowId, 400);

            rowId++;
            // Work status text from the stop data; the rest of the row is blank but bordered.
            ws.addCell(new Label(0, rowId, context.getString(R.string.nfc_work_status), arial14formatLeft));
            ws.addCell(new Label(1, rowId, loggerStopData.getWorkStatusStr(), arial14formatLeft));
            ws.addCell(new Label(2, rowId, "    ", arial14formatLeft));
            ws.mergeCells(2, rowId, 4, rowId);

            ws.addCell(new Label(5, rowId, " ", arial14formatLeft));
            ws.addCell(new Label(6, rowId, " ", arial14formatLeft));
            ws.setRowView(rowId, 400);

            wwb.write();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (wwb != null) {
                try {
                    wwb.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Writes an NFC report with fixed rows up to 12 and an alarm table that also derives the
     * tightest upper and lower bounds. An optional first-violation table, a summary and a detail
     * table whose shape follows the storage type come after it. nfcDataList and nfcAlarmLimit are
     * read inside the try, so a null for either makes the method return false.
     */
    public boolean createNfcExcel3(){
        String loggerSerial = loggerStopData.getLoggerSerial();
        String probeType = context.getString(R.string.logger_temp_prob0);
        // Start-mode cell text.
        String startModeStr = context.getString(R.string.logger_set_stop_manual);
        String startDelayStr = loggerStopData.getStartDelay();
        if (startDelayStr.equals(context.getString(R.string.logger_start_no_delay))) {
            startDelayStr = context.getString(R.string.logger_start_delay_no);
        }
        // Both the sampling and the logging interval and count are read; the sheet shows both.
        String intervalStr = loggerStopData.getSamplingInterval();
        String unit = loggerStopData.getUnit();
        String duration = loggerStopData.getSamplingDuration();
        int logger_count = loggerStopData.getSamplingCount();
        String minValue = loggerStopData.getMinTemp();
        String maxValue = loggerStopData.getMaxTemp();
        int ledStatus = loggerStopData.getLedFlashing();
        String ledStatusTemp = context.getString(R.string.nfc_led_flash_no);
        // Same LED caption map as createNfcExcel2: 0, 1, 2, 3 and 6 have captions, and any other
        // value keeps "no flash".
        switch (ledStatus) {
            case 0:
                ledStatusTemp = context.getString(R.string.nfc_led_flash_no);
                break;
            case 1:
                ledStatusTemp = context.getString(R.string.nfc_led_flash_10);
                break;
            case 2:
                ledStatusTemp = context.getString(R.string.nfc_led_flash_20);
                break;
            case 3:
                ledStatusTemp = context.getString(R.string.nfc_led_flash_30);
                break;
            case 6:
                ledStatusTemp = context.getString(R.string.nfc_led_flash_60);
                break;
        }
        format();
        WritableWorkbook workbook = null;//创建工作簿
        try {
            workbook = Workbook.createWorkbook(file);//创建可写入的Excel工作簿
            WritableSheet sheet = workbook.createSheet(context.getString(R.string.chartdata), 0);//创建Sheet表
            //生成图片
            if(image != null && loggerStopData.getStorageType() != 2){//新增图片
                // The chart sheet is created only when a picture exists and the storage type is
                // not 2; otherwise the workbook has a single sheet.
                WritableSheet sheet2 = workbook.createSheet(context.getString(R.string.logger_data_graph), 1);//创建Sheet表
                WritableImage img = new WritableImage(2, 2, 10, 20, image);
                sheet2.addImage(img);
            }
            // Seven columns, 0 to 6; spacers merge 2 to 4 and full-width rows merge 0 to 6.
            sheet.setColumnView(0, 50);//设置每一列的宽度
            sheet.setColumnView(1, 50);//设置每一列的宽度
            sheet.setColumnView(2, 50);//设置每一列的宽度
            sheet.setColumnView(3, 50);//设置每一列的宽度
            sheet.setColumnView(4, 50);//设置每一列的宽度
            sheet.setColumnView(5, 50);//设置每一列的宽度
            sheet.setColumnView(6, 50);//设置每一列的宽度
            String info = context.getString(R.string.logger_export_title);//标题
            sheet.addCell(new Label(0, 0, info, arial18formatCenter));//写入标题
            sheet.mergeCells(0, 0, 6, 0);
            sheet.setRowView(0, 500);//设置行高
            // The export time comes from getTodayDate with no time zone shift.
            String str = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            String outTime = context.getString(R.string.logger_export_time);//导出时间
            sheet.addCell(new Label(0, 1, outTime + str, arial16formatRight));
            sheet.mergeCells(0, 1, 6, 1);
            sheet.setRowView(1, 450);
            //设备信息
            String deviceInfo = context.getString(R.string.logger_device_information);
            sheet.addCell(new Label(0, 2, deviceInfo, arial16formatLeft));
            sheet.mergeCells(0, 2, 6, 2);
            sheet.setRowView(2, 450);
            //设备型号
            String deviceTypeTxt = context.getString(R.string.logger_device_type);
            sheet.addCell(new Label(0, 3, deviceTypeTxt, arial14formatLeft));
            // The three-argument getDeviceType also passes the custom type.
            String deviceName = LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty(),loggerStopData.getCustomType());
            sheet.addCell(new Label(1, 3, deviceName, arial14formatLeft));
            sheet.addCell(new Label(2, 3, "    ", arial14formatLeft));
            sheet.mergeCells(2, 3, 4, 3);//合并指定的单元格并居中显示
            //探头类型
            String probeTypeStr = context.getString(R.string.logger_prob_type);
            sheet.addCell(new Label(5, 3, probeTypeStr, arial14formatLeft));
            // Probe text rule as in the other layouts; the fixed prob0 caption follows the
            // parameter names.
            if(LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1){//双探头
                if(LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())){
                    sheet.addCell(new Label(6, 3, context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_dap) + probeType,
                            arial14formatLeft));
                }else{
                    sheet.addCell(new Label(6, 3, context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_tem) + probeType,
                            arial14formatLeft));
                }
            }else{//单探头
                sheet.addCell(new Label(6, 3, context.getString(R.string.prob_para_tem) + probeType, arial14formatLeft));
            }
            sheet.setRowView(3, 400);
            //序列号
            String loggerSerialSt = context.getString(R.string.logger_export_serial);
            sheet.addCell(new Label(0, 4, loggerSerialSt, arial14formatLeft));
            sheet.addCell(new Label(1, 4, loggerSerial, arial14formatLeft));
            sheet.addCell(new Label(2, 4, "    ", arial14formatLeft));
            sheet.mergeCells(2, 4, 4, 4);//合并指定的单元格并居中显示
            //版本号
            String firmwareVersion = context.getString(R.string.firmware_version)+ "：";
            sheet.addCell(new Label(5, 4, firmwareVersion, arial14formatLeft));
            sheet.addCell(new Label(6, 4, loggerStopData.getFirmwareVersion(), arial14formatLeft));
            sheet.setRowView(4, 400);
            // 时间基准
            String timeZone = context.getString(R.string.logger_export_time_base);
            sheet.addCell(new Label(0, 5, timeZone, arial14formatLeft));
            String timeZoneStr = loggerStopData.getTimeZone();
            sheet.addCell(new Label(1, 5, timeZoneStr, arial14formatLeft));
            sheet.addCell(new Label(2, 5, "    ", arial14formatLeft));
            sheet.mergeCells(2, 5, 4, 5);
            sheet.addCell(new Label(5, 5, " " , arial14formatLeft));
            sheet.addCell(new Label(6, 5, " ", arial14formatLeft));
            sheet.setRowView(5, 400);
            //行程信息
            String trip = context.getString(R.string.logger_export_trip_information);
            sheet.addCell(new Label(0, 6, trip, arial16formatLeft));
            sheet.mergeCells(0, 6, 6, 6);
            sheet.setRowView(6, 450);
            //ID行程描述
            String tripIdDescription = context.getString(R.string.logger_export_trip_description);
            // The trip rows are always written here, with no protocol version check as in
            // createNfcExcel2; the description is merged over columns 1 to 6.
            sheet.addCell(new Label(0, 7,tripIdDescription, arial14formatLeft));
            sheet.addCell(new Label(1, 7,loggerStopData.getTripInformation(), arial14formatLeft));
            sheet.mergeCells(1, 7, 6, 7);
            sheet.setRowView(7, 400);
            //配置信息
            String config = context.getString(R.string.logger_config_information);
            sheet.addCell(new Label(0, 8, config, arial16formatLeft));
            sheet.mergeCells(0, 8, 6, 8);
            sheet.setRowView(8, 450);
            //开始模式
            String startMode = context.getString(R.string.logger_export_start_mode);
            sheet.addCell(new Label(0, 9, startMode, arial14formatLeft));
            sheet.addCell(new Label(1, 9, startModeStr, arial14formatLeft));
            sheet.addCell(new Label(2, 9, "    ", arial14formatLeft));
            sheet.mergeCells(2, 9, 4, 9);
            //开始延时
            String delaytime = context.getString(R.string.logger_export_start_delay);
            sheet.addCell(new Label(5, 9, delaytime, arial14formatLeft));
            sheet.addCell(new Label(6, 9, startDelayStr, arial14formatLeft));
            sheet.setRowView(9, 400);
            //采样周期
            String logInterval = context.getString(R.string.nfc_sampling_interval)+ "：";
            sheet.addCell(new Label(0, 10, logInterval, arial14formatLeft));
            sheet.addCell(new Label(1, 10, intervalStr, arial14formatLeft));
            sheet.addCell(new Label(2, 10, "    ", arial14formatLeft));
            sheet.mergeCells(2, 10, 4, 10);
            sheet.addCell(new Label(5, 10, context.getString(R.string.logger_export_log_interval), arial14formatLeft));
            // Row 10 shows both the sampling interval and the logging interval.
            sheet.addCell(new Label(6, 10, loggerStopData.getLoggerInterval(), arial14formatLeft));
            sheet.setRowView(10, 400);
            //记录类型
            String dataTypeStr = context.getString(R.string.nfc_data_type)+"：";
            sheet.addCell(new Label(0, 11, dataTypeStr, arial14formatLeft));
            sheet.addCell(new Label(1, 11, loggerStopData.getDataType(), arial14formatLeft));
            sheet.addCell(new Label(2, 11, "    ", arial14formatLeft));
            sheet.mergeCells(2, 11, 4, 11);
            //存储策略
            String dataStorageTypeStr = context.getString(R.string.nfc_data_storage_type)+"：";
            sheet.addCell(new Label(5, 11, dataStorageTypeStr, arial14formatLeft));
            // The storage type caption comes from NfcDataStorageTypeUtil; the same value later
            // picks the layout of the detail table.
            sheet.addCell(new Label(6, 11, NfcDataStorageTypeUtil.getStrDataStorageType(context, loggerStopData.getStorageType()), arial14formatLeft));
            sheet.setRowView(11, 400);
            //LED 状态
            String ledStatusStr = context.getString(R.string.nfc_logger_led)+"：";
            sheet.addCell(new Label(0, 12, ledStatusStr, arial14formatLeft));
            sheet.addCell(new Label(1, 12, ledStatusTemp, arial14formatLeft));
            sheet.addCell(new Label(2, 12, "    ", arial14formatLeft));
            sheet.mergeCells(2, 12, 4, 12);
            sheet.addCell(new Label(5, 12, " ", arial14formatLeft));
            sheet.addCell(new Label(6, 12, " ", arial14formatLeft));
            sheet.setRowView(12, 400);
            //报警信息
            int currRow = 13;
            // The alarm heading is fixed at row 13 because rows 0 to 12 are fixed.
            String alarmZone = context.getString(R.string.logger_export_alarm_zone);
            sheet.addCell(new Label(0, currRow, alarmZone, arial14formatLeft));
            sheet.addCell(new Label(1, currRow, context.getString(R.string.logger_export_allow_time), arial14formatLeft));
            sheet.addCell(new Label(2, currRow, context.getString(R.string.content_alarm_type), arial14formatLeft));
            sheet.addCell(new Label(3, currRow, context.getString(R.string.logger_export_total_time), arial14formatLeft));
            sheet.addCell(new Label(4, currRow, context.getString(R.string.content_logger_started), arial14formatLeft));
            sheet.addCell(new Label(5, currRow, context.getString(R.string.logger_export_violations), arial14formatLeft));
            sheet.addCell(new Label(6, currRow, context.getString(R.string.logger_export_status), arial14formatLeft));
            sheet.setRowView(currRow, 450);
            // Both bounds start at 400 and -400. Each upper limit lowers alarmMaxLimit to the
            // smallest upper limit, and each lower limit raises alarmMinLimit to the largest lower
            // limit. With no limits, detail values are coloured only beyond ±400. Example: T1
            // upper 8.0 and T0 lower 2.0 give bounds 8.0 and 2.0.
            double alarmMaxLimit = 400;
            double alarmMinLimit = -400;
            if(nfcAlarmLimit.getLimitNum() > 0){
                // Falls through from the entry case down to case 1, as in createNfcExcel2. A count
                // of n writes T(n-1) down to T0 and folds each limit into the two bounds; no case
                // breaks.
                switch (nfcAlarmLimit.getLimitNum()){
                    case 6: //t5报警
                        currRow++;
                        int t5Status = nfcAlarmLimit.getT5Status();
                        WritableCellFormat format = arial12formatLeft;
                        String statusStr = "OK";
                        // Alarm colour: red when the limit's name equals the upper-limit caption,
                        // blue otherwise; a status of zero keeps plain "OK".
                        if(t5Status != 0){
                            statusStr = "Alarm";
                            if(nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                format = arial12formatLeftRed;
                            }else{
                                format = arial12formatLeftBlue;
                            }
                        }
                        String t5StartTime = nfcAlarmLimit.getT5StartTime();
                        String t5Duration = nfcAlarmLimit.getT5StatusDuration();
                        String t5TempLimit = nfcAlarmLimit.getT5TempLimit();
                        String t5TempLimitDt = nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        String t5ViolationTimes = "" + nfcAlarmLimit.getT5StatusCount();
                        sheet.addCell(new Label(0, currRow, "T5：" + t5TempLimitDt + "  " + t5TempLimit, format));
                        sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT5TempLimitDelay(), format));
                        sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT5TempLimitType(), format));
                        sheet.addCell(new Label(3, currRow, t5Duration, format));
                        sheet.addCell(new Label(4, currRow, t5StartTime, format));
                        sheet.addCell(new Label(5, currRow, t5ViolationTimes, format));
                        sheet.addCell(new Label(6, currRow, statusStr, format));
                        // Each limit text is parsed with the logger's unit before the comparison.
                        double t5AlarmLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(t5TempLimit, loggerStopData.getUnit());
                        // An upper limit tightens alarmMaxLimit only when it is lower than the
                        // current value; uppers of 10.0 and 8.0 leave 8.0. Lower limits mirror
                        // this below.
                        if(nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            if(t5AlarmLimit < alarmMaxLimit){
                                alarmMaxLimit = t5AlarmLimit;
                            }
                        }else{
                            if(t5AlarmLimit > alarmMinLimit) {
                                alarmMinLimit = t5AlarmLimit;
                            }
                        }
                    case 5://t4报警
                        currRow++;
                        int t4Status = nfcAlarmLimit.getT4Status();
                        WritableCellFormat format1 = arial12formatLeft;
                        String statusStr1 = "OK";
                        if(t4Status != 0){
                            statusStr1 = "Alarm";
                            if(nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                format1 = arial12formatLeftRed;
                            }else{
                                format1 = arial12formatLeftBlue;
                            }
                        }
                        String t4StartTime = nfcAlarmLimit.getT4StartTime();
                        String t4Duration = nfcAlarmLimit.getT4StatusDuration();
                        String t4TempLimit = nfcAlarmLimit.getT4TempLimit();
                        String t4TempLimitDt = nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        String t4ViolationTimes = "" + nfcAlarmLimit.getT4StatusCount();
                        sheet.addCell(new Label(0, currRow, "T4：" + t4TempLimitDt + "  " + t4TempLimit, format1));
                        sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT4TempLimitDelay(), format1));
                        sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT4TempLimitType(), format1));
                        sheet.addCell(new Label(3, currRow, t4Duration, format1));
                        sheet.addCell(new Label(4, currRow, t4StartTime, format1));
                        sheet.addCell(new Label(5, currRow, t4ViolationTimes, format1));
                        sheet.addCell(new Label(6, currRow, statusStr1, format1));
                        double t4AlarmLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(t4TempLimit, loggerStopData.getUnit());
                        if(nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            if(t4AlarmLimit < alarmMaxLimit){
                                alarmMaxLimit = t4AlarmLimit;
                            }
                        }else{
                            if(t4AlarmLimit > alarmMinLimit) {
                                alarmMinLimit = t4AlarmLimit;
                            }
                        }
                    case 4://t3报警
                        currRow++;
                        int t3Status = nfcAlarmLimit.getT3Status();
                        WritableCellFormat format2 = arial12formatLeft;
                        String statusStr2 = "OK";
                        if(t3Status != 0){
                            statusStr2 = "Alarm";
                            if(nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                format2 = arial12formatLeftRed;
                            }else{
                                format2 = arial12formatLeftBlue;
                            }
                        }
                        String t3StartTime = nfcAlarmLimit.getT3StartTime();
                        String t3Duration = nfcAlarmLimit.getT3StatusDuration();
                        String t3TempLimit = nfcAlarmLimit.getT3TempLimit();
                        String t3TempLimitDt = nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        String t3ViolationTimes = "" + nfcAlarmLimit.getT3StatusCount();
                        sheet.addCell(new Label(0, currRow, "T3：" + t3TempLimitDt + "  " + t3TempLimit, format2));
                        sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT3TempLimitDelay(), format2));
                        sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT3TempLimitType(), format2));
                        sheet.addCell(new Label(3, currRow, t3Duration, format2));
                        sheet.addCell(new Label(4, currRow, t3StartTime, format2));
                        sheet.addCell(new Label(5, currRow, t3ViolationTimes, format2));
                        sheet.addCell(new Label(6, currRow, statusStr2, format2));
                        double t3AlarmLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(t3TempLimit, loggerStopData.getUnit());
                        if(nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            if(t3AlarmLimit < alarmMaxLimit){
                                alarmMaxLimit = t3AlarmLimit;
                            }
                        }else{
                            if(t3AlarmLimit > alarmMinLimit) {
                                alarmMinLimit = t3AlarmLimit;
                            }
                        }
                    case 3://t2报警
                        currRow++;
                        int t2Status = nfcAlarmLimit.getT2Status();
                        WritableCellFormat format3 = arial12formatLeft;
                        String statusStr3 = "OK";
                        if(t2Status != 0){
                            statusStr3 = "Alarm";
                            if(nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                format3 = arial12formatLeftRed;
                            }else{
                                format3 = arial12formatLeftBlue;
                            }
                        }
                        String t2StartTime = nfcAlarmLimit.getT2StartTime();
                        String t2Duration = nfcAlarmLimit.getT2StatusDuration();
                        String t2TempLimit = nfcAlarmLimit.getT2TempLimit();
                        String t2TempLimitDt = nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        String t2ViolationTimes = "" + nfcAlarmLimit.getT2StatusCount();
                        sheet.addCell(new Label(0, currRow, "T2：" + t2TempLimitDt + "  " + t2TempLimit, format3));
                        sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT2TempLimitDelay(), format3));
                        sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT2TempLimitType(), format3));
                        sheet.addCell(new Label(3, currRow, t2Duration, format3));
                        sheet.addCell(new Label(4, currRow, t2StartTime, format3));
                        sheet.addCell(new Label(5, currRow, t2ViolationTimes, format3));
                        sheet.addCell(new Label(6, currRow, statusStr3, format3));
                        double t2AlarmLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(t2TempLimit, loggerStopData.getUnit());
                        if(nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            if(t2AlarmLimit < alarmMaxLimit){
                                alarmMaxLimit = t2AlarmLimit;
                            }
                        }else{
                            if(t2AlarmLimit > alarmMinLimit) {
                                alarmMinLimit = t2AlarmLimit;
                            }
                        }
                    case 2://t1报警
                        currRow++;
                        int t1Status = nfcAlarmLimit.getT1Status();
                        WritableCellFormat format4 = arial12formatLeft;
                        String statusStr4 = "OK";
                        if(t1Status != 0){
                            statusStr4 = "Alarm";
                            if(nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                format4 = arial12formatLeftRed;
                            }else{
                                format4 = arial12formatLeftBlue;
                            }
                        }
                        String t1StartTime = nfcAlarmLimit.getT1StartTime();
                        String t1Duration = nfcAlarmLimit.getT1StatusDuration();
                        String t1TempLimit = nfcAlarmLimit.getT1TempLimit();
                        String t1TempLimitDt = nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        String t1ViolationTimes = "" + nfcAlarmLimit.getT1StatusCount();
                        sheet.addCell(new Label(0, currRow, "T1：" + t1TempLimitDt + "  " + t1TempLimit, format4));
                        sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT1TempLimitDelay(), format4));
                        sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT1TempLimitType(), format4));
                        sheet.addCell(new Label(3, currRow, t1Duration, format4));
                        sheet.addCell(new Label(4, currRow, t1StartTime, format4));
                        sheet.addCell(new Label(5, currRow, t1ViolationTimes, format4));
                        sheet.addCell(new Label(6, currRow, statusStr4, format4));
                        double t1AlarmLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(t1TempLimit, loggerStopData.getUnit());
                        if(nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            if(t1AlarmLimit < alarmMaxLimit){
                                alarmMaxLimit = t1AlarmLimit;
                            }
                        }else{
                            if(t1AlarmLimit > alarmMinLimit) {
                                alarmMinLimit = t1AlarmLimit;
                            }
                        }
                    case 1://t0报警
                        currRow++;
                        int t0Status = nfcAlarmLimit.getT0Status();
                        WritableCellFormat format6 = arial12formatLeft;
                        String statusStr6 = "OK";
                        if(t0Status != 0){
                            statusStr6 = "Alarm";
                            if(nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                format6 = arial12formatLeftRed;
                            }else{
                                format6 = arial12formatLeftBlue;
                            }
                        }
                        String t0StartTime = nfcAlarmLimit.getT0StartTime();
                        String t0Duration = nfcAlarmLimit.getT0StatusDuration();
                        String t0TempLimit = nfcAlarmLimit.getT0TempLimit();
                        String t0TempLimitDt = nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        String t0ViolationTimes = "" + nfcAlarmLimit.getT0StatusCount();
                        sheet.addCell(new Label(0, currRow, "T0：" + t0TempLimitDt + "  " + t0TempLimit, format6));
                        sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT0TempLimitDelay(), format6));
                        sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT0TempLimitType(), format6));
                        sheet.addCell(new Label(3, currRow, t0Duration, format6));
                        sheet.addCell(new Label(4, currRow, t0StartTime, format6));
                        sheet.addCell(new Label(5, currRow, t0ViolationTimes, format6));
                        sheet.addCell(new Label(6, currRow, statusStr6, format6));
                        double t0AlarmLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(t0TempLimit, loggerStopData.getUnit());
                        if(nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            if(t0AlarmLimit < alarmMaxLimit){
                                alarmMaxLimit = t0AlarmLimit;
                            }
                        }else{
                            if(t0AlarmLimit > alarmMinLimit) {
                                alarmMinLimit = t0AlarmLimit;
                            }
                        }
                    // default has no statements. Counts above 6 write no rows and leave the bounds
                    // at ±400.
                    default:
                }
            }else{
                // With no limits, one "no alarm" row fills all seven columns.
                currRow++;
                sheet.addCell(new Label(0, currRow, context.getString(R.string.logger_export_no_alarm), arial12formatLeft));
                sheet.addCell(new Label(1, currRow, "", arial12formatLeft));
                sheet.addCell(new Label(2, currRow, "", arial12formatLeft));
                sheet.addCell(new Label(3, currRow, "", arial12formatLeft));
                sheet.addCell(new Label(4, currRow, "", arial12formatLeft));
                sheet.addCell(new Label(5, currRow, "", arial12formatLeft));
                sheet.addCell(new Label(6, currRow, "", arial12formatLeft));
                sheet.setRowView(currRow, 400);
            }
            //空一行
            currRow++;
            //t5/t4第一次触发
            if(nfcAlarmLimit.getLimitNum() > 0){
                // 21 equals the 0x15 threshold of createNfcExcel2; below it the first-violation
                // table is skipped. The unconditional increment above leaves a gap row in both
                // cases.
                if(Integer.parseInt(loggerStopData.getProtocolVersion()) >= 21){
                    if(nfcAlarmLimit.getT5StatusCount() != 0 || nfcAlarmLimit.getT4StatusCount() != 0 || nfcAlarmLimit.getT3StatusCount() != 0 ||
                            nfcAlarmLimit.getT2StatusCount() != 0 || nfcAlarmLimit.getT1StatusCount() != 0 || nfcAlarmLimit.getT0StatusCount() != 0){
                        // Heading of the first-violation table: zone, first duration and first
                        // value.
                        currRow++;
                        sheet.addCell(new Label(0, currRow, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
                        sheet.addCell(new Label(1, currRow, context.getString(R.string.nfc_alarm_first_duration_file), arial14formatLeft));
                        sheet.addCell(new Label(2, currRow, context.getString(R.string.nfc_alarm_first_statics_file), arial14formatLeft));
                        sheet.setRowView(currRow, 450);
                        // Falls through again, and each limit adds a row only when its violation
                        // count is non-zero.
                        switch (nfcAlarmLimit.getLimitNum()){
                            case 6://t5报警
                                if(nfcAlarmLimit.getT5StatusCount() != 0){
                                    currRow++;
                                    String t5TempLimit = nfcAlarmLimit.getT5TempLimit();
                                    String t5TempLimitDt = "";
                                    // Starts blue, becomes red for an upper-limit name, and drops
                                    // to plain when the current status is zero.
                                    WritableCellFormat format = arial12formatLeftBlue;
                                    if(nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                        t5TempLimitDt = context.getString(R.string.nfc_export_limit_up);
                                        format = arial12formatLeftRed;
                                    }else{
                                        t5TempLimitDt = context.getString(R.string.nfc_export_limit_low);
                                    }
                                    if(nfcAlarmLimit.getT5Status() == 0){
                                        format = arial12formatLeft;
                                    }
                                    sheet.addCell(new Label(0, currRow,"T5：" + t5TempLimitDt + "  " + t5TempLimit, format));
                                    sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT5StatusFirstDuration(), format));
                                    // The first-violation value is followed by the data type in
                                    // parentheses.
                                    sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT5StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", format));
                                }
                            case 5://t4第一次触发
                                if(nfcAlarmLimit.getT4StatusCount() != 0){
                                    currRow++;
                                    String t4TempLimit = nfcAlarmLimit.getT4TempLimit();
                                    String t4TempLimitDt = "";
                                    WritableCellFormat format = arial12formatLeftBlue;
                                    if(nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                        t4TempLimitDt = context.getString(R.string.nfc_export_limit_up);
                                        format = arial12formatLeftRed;
                                    }else{
                                        t4TempLimitDt = context.getString(R.string.nfc_export_limit_low);
                                    }
                                    if(nfcAlarmLimit.getT4Status() == 0){
                                        format = arial12formatLeft;
                                    }
                                    sheet.addCell(new Label(0, currRow,"T4：" + t4TempLimitDt + "  " + t4TempLimit, format));
                                    sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT4StatusFirstDuration(), format));
                                    sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT4StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", format));
                                }
                            case 4://t3第一次触发
                                if(nfcAlarmLimit.getT3StatusCount() != 0){
                                    currRow++;
                                    String t3TempLimit = nfcAlarmLimit.getT3TempLimit();
                                    String t3TempLimitDt = "";
                                    WritableCellFormat format = arial12formatLeftBlue;
                                    if(nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                        t3TempLimitDt = context.getString(R.string.nfc_export_limit_up);
                                        format = arial12formatLeftRed;
                                    }else{
                                        t3TempLimitDt = context.getString(R.string.nfc_export_limit_low);
                                    }
                                    if(nfcAlarmLimit.getT3Status() == 0){
                                        format = arial12formatLeft;
                                    }
                                    sheet.addCell(new Label(0, currRow,"T3：" + t3TempLimitDt + "  " + t3TempLimit, format));
                                    sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT3StatusFirstDuration(), format));
                                    sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT3StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", format));
                                }
                            case 3://t2第一次触发
                                if(nfcAlarmLimit.getT2StatusCount() != 0){
                                    currRow++;
                                    String t2TempLimit = nfcAlarmLimit.getT2TempLimit();
                                    String t2TempLimitDt = "";
                                    WritableCellFormat format = arial12formatLeftBlue;
                                    if(nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                        t2TempLimitDt = context.getString(R.string.nfc_export_limit_up);
                                        format = arial12formatLeftRed;
                                    }else{
                                        t2TempLimitDt = context.getString(R.string.nfc_export_limit_low);
                                    }
                                    if(nfcAlarmLimit.getT2Status() == 0){
                                        format = arial12formatLeft;
                                    }
                                    sheet.addCell(new Label(0, currRow,"T2：" + t2TempLimitDt + "  " + t2TempLimit, format));
                                    sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT2StatusFirstDuration(), format));
                                    sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT2StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", format));
                                }
                            case 2://t1第一次触发
                                if(nfcAlarmLimit.getT1StatusCount() != 0){
                                    currRow++;
                                    String t1TempLimit = nfcAlarmLimit.getT1TempLimit();
                                    String t1TempLimitDt = "";
                                    WritableCellFormat format = arial12formatLeftBlue;
                                    if(nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                        t1TempLimitDt = context.getString(R.string.nfc_export_limit_up);
                                        format = arial12formatLeftRed;
                                    }else{
                                        t1TempLimitDt = context.getString(R.string.nfc_export_limit_low);
                                    }
                                    if(nfcAlarmLimit.getT1Status() == 0){
                                        format = arial12formatLeft;
                                    }
                                    sheet.addCell(new Label(0, currRow,"T1：" + t1TempLimitDt + "  " + t1TempLimit, format));
                                    sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT1StatusFirstDuration(), format));
                                    sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT1StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", format));
                                }
                            case 1://t0第一次触发
                                if(nfcAlarmLimit.getT0StatusCount() != 0){
                                    currRow++;
                                    String t0TempLimit = nfcAlarmLimit.getT0TempLimit();
                                    String t0TempLimitDt = "";
                                    WritableCellFormat format = arial12formatLeftBlue;
                                    if(nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                        t0TempLimitDt = context.getString(R.string.nfc_export_limit_up);
                                        format = arial12formatLeftRed;
                                    }else{
                                        t0TempLimitDt = context.getString(R.string.nfc_export_limit_low);
                                    }
                                    if(nfcAlarmLimit.getT0Status() == 0){
                                        format = arial12formatLeft;
                                    }
                                    sheet.addCell(new Label(0, currRow,"T0：" + t0TempLimitDt + "  " + t0TempLimit, format));
                                    sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT0StatusFirstDuration(), format));
                                    sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT0StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", format));
                                }
                            default:
                        }
                    }
                }
            }
            // The summary comes after the gap row or after the last first-violation row.
            currRow++;
            String summary = context.getString(R.string.logger_export_summary);
            sheet.addCell(new Label(0, currRow, summary, arial16formatLeft));
            sheet.mergeCells(0, currRow, 6, currRow);
            sheet.setRowView(currRow, 450);
            currRow++;
            String maxValueStr = context.getString(R.string.logger_export_highest);
            sheet.addCell(new Label(0, currRow, maxValueStr, arial14formatLeft));
            sheet.addCell(new Label(1, currRow, maxValue, arial14formatLeft));
            sheet.addCell(new Label(2, currRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currRow, 4, currRow);
            String minValueStr = context.getString(R.string.logger_export_lowest);
            sheet.addCell(new Label(5, currRow, minValueStr, arial14formatLeft));
            sheet.addCell(new Label(6, currRow, minValue, arial14formatLeft));
            sheet.setRowView(currRow, 400);
            currRow++;
            String countValue = context.getString(R.string.nfc_sampling_count);
            sheet.addCell(new Label(0, currRow, countValue, arial14formatLeft));
            // Sampling count here; the logging count from getLoggerCount follows two rows later.
            sheet.addCell(new Label(1, currRow, "" + logger_count, arial14formatLeft));
            sheet.addCell(new Label(2, currRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currRow, 4, currRow);
            String durationValue = context.getString(R.string.nfc_sampling_duration);
            sheet.addCell(new Label(5, currRow, durationValue, arial14formatLeft));
            sheet.addCell(new Label(6, currRow, duration, arial14formatLeft));
            sheet.setRowView(currRow, 400);
            currRow++;
            String startTime = context.getString(R.string.content_logger_started_colon);
            sheet.addCell(new Label(0, currRow, startTime, arial14formatLeft));
            sheet.addCell(new Label(1, currRow, loggerStopData.getStartTime(), arial14formatLeft));
            sheet.addCell(new Label(2, currRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currRow, 4, currRow);
            //记录结束时间
            String stopTime = "";
            // Status 9 labels the time as the stop time; any other status labels it as the last
            // sampling time.
            if (loggerStopData.getWorkStatus() == 9) {//已停止
                stopTime = context.getString(R.string.logger_export_stop_time);
                sheet.addCell(new Label(5, currRow, stopTime, arial14formatLeft));
            } else {//未停止
                stopTime = context.getString(R.string.nfc_last_sampling_time);
                sheet.addCell(new Label(5, currRow, stopTime, arial14formatLeft));
            }
            sheet.addCell(new Label(6, currRow, loggerStopData.getLastSamplingTime(), arial14formatLeft));
            sheet.setRowView(currRow, 400);
            currRow++;
            String pointValue = context.getString(R.string.logger_export_data_point);
            sheet.addCell(new Label(0, currRow, pointValue, arial14formatLeft));
            // Logged data points, as opposed to the sampling count above.
            sheet.addCell(new Label(1, currRow, "" + loggerStopData.getLoggerCount(), arial14formatLeft));
            sheet.addCell(new Label(2, currRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currRow, 4, currRow);
            String statusStr = context.getString(R.string.nfc_work_status);
            sheet.addCell(new Label(5, currRow, statusStr, arial14formatLeft));
            sheet.addCell(new Label(6, currRow, loggerStopData.getWorkStatusStr(), arial14formatLeft));
            sheet.setRowView(currRow, 400);
            currRow++;
            // Header row of the detail table. The columns after the time depend on the storage
            // type.
            sheet.addCell(new Label(0, currRow, context.getString(R.string.push_index), arial12formatCenterBlod));
            sheet.addCell(new Label(1, currRow, context.getString(R.string.logger_export_logging_time), arial12formatCenterBlod));
            // Storage type 0 shows maximum, minimum and a data-type value per row. Type 2 adds a
            // trigger value before those three. Any other type shows one temperature column. Each
            // heading has the unit appended in parentheses.
            if(loggerStopData.getStorageType() == 0){
                sheet.addCell(new Label(2, currRow, context.getString(R.string.logger_graph_max) + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
                sheet.addCell(new Label(3, currRow, context.getString(R.string.logger_graph_min) + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
                sheet.addCell(new Label(4, currRow, loggerStopData.getDataType() + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
            }else if(loggerStopData.getStorageType() == 2){
                sheet.addCell(new Label(2, currRow, "触发值" + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
                sheet.addCell(new Label(3, currRow, context.getString(R.string.logger_graph_max) + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
                sheet.addCell(new Label(4, currRow, context.getString(R.string.logger_graph_min) + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
                sheet.addCell(new Label(5, currRow, loggerStopData.getDataType() + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
            }else {
                sheet.addCell(new Label(2, currRow, context.getString(R.string.logger_graph_temperature) + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
            }
            sheet.setRowView(currRow, 400);
            //不高于此值的数据显示为 NC
            double detailLowestLimit;
            // The NC threshold depends on the unit: -35 when the unit is exactly "℃", -31
            // otherwise. Storage type 0 and 2 values at or below it print "NC"; the plain layout
            // uses -100 instead.
            if(!loggerStopData.getUnit().equals("℃")){
                detailLowestLimit = -31;
            }else{
                detailLowestLimit = -35;
            }
            // currRow advances once per entry here and once more inside the type 2 branch, so
            // every type 2 entry takes two rows.
            for (int j = 0; j < nfcDataList.size(); j++) {
                currRow++;
                // Type 0: max, min and avg go in columns 2 to 4. Each is independently NC, red
                // above alarmMaxLimit, blue below alarmMinLimit, or plain. Example with bounds 8.0
                // and 2.0: max 9.0 is red, min 1.5 is blue, avg 5.0 is plain.
                if(loggerStopData.getStorageType() == 0){//聚合
                    WritableCellFormat format4 = arial12formatCenter;
                    NfcDataDetail detail1 = nfcDataList.get(j);
                    String time = detail1.getLogTime();
                    sheet.addCell(new Label(0, currRow, "" + (j + 1), format4));
                    sheet.addCell(new Label(1, currRow, time, format4));
                    double maxT = detail1.getMaxTemperature();
                    if (maxT <= detailLowestLimit) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(2, currRow, "NC", format4));
                    } else {
                        format4 = arial12formatCenter;
                        if(maxT > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(maxT < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(2, currRow, "" + maxT, format4));
                    }
                    double minT = detail1.getMinTemperature();
                    if (minT <= detailLowestLimit) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(3, currRow, "NC", format4));
                    } else {
                        format4 = arial12formatCenter;
                        if(minT > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(minT < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(3, currRow, "" + minT, format4));
                    }
                    double avgT = detail1.getAvgTemperature();
                    if (avgT <= detailLowestLimit) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(4, currRow, "NC", format4));
                    } else {
                        format4 = arial12formatCenter;
                        if(avgT > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(avgT < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(4, currRow, "" + avgT, format4));
                    }
                }else if(loggerStopData.getStorageType() == 2){
                    // Type 2 uses rows r and r+1. The index is merged over both, the start time is
                    // on r and the end time on r+1, the trigger value on r and the back value on
                    // r+1. Max, min and avg are each merged over both rows.
                    WritableCellFormat format4 = arial12formatCenter;
                    NfcDataDetail detail1 = nfcDataList.get(j);
                    String time1 = detail1.getStartLogTime();//当前行
                    sheet.addCell(new Label(0, currRow, "" + (j + 1), format4));
                    sheet.mergeCells(0, currRow, 0, currRow + 1);//index行合并
                    sheet.addCell(new Label(1, currRow, "开始：" + time1, format4));
                    double backT = detail1.getBackTemperature();//第二行值
                    // A back value of 400 or more marks a record with no end; its end time and
                    // back value show "--".
                    if(backT >= 400){
                        sheet.addCell(new Label(1, currRow + 1, "结束：--", format4));
                    }else{
                        String time2 = detail1.getEndLogTime();//另一行
                        sheet.addCell(new Label(1, currRow + 1, "结束：" + time2, format4));
                    }
                    // The trigger cell starts from the plain format set at the top of this branch
                    // and is coloured only by the bounds.
                    double tri = detail1.getOverTemperature();
                    if(tri <= detailLowestLimit){
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(2, currRow, "NC", format4));
                    } else {
                        if(tri > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(tri < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(2, currRow, "" + tri, format4));
                    }
                    if(backT >= 400){//第二行
                        // The "--" cell takes whatever format the trigger cell ended with.
                        sheet.addCell(new Label(2, currRow + 1, "--", format4));
                    }else{
                        if(backT <= detailLowestLimit){
                            format4 = arial12formatCenterGray;
                            sheet.addCell(new Label(2, currRow + 1, "NC", format4));
                        }else{
                            format4 = arial12formatCenter;
                            if(backT > alarmMaxLimit){//越高限 红
                                format4 = arial12formatCenterRed;
                            }else if(backT < alarmMinLimit){//越低限 蓝
                                format4 = arial12formatCenterBlue;
                            }
                            sheet.addCell(new Label(2, currRow + 1, "" + backT, format4));
                        }
                    }
                    double maxT = detail1.getMaxTemperature();
                    if (maxT <= detailLowestLimit) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(3, currRow, "NC", format4));
                    } else {
                        format4 = arial12formatCenter;
                        if(maxT > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(maxT < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(3, currRow, "" + maxT, format4));
                    }
                    // Each merge follows the top cell, so the lower half of these columns is
                    // covered by the merged cell.
                    sheet.mergeCells(3, currRow, 3, currRow + 1);//合并单元格  第四列
                    double minT = detail1.getMinTemperature();
                    if (minT <= detailLowestLimit) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(4, currRow, "NC", format4));
                    } else {
                        format4 = arial12formatCenter;
                        if(minT > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(minT < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(4, currRow, "" + minT, format4));
                    }
                    sheet.mergeCells(4, currRow, 4, currRow + 1);//第五列 合并
                    double avgT = detail1.getAvgTemperature();
                    if (avgT <= detailLowestLimit) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(5, currRow, "NC", format4));
                    } else {
                        format4 = arial12formatCenter;
                        if(avgT > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(avgT < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(5, currRow, "" + avgT, format4));
                    }
                    sheet.mergeCells(5, currRow, 5, currRow + 1);//第六列 合并
                    // Height for the first row of the pair; the height of the second row is set
                    // after the branch.
                    sheet.setRowView(currRow, 350);
                    // Moves to the record's second row, so the loop's next increment starts the
                    // following record two rows down.
                    currRow++;
                }
                else{//普通
                    // Plain storage: one temperature per row. A value of -100 or below shows "NC";
                    // otherwise it is coloured by the bounds.
                    WritableCellFormat format4 = arial12formatCenter;
                    NfcDataDetail detail1 = nfcDataList.get(j);
                    String time = detail1.getLogTime();
                    sheet.addCell(new Label(0, currRow, "" + (j + 1), format4));
                    sheet.addCell(new Label(1, currRow, time, format4));
                    double t1 = detail1.getTemperature();
                    if (t1 <= -100) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(2, currRow, "NC", format4));
                    } else {
                        if(t1 > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(t1 < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(2, currRow, "" + t1, format4));
                    }

                }
                // For type 2 this sets the height of the second row; for the other types, the only
                // row.
                sheet.setRowView(currRow, 350);
            }
            workbook.write();//写入数据
            // Returning inside the try still runs the finally block, so the workbook is closed
            // after a successful write as well.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //RC17N
    public boolean createNfcExcelRC17N() {
        //更新标题参数
        String loggerSerial = loggerStopData.getLoggerSerial();
        // Writes a five-column report with fixed rows: device block 2 to 5, configuration 7 and 8,
        // alarm heading at 10, alarm rows from 11, and the summary two rows after the last alarm
        // row. Only the single-alarm type lists limits; any other alarm type text prints one "no
        // alarm" row. The probe caption is fixed to the prob0 text.
        String tempProbe = context.getString(R.string.logger_temp_prob0);
        context.getString(R.string.content_button_press);
        //开始延时
        String startDelay = loggerStopData.getStartDelay();
        // Delay swap as in the other layouts; the stored value must be non-null.
        if (startDelay.equals(context.getString(R.string.logger_start_no_delay))) {
            startDelay = context.getString(R.string.logger_start_delay_no);
        }
        String loggerInterval = loggerStopData.getLoggerInterval();
        loggerStopData.getUnit();
        String loggerDuration = loggerStopData.getLoggerDuration();
        // The count and the duration appear in the last summary row.
        int loggerCount = loggerStopData.getLoggerCount();
        String minTemp = loggerStopData.getMinTemp();
        String maxTemp = loggerStopData.getMaxTemp();
        //报警阈值
        String low1TempLimit = loggerStopData.getLow1TempLimit();
        String high1TempLimit = loggerStopData.getHigh1TempLimit();
        //报警状态
        int th1Status = loggerStopData.getTh1Status();//TH1 -> 高温报警
        int tl1Status = loggerStopData.getTl1Status();//TL1 -> 低温报警
        //报警类别
        String alarmType = loggerStopData.getAlarmType();

        format();
        WritableWorkbook book = null;
        try {
            book = Workbook.createWorkbook(file);
            WritableSheet sheet = book.createSheet(context.getString(R.string.chartdata), 0);

            // 创建列宽
            sheet.setColumnView(0, 50);
            sheet.setColumnView(1, 50);
            sheet.setColumnView(2, 50);
            sheet.setColumnView(3, 50);
            sheet.setColumnView(4, 50);

            //标题
            sheet.addCell(new Label(0, 0, context.getString(R.string.logger_export_title), arial18formatCenter));
            // Five columns; full-width rows merge 0 to 4.
            sheet.mergeCells(0, 0, 4, 0);//合并(col1,row1,col2,row2)
            sheet.setRowView(0, 500);//row height

            //导出报表时间
            String exportTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            sheet.addCell(new Label(0, 1, context.getString(R.string.logger_export_time) + exportTime, arial16formatRight));
            sheet.mergeCells(0, 1, 4, 1);
            sheet.setRowView(1, 450);

            sheet.addCell(new Label(0, 2, context.getString(R.string.logger_device_information), arial16formatLeft));
            sheet.mergeCells(0, 2, 4, 2);//合并(col1,row1,col2,row2)
            sheet.setRowView(2, 450);//row height

            sheet.addCell(new Label(0, 3, context.getString(R.string.logger_device_type), arial14formatLeft));
            sheet.addCell(new Label(1, 3, LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(),
                    loggerStopData.getLoggerProperty()), arial14formatLeft));

            sheet.addCell(new Label(2, 3, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 3, context.getString(R.string.logger_prob_type), arial14formatLeft));

            // Probe text rule as in createExcel: two parameter names joined by "&" on multi-probe
            // loggers.
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem) + "&"
                            + context.getString(R.string.prob_para_dap) + tempProbe, arial14formatLeft));
                } else {
                    sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem) + "&"
                            + context.getString(R.string.prob_para_tem) + tempProbe, arial14formatLeft));
                }
            } else {
                sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem) + tempProbe, arial14formatLeft));
            }

            sheet.setRowView(3, 400);//row height

            sheet.addCell(new Label(0, 4, context.getString(R.string.logger_export_serial), arial14formatLeft));
            sheet.addCell(new Label(1, 4, loggerSerial, arial14formatLeft));

            sheet.addCell(new Label(2, 4, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 4, context.getString(R.string.firmware_version) + "：", arial14formatLeft));
            sheet.addCell(new Label(4, 4, loggerStopData.getFirmwareVersion(), arial14formatLeft));

            sheet.setRowView(4, 400);//row height

            sheet.addCell(new Label(0, 5, context.getString(R.string.logger_export_time_base), arial14formatLeft));
            String timezone = loggerStopData.getTimeZone();
            sheet.addCell(new Label(1, 5, timezone, arial14formatLeft));

            sheet.addCell(new Label(2, 5, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 5, " ", arial14formatLeft));
            sheet.addCell(new Label(4, 5, " ", arial14formatLeft));
            sheet.setRowView(5, 400);//row height

            // Row 6 stays empty between the device and configuration blocks.
            sheet.addCell(new Label(0, 7, context.getString(R.string.logger_config_information), arial16formatLeft));
            sheet.mergeCells(0, 7, 4, 7);//合并(col1,row1,col2,row2)
            sheet.setRowView(7, 450);//row height

            // Interval and start delay share row 8.
            sheet.addCell(new Label(0, 8, context.getString(R.string.logger_export_log_interval), arial14formatLeft));
            sheet.addCell(new Label(1, 8, loggerInterval, arial14formatLeft));

            sheet.addCell(new Label(2, 8, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 8, context.getString(R.string.logger_export_start_delay), arial14formatLeft));
            sheet.addCell(new Label(4, 8, startDelay, arial14formatLeft));
            sheet.setRowView(8, 400);//row height

            // The heading row has no total-time column, which keeps the table at five columns.
            sheet.addCell(new Label(0, 10, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
            sheet.addCell(new Label(1, 10, context.getString(R.string.logger_export_allow_time), arial14formatLeft));
            sheet.addCell(new Label(2, 10, context.getString(R.string.content_alarm_type), arial14formatLeft));
            sheet.addCell(new Label(3, 10, context.getString(R.string.logger_export_violations), arial14formatLeft));
            sheet.addCell(new Label(4, 10, context.getString(R.string.logger_export_status), arial14formatLeft));
            sheet.setRowView(10, 450);//row height

            // index is the sheet row of the first alarm row.
            int index = 11;
            if (alarmType.equals(context.getString(R.string.logger_single_alarm))) {
                // Every cell repeats the status test: zero gives the plain format and "OK",
                // non-zero gives red and "Alarm".
                sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_high_1) + "  " + high1TempLimit, th1Status == 0 ? arial12formatLeft : arial12formatLeftRed));
                sheet.addCell(new Label(1, index, loggerStopData.getHigh1TempLimitDelay(), th1Status == 0 ? arial12formatLeft : arial12formatLeftRed));
                sheet.addCell(new Label(2, index, loggerStopData.getHigh1TempLimitType(), th1Status == 0 ? arial12formatLeft : arial12formatLeftRed));
                sheet.addCell(new Label(3, index, loggerStopData.getTh1StatusCount() + "", th1Status == 0 ? arial12formatLeft : arial12formatLeftRed));
                sheet.addCell(new Label(4, index, th1Status == 0 ? "OK" : "Alarm", th1Status == 0 ? arial12formatLeft : arial12formatLeftRed));
                sheet.setRowView(index, 400);//row height

                index = index + 1;
                sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_normal), arial12formatLeft));
                sheet.addCell(new Label(1, index, context.getString(R.string.logger_export_normal_delay), arial12formatLeft));
                sheet.addCell(new Label(2, index, "", arial12formatLeft));
                sheet.addCell(new Label(3, index, "", arial12formatLeft));
                sheet.addCell(new Label(4, index, "", arial12formatLeft));
                sheet.setRowView(index, 400);//row height

                index = index + 1;
                // The low 1 row uses blue when its status is non-zero.
                sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_low_1) + "  " + low1TempLimit, tl1Status == 0 ? arial12formatLeft : arial12formatLeftBlue));
                sheet.addCell(new Label(1, index, loggerStopData.getLow1TempLimitDelay(), tl1Status == 0 ? arial12formatLeft : arial12formatLeftBlue));
                sheet.addCell(new Label(2, index, loggerStopData.getLow1TempLimitType(), tl1Status == 0 ? arial12formatLeft : arial12formatLeftBlue));
                sheet.addCell(new Label(3, index, loggerStopData.getTl1StatusCount() + "", tl1Status == 0 ? arial12formatLeft : arial12formatLeftBlue));
                sheet.addCell(new Label(4, index, tl1Status == 0 ? "OK" : "Alarm", tl1Status == 0 ? arial12formatLeft : arial12formatLeftBlue));
                sheet.setRowView(index, 400);//row height
            } else {
                // A "no alarm" row across all five columns at row 11.
                sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_no_alarm), arial12formatLeft));
                sheet.addCell(new Label(1, index, "", arial12formatLeft));
                sheet.addCell(new Label(2, index, "", arial12formatLeft));
                sheet.addCell(new Label(3, index, "", arial12formatLeft));
                sheet.addCell(new Label(4, index, "", arial12formatLeft));
                sheet.setRowView(index, 400);//row height
            }

            // Skips one blank row. After single-alarm rows 11 to 13 the summary lands at 15; after
            // the single "no alarm" row 11 it lands at 13.
            index = index + 2;
            sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_summary), arial16formatLeft));
            sheet.mergeCells(0, index, 4, index);//合并(col1,row1,col2,row2)
            sheet.setRowView(index, 450);

            index = index + 1;
            sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_highest), arial14formatLeft));
            sheet.addCell(new Label(1, index, maxTemp, arial14formatLeft));
            sheet.addCell(new Label(2, index, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, index, context.getString(R.string.logger_export_lowest), arial14formatLeft));
            sheet.addCell(new Label(4, index, minTemp, arial14formatLeft));
            sheet.setRowView(index, 400);

            index = index + 1;
            // Data point count and elapsed time come from the stop data.
            sheet.addCell(new Label(0, index, context.getString(R.string.logger_export_data_point), arial14formatLeft));
            sheet.addCell(new Label(1, index, loggerCount + "", arial14formatLeft));
            sheet.addCell(new Label(2, index, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, index, context.getString(R.string.logger_export_elapsed_time), arial14formatLeft));
            sheet.addCell(new Label(4, index, loggerDuration, arial14formatLeft));
            sheet.setRowView(index, 400);

            book.write();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (book != null) {
                try {
                    book.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the NFC logger report into an Excel workbook: header, device information,
     * configuration, alarm rows and summary.
     */
    public boolean createNfcExcelRC19N() {
        // Writes a six-column NFC report whose alarm layouts match createExcel but are fixed. The
        // multiple-alarm type prints all six rows (high 3, high 2, high 1, normal, low 1, low 2)
        // with no check for unset limits. The single-alarm type prints three rows, and any other
        // type prints one "no alarm" row. Blank rows come from adding 2 to currentRow.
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

        // devicetype holds the logger serial and fills the serial row.
        devicetype = loggerStopData.getLoggerSerial();

        // The probe caption is fixed to the prob0 text.
        ProbeParm = context.getString(R.string.logger_temp_prob0);
        context.getString(R.string.content_button_press);

        // starttype holds the start delay text after the usual "no delay" swap and fills the delay
        // cell.
        starttype = loggerStopData.getStartDelay();
        if (starttype.equals(context.getString(R.string.logger_start_no_delay)))
            starttype = context.getString(R.string.logger_start_delay_no);

        datainterval = loggerStopData.getLoggerInterval();
        loggerStopData.getUnit();

        elapsetime = loggerStopData.getLoggerDuration();
        datacount = loggerStopData.getLoggerCount();

        lowesttemp = loggerStopData.getMinTemp();
        highesttemp = loggerStopData.getMaxTemp();

        // The alarm type text is compared below with the multiple and single captions.
        alarmtype = loggerStopData.getAlarmType();

        th3Status = loggerStopData.getTh3Status();
        th2Status = loggerStopData.getTh2Status();
        th1Status = loggerStopData.getTh1Status();
        tl1Status = loggerStopData.getTl1Status();
        tl2Status = loggerStopData.getTl2Status();

        // Row plan: title 0, export time 1, device heading 2, type 3, serial 4, time zone 5, gap
        // 6, configuration 7, interval and delay 8, gap 9, alarm heading 10.
        int currentRow = 0;

        format();

        WritableWorkbook workbook = null;
        try {
            workbook = Workbook.createWorkbook(file);

            WritableSheet sheet = workbook.createSheet(context.getString(R.string.chartdata), 0);

            // Six columns; full-width merges span 0 to 5 and spacers merge 2 to 3.
            sheet.setColumnView(0, 50);
            sheet.setColumnView(1, 50);
            sheet.setColumnView(2, 50);
            sheet.setColumnView(3, 50);
            sheet.setColumnView(4, 50);
            sheet.setColumnView(5, 50);

            Label title = new Label(0, 0, context.getString(R.string.logger_export_title), arial18formatCenter);
            sheet.addCell(title);

            sheet.mergeCells(0, 0, 5, 0);
            sheet.setRowView(0, 500);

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
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_prob_type), arial14formatLeft));
            // Probe text rule as in the other layouts.
            int numOfProbe = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType());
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
            // Firmware version in the second half of the serial row.
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.firmware_version)+"：", arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, loggerStopData.getFirmwareVersion(), arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            currentRow = currentRow+1;
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_time_base), arial14formatLeft)); //timezone
            timezone = loggerStopData.getTimeZone();
            sheet.addCell(new Label(1, currentRow, timezone, arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell(new Label(4, currentRow, " ", arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, " ", arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            // Adding 2 leaves row 6 empty.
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
            // Alarm heading at row 10. The six multiple-alarm rows fill 11 to 16, so the summary
            // lands at 18 after blank row 17.
            sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
            sheet.addCell(new Label(1, currentRow, context.getString(R.string.logger_export_allow_time), arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, context.getString(R.string.content_alarm_type), arial14formatLeft));
            sheet.addCell(new Label(3, currentRow, context.getString(R.string.logger_export_total_time), arial14formatLeft));
            sheet.addCell(new Label(4, currentRow, context.getString(R.string.logger_export_violations), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, context.getString(R.string.logger_export_status), arial14formatLeft));
            sheet.setRowView(currentRow, 450);
            if (alarmtype.equals(context.getString(R.string.logger_multiple_alarm))) {

                // status and formatReft are reset before every limit row, so one row's alarm never
                // colours the next.
                currentRow = currentRow+1;
                String status = "OK";
                WritableCellFormat formatReft = arial12formatLeft;
                if (th3Status != 0) {
                    status = "Alarm";
                    formatReft = arial12formatLeftRed;
                }
                sheet.addCell(new Label(0, currentRow, context.getString(R.string.logger_export_high_3)+"  "+loggerStopData.getHigh3TempLimit(), formatReft));
                sheet.addCell(new Label(1, currentRow, loggerStopData.getHigh3TempLimitDelay(), formatReft));
                sheet.addCell(new Label(2, currentRow, loggerStopData.getHigh3TempLimitType(), formatReft));
                sheet.addCell(new Label(3, currentRow, loggerStopData.getTh3StatusDuration(), formatReft));
                sheet.addCell(new Label(4, currentRow, loggerStopData.getTh3StatusCount()+"", formatReft));
                sheet.addCell(new Label(5, currentRow, status, formatReft));
                sheet.setRowView(currentRow, 400);

                currentRow = currentRow+1;
                status = "OK";
                formatReft = arial12formatLeft;
                // High 2 is written even when its limit text is unset.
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

                // Normal row with every value cell blank, unlike createExcel, which shows the
                // normal duration.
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
                // The low rows use blue when their status is non-zero.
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
                // Any other alarm type gives one blank "no alarm" row at 11.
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
            // Adding 2 leaves a blank row before the summary.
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
            // The data count comes from the stop data.
            sheet.addCell(new Label(1, currentRow, datacount+"", arial14formatLeft));
            sheet.addCell(new Label(2, currentRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currentRow, 3, currentRow);
            sheet.addCell( new Label(4, currentRow, context.getString(R.string.logger_export_elapsed_time), arial14formatLeft));
            sheet.addCell(new Label(5, currentRow, elapsetime, arial14formatLeft));
            sheet.setRowView(currentRow, 400);

            workbook.write();

            return true;
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            // The null check sits inside the try, so an exception from close is printed rather
            // than thrown.
            try {
                if (workbook != null)
                    workbook.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes a five-column report from nfcFmshBean and its data list. It has device and
     * configuration rows, an alarm block with upper (H1) and lower (L1) rows when the upper limit
     * is below 125, a summary in rows 10 to 13, and a data table whose header sits at row 15. The
     * chart sheet always exists; the picture is optional.
     */
    public boolean createNfcFmshExcel() {
        String sn = nfcFmshBean.getSn();
        String tempProbeType = context.getString(R.string.logger_temp_prob0);
        // Interval and delay texts come from the helper utilities, fed with the bean's raw values.
        String tempInterval = ConfigIntervalUtil.getStrInterval(context, nfcFmshBean.getInterval());
        String startDelay = ConfigStartDelayUtil.getStrStartDelayNFC(context, nfcFmshBean.getDelay());
        // The unit is concatenated directly: 2.5 with "℃" gives "2.5℃".
        String lowestTemp = nfcFmshBean.getMinTemp() + nfcFmshBean.getTempUnit();
        String highestTemp = nfcFmshBean.getMaxTemp() + nfcFmshBean.getTempUnit();
        format();

        WritableWorkbook book = null;

        // result stays false unless write() completes; the single return at the end reports it.
        boolean result = false;
        try {
            book = Workbook.createWorkbook(file);
            WritableSheet sheet = book.createSheet(context.getString(R.string.chartdata), 0);
            WritableSheet sheetGraph = book.createSheet(context.getString(R.string.logger_data_graph), 1);
            if (image != null) {
                WritableImage writableImage = new WritableImage(2, 2, 10, 20, image);
                sheetGraph.addImage(writableImage);
            }
            sheet.setColumnView(0, 50);
            sheet.setColumnView(1, 50);
            sheet.setColumnView(2, 50);
            sheet.setColumnView(3, 50);
            sheet.setColumnView(4, 50);
            sheet.addCell(new Label(0, 0, context.getString(R.string.logger_export_title), arial18formatCenter));//header
            sheet.mergeCells(0, 0, 4, 0);
            sheet.setRowView(0, 500);//设置行的高度
            String exportTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            sheet.addCell(new Label(0, 1, context.getString(R.string.logger_export_time) + exportTime, arial16formatRight));//export time
            sheet.mergeCells(0, 1, 4, 1);
            sheet.setRowView(1, 450);
            sheet.addCell(new Label(0, 2, context.getString(R.string.logger_device_information), arial16formatLeft));//title
            sheet.mergeCells(0, 2, 4, 2);
            sheet.setRowView(2, 450);
            sheet.addCell(new Label(0, 3, context.getString(R.string.logger_device_type), arial14formatLeft));//device type
            // Device type comes from the bean's type code with property 0.
            sheet.addCell(new Label(1, 3, LoggerTypeUtil.getDeviceType(nfcFmshBean.getTypeCode(), 0), arial14formatLeft));
            sheet.addCell(new Label(2, 3, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 3, context.getString(R.string.logger_prob_type), arial14formatLeft));
            // Single-probe text only, whatever the device.
            sheet.addCell(new Label(4, 3, context.getString(R.string.prob_para_tem) + tempProbeType, arial14formatLeft));
            sheet.setRowView(3, 400);
            sheet.addCell(new Label(0, 4, context.getString(R.string.logger_export_serial), arial14formatLeft));//sn
            sheet.addCell(new Label(1, 4, sn, arial14formatLeft));
            sheet.addCell(new Label(2, 4, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 4, " ", arial14formatLeft));
            sheet.addCell(new Label(4, 4, " ", arial14formatLeft));
            sheet.setRowView(4, 400);
            sheet.addCell(new Label(0, 5, context.getString(R.string.logger_config_information), arial16formatLeft));//title
            sheet.mergeCells(0, 5, 4, 5);
            sheet.setRowView(5, 450);
            sheet.addCell(new Label(0, 6, context.getString(R.string.logger_export_start_delay), arial14formatLeft));//start delay
            sheet.addCell(new Label(1, 6, startDelay, arial14formatLeft));
            sheet.addCell(new Label(2, 6, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 6, context.getString(R.string.logger_export_log_interval), arial14formatLeft));
            sheet.addCell(new Label(4, 6, tempInterval, arial14formatLeft));
            sheet.setRowView(6, 400);
            // An upper limit below 125 shows the full five-column alarm heading; otherwise only
            // the zone caption appears. The same test decides whether the H1 and L1 rows below are
            // written.
            if (nfcFmshBean.getUpperLimit() < 125) {//alarm zone
                sheet.addCell(new Label(0, 7, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));//title(alarm zone)
                sheet.addCell(new Label(1, 7, context.getString(R.string.logger_export_total_time), arial14formatLeft));
                sheet.addCell(new Label(2, 7, context.getString(R.string.content_logger_started), arial14formatLeft));
                sheet.addCell(new Label(3, 7, context.getString(R.string.logger_export_violations), arial14formatLeft));
                sheet.addCell(new Label(4, 7, context.getString(R.string.logger_export_status), arial14formatLeft));
                sheet.setRowView(7, 450);
            } else {
                sheet.addCell(new Label(0, 7, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));//no alarm zone
                sheet.setRowView(7, 450);
            }

            WritableCellFormat upperFormat;
            String upperExceedNumberString;
            // Upper row format: no exceedance (count below 1) gives plain "OK"; otherwise red
            // "Alarm".
            if (nfcFmshBean.getOverUpperLimitCount() < 1) {//upper
                upperFormat = arial12formatLeft;
                upperExceedNumberString = "OK";
            } else {
                upperFormat = arial12formatLeftRed;
                upperExceedNumberString = "Alarm";
            }
            if (nfcFmshBean.getUpperLimit() < 125) {
                sheet.addCell(new Label(0, 8, "H1：" + context.getString(R.string.nfc_export_limit_up) + "  " + nfcFmshBean.getUpperLimit() + nfcFmshBean.getTempUnit(), upperFormat));
                // Total time is interval × (count - 1), formatted by getStrInterval. An interval
                // of 60 with 5 exceedances gives 60 × 4 = 240.
                sheet.addCell(new Label(1, 8, ConfigIntervalUtil.getStrInterval(context, (nfcFmshBean.getInterval() * (nfcFmshBean.getOverUpperLimitCount() - 1))), upperFormat));//total_time
                sheet.addCell(new Label(2, 8, nfcFmshBean.getOverUpperLimitStartTime(), upperFormat));//startTime
                // The violations cell of the upper row sums the upper and lower exceedance counts;
                // the lower row shows only its own count.
                sheet.addCell(new Label(3, 8, (nfcFmshBean.getOverUpperLimitCount() + nfcFmshBean.getOverLowerLimitCount()) + "", upperFormat));//violations
                sheet.addCell(new Label(4, 8, upperExceedNumberString, upperFormat));//exceedNumberString
            } else {
                // When the upper limit is 125 or more, row 8 gets a "no alarm" caption and row 9
                // stays empty.
                sheet.addCell(new Label(0, 8, context.getString(R.string.logger_no_alarm), upperFormat));//no alarm
            }
            WritableCellFormat lowerFormat;
            String lowerExceedNumberString;
            if (nfcFmshBean.getOverLowerLimitCount() < 1) {//lower
                lowerFormat = arial12formatLeft;
                lowerExceedNumberString = "OK";
            } else {
                // Lower exceedances use the red format as well.
                lowerFormat = arial12formatLeftRed;
                lowerExceedNumberString = "Alarm";
            }
            if (nfcFmshBean.getUpperLimit() < 125) {
                sheet.addCell(new Label(0, 9, "L1：" + context.getString(R.string.nfc_export_limit_low) + "  " + nfcFmshBean.getLowerLimit() + nfcFmshBean.getTempUnit(), lowerFormat));
                // Same interval × (count - 1) rule for the lower total time.
                sheet.addCell(new Label(1, 9, ConfigIntervalUtil.getStrInterval(context, (nfcFmshBean.getInterval() * (nfcFmshBean.getOverLowerLimitCount() - 1))), lowerFormat));//total_time
                sheet.addCell(new Label(2, 9, nfcFmshBean.getOverLowerLimitStartTime(), lowerFormat));//startTime
                sheet.addCell(new Label(3, 9, nfcFmshBean.getOverLowerLimitCount() + "", lowerFormat));//violations
                sheet.addCell(new Label(4, 9, lowerExceedNumberString, lowerFormat));//exceedNumberString
            }

            // Summary heading at row 10, always in the same place whether or not the alarm rows
            // were written.
            sheet.addCell(new Label(0, 10, context.getString(R.string.logger_export_summary), arial16formatLeft));//summary
            sheet.mergeCells(0, 10, 4, 10);
            sheet.setRowView(10, 450);
            sheet.addCell(new Label(0, 11, context.getString(R.string.logger_export_highest), arial14formatLeft));//highest temp
            sheet.addCell(new Label(1, 11, highestTemp, arial14formatLeft));
            sheet.addCell(new Label(2, 11, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 11, context.getString(R.string.logger_export_lowest), arial14formatLeft));
            sheet.addCell(new Label(4, 11, lowestTemp, arial14formatLeft));
            sheet.setRowView(11, 400);
            sheet.addCell(new Label(0, 12, context.getString(R.string.content_logger_started_colon), arial14formatLeft));//start_time
            sheet.addCell(new Label(1, 12, nfcFmshBean.getStartTime(), arial14formatLeft));

            sheet.addCell(new Label(2, 12, "    ", arial14formatLeft));
            // Status 1 labels the last time as the last sampling time; any other status labels it
            // as the stop time.
            if (nfcFmshBean.getStatus() == 1) {
                sheet.addCell(new Label(3, 12, context.getString(R.string.nfc_last_sampling_time), arial14formatLeft));
            } else {
                sheet.addCell(new Label(3, 12, context.getString(R.string.logger_export_stop_time), arial14formatLeft));
            }
            // The last logged entry supplies this time. An empty data list shows "--" instead.
            sheet.addCell(new Label(4, 12, nfcFmshDataList.isEmpty() ? "--" : nfcFmshDataList.get(nfcFmshDataList.size() - 1).getLogTime(), arial14formatLeft));
            sheet.setRowView(12, 400);
            sheet.addCell(new Label(0, 13, context.getString(R.string.logger_export_data_point), arial14formatLeft));//data number
            // The point count is the size of the data list, not a stored count.
            sheet.addCell(new Label(1, 13, nfcFmshDataList.size() + "", arial14formatLeft));
            sheet.addCell(new Label(2, 13, "    ", arial14formatLeft));
            sheet.addCell(new Label(3, 13, context.getString(R.string.nfc_work_status), arial14formatLeft));
            // Status 1 maps to recording, 2 to abnormal stop and 0 to start delay; any other value
            // maps to stopped.
            int deviceStatus = nfcFmshBean.getStatus();
            int stringId;
            switch (deviceStatus) {
                case 1:
                    stringId = R.string.logger_device_status_record;
                    break;
                case 2:
                    stringId = R.string.abnormal_stop;//提前终止
                    break;
                case 0:
                    stringId = R.string.logger_status_start_delay;
                    break;
                default:
                    stringId = R.string.logger_stopped;
            }
            sheet.addCell(new Label(4, 13, context.getString(stringId), arial14formatLeft));
            sheet.setRowView(13, 400);


            // Row 14 stays empty; the header is at 15 and data starts at 16.
            int rowIndex = 15;
            sheet.addCell(new Label(0, rowIndex, context.getString(R.string.push_index), arial12formatCenterBlod));//Index
            sheet.addCell(new Label(1, rowIndex, context.getString(R.string.logger_export_logging_time), arial12formatCenterBlod));//Logging Time
            // The temperature heading has the unit appended with no space.
            sheet.addCell(new Label(2, rowIndex, context.getString(R.string.logger_graph_temperature) + nfcFmshBean.getTempUnit(), arial12formatCenterBlod));//Temperature

            sheet.setRowView(rowIndex, 400);//设置行高
            rowIndex++;

            WritableCellFormat dataFormat;
            // One row per data entry; a is 0-based and the shown index is a + 1.
            for (int a = 0; a < nfcFmshDataList.size(); a++) {
                dataFormat = arial12formatCenter;
                NfcFmshBean.NfcFmshData data = nfcFmshDataList.get(a);
                String logTime = data.getLogTime();
                sheet.addCell(new Label(0, rowIndex, (a + 1) + "", dataFormat));
                sheet.addCell(new Label(1, rowIndex, logTime, dataFormat));
                float temp = data.getTemp();
                // A value of -100 or below shows grey "NC". Otherwise it is red above the bean's
                // upper limit, blue below its lower limit, and plain in between.
                if (temp <= -100f) {
                    dataFormat = arial12formatCenterGray;
                    sheet.addCell(new Label(2, rowIndex, "NC", dataFormat));
                } else {
                    if (temp > nfcFmshBean.getUpperLimit()) {//above upper limit
                        dataFormat = arial12formatCenterRed;
                    } else if (temp < nfcFmshBean.getLowerLimit()) {//below lower limit
                        dataFormat = arial12formatCenterBlue;
                    }
                    sheet.addCell(new Label(2, rowIndex, temp + "", dataFormat));
                }
                sheet.setRowView(rowIndex, 350);//设置行高
                rowIndex++;
            }
            // result becomes true only after write() returns.
            book.write();
            result = true;
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        } finally {
            if (book != null) {
                try {
                    book.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }



    /**
     * Inputs for createExcel and createExcelGSP6Pro, which also read logDataList. It suits the
     * loggerStopData-only layouts as well. nfcAlarmLimit stays null.
     */
    public ExportExcelUtil(Context context, File file, LoggerStopData loggerStopData, List<DataDetail> logDataList, File image) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.logDataList = logDataList;
        this.image = image;
    }


    /**
     * Inputs for createNfcFmshExcel. loggerStopData stays null, so the logger layouts throw before
     * their try blocks on this instance.
     */
    public ExportExcelUtil(Context context, File file, NfcFmshBean nfcFmshBean, List<NfcFmshBean.NfcFmshData> nfcFmshDataList, File image) {
        this.context = context;
        this.file = file;
        this.nfcFmshBean = nfcFmshBean;
        this.nfcFmshDataList = nfcFmshDataList;
        this.image = image;
    }


    /**
     * Sets only dataList; the device header fields stay null.
     */
    public ExportExcelUtil(Context context, File file, List<TempData> dataList) {
        this.context = context;
        this.file = file;
        this.dataList = dataList;
    }


    /**
     * Inputs for createExcelAccumulate and createExcelNeedCool, the two methods that read the
     * header fields and dataList.
     */
    public ExportExcelUtil(Context context, File file, String deviceName, String deviceType, String deviceGuid, String limit, String value, List<TempData> dataList) {
        this.context = context;
        this.file = file;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceGuid = deviceGuid;
        this.limit = limit;
        this.value = value;
        this.dataList = dataList;
    }

    /**
     * Inputs for createNfcExcel, createNfcExcelRC17N and createNfcExcelRC19N, which read only
     * context, file and loggerStopData.
     */
    public ExportExcelUtil(Context context, File file, LoggerStopData loggerStopData) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
    }

    /**
     * Adds nfcAlarmLimit, which createNfcExcel2 needs for its alarm tables.
     */
    public ExportExcelUtil(Context context, File file, LoggerStopData loggerStopData, NFCAlarmLimit nfcAlarmLimit) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.nfcAlarmLimit = nfcAlarmLimit;
    }

    /**
     * Inputs for createNfcExcel3, the only method that reads nfcDataList; image adds the chart
     * sheet unless the storage type is 2.
     */
    public ExportExcelUtil(Context context, File file, LoggerStopData loggerStopData, NFCAlarmLimit nfcAlarmLimit, List<NfcDataDetail> nfcDataList, File image) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.nfcAlarmLimit = nfcAlarmLimit;
        this.nfcDataList = nfcDataList;
        this.image = image;
    }

    // Throws any throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased at runtime, so thrown is thrown
        // unchanged. The RuntimeException return type lets a caller write "throw rethrow$(e)"
        // where the compiler expects a statement that ends the method.
        throw (T) thrown;
    }

}
