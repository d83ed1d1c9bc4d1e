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

/**
 * Builds bordered jxl cell formats and report values for exporting logger data to an .xls file.
 * The static readExcel merges a list of keys with a key/value sheet into a new workbook.
 */
public class ExportExcelUtil {
    private List<TempData> dataList = new ArrayList<TempData>();
    private Context context;
    private File file;
    private LoggerStopData loggerStopData;
    private List<DataDetail> logDataList;
    private File temImage;
    private File humImage;
    private File image;
    private List<NfcDataDetail> nfcDataList;
    private List<NfcFmshBean.NfcFmshData> nfcFmshDataList = new ArrayList<>();
    private NfcFmshBean nfcFmshBean;
    private NFCAlarmLimit nfcAlarmLimit;
    private String deviceName;
    private String deviceType;

    private String deviceGuid;
    private String limit;
    private String value;

    /**
     * These stay null until format() has completed for this instance.
     */
    public WritableFont arial18fontCenter = null;
    public WritableCellFormat arial18formatCenter = null;
    public WritableFont arial16fontRight = null;
    public WritableCellFormat arial16formatRight = null;
    public WritableFont arial16fontLeft = null;
    public WritableCellFormat arial16formatLeft = null;
    public WritableFont arial14fontLeft = null;
    public WritableCellFormat arial14formatLeft = null;
    public WritableFont arial14fontLeftMark = null;
    public WritableCellFormat arial14formatLeftMark = null;
    public WritableFont arial12fontCenterBlod = null;
    public WritableCellFormat arial12formatCenterBlod = null;
    public WritableFont arial12fontCenter = null;
    public WritableCellFormat arial12formatCenter = null;
    public WritableFont arial12fontCenterRed = null;
    public WritableCellFormat arial12formatCenterRed = null;
    public WritableFont arial12fontCenterBlue = null;
    public WritableCellFormat arial12formatCenterBlue = null;
    public WritableFont arial12fontCenterMark = null;
    public WritableCellFormat arial12formatCenterMark = null;
    public WritableFont arial12fontCenterGray = null;
    public WritableCellFormat arial12formatCenterGray = null;
    public WritableFont arial12fontLeft = null;
    public WritableCellFormat arial12formatLeft = null;
    public WritableFont arial12fontLeftRed = null;
    public WritableCellFormat arial12formatLeftRed = null;
    public WritableFont arial12fontLeftBlue = null;
    public WritableCellFormat arial12formatLeftBlue = null;

    private boolean isFormatted = false;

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
     * Every format pairs the given font and alignment with the given border style on the given
     * sides.
     */
    private WritableCellFormat createCellFormat(WritableFont cellFont, Alignment alignment, Border border, BorderLineStyle borderLineStyle) throws WriteException {
        WritableCellFormat format = new WritableCellFormat(cellFont);
        format.setAlignment(alignment);
        format.setBorder(border, borderLineStyle);
        return format;
    }

    private void format() {
        // Formats are built at most once per instance, and later calls return at once.
        if (isFormatted) return;
        try {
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

            // Set only after every format is built. If any step throws, the flag stays false and
            // the next call rebuilds all formats from scratch.
            isFormatted = true;
        } catch (WriteException e) {
            // The failure is only logged and the caller gets no exception. Formats built before
            // the throw keep their values and the rest stay null.
            System.err.println("Failed to initialize cell formats: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private String getMktTempForExport() {
        String mktTemp1 = loggerStopData.getMktTemp();
        String mktTemp2 = loggerStopData.getMktTemp2();

        int deviceProbeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
        // Both values are shown only for a multi-probe logger whose probe type is not humidity and
        // whose second value is non-empty. Otherwise only the first value is returned.
        if (deviceProbeNum > 1 && !LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) && !TextUtils.isEmpty(mktTemp2)) {
            // The left operand is a String, so the char is appended as text. For example, "25.3"
            // and "24.8" give "25.3/24.8".
            return mktTemp1 + '/' + mktTemp2;
        } else {
            return mktTemp1;
        }
    }

    public static void readExcel(Context context) {
        WritableWorkbook wwb = null;
        try {
            List<String> listEn = new ArrayList<String>();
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

            // Every row from 0 is read, so a header row in the source sheet is copied as an
            // ordinary item.
            for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
                // 获取第一列内容
                Cell cellTarget = sheet.getCell(0, rowIndex);
                listEn.add(cellTarget.getContents());
            }

            String value1 = sheet.getCell(0, 0).getContents();
            System.out.println(value1);

            // The first workbook is closed before the same variable is reused for the second input
            // file.
            rwb.close();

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
                // Column 0 is the key and column 1 the value. A key that appears twice keeps the
                // value from its last row.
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

            // Output rows follow the order of the first sheet, duplicates included. An item with
            // no match in the map gets a null lookup result in column 1.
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
            // Any failure, including a missing input file, is printed and swallowed, and the
            // method returns normally.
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

}
