package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.main.model.NFCAlarmLimit;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertConfigBean;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertStatisticsBean;
import com.torritro.f.ch.nfc.alert.recyclerView.ConfigItem;
import com.torritro.f.ch.nfc.model.NfcDataDetail;
import com.torritro.f.ch.nfc.model.NfcFmshBean;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.itextpdf.text.DocWriter;
import com.itextpdf.text.BaseColor;
import unnamed.ByteUtils;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.PageSize;
import java.util.Collections;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.Element;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import android.text.TextUtils;
import java.text.ParseException;

/**
 * Builds the NFC logger report PDF from the fields set on this instance: the context for resources
 * and strings, the target file, the stop data, the alarm limits, the record list and an optional
 * chart image file.
 * <p>
 * Builds the RC17N export PDF from the four fields. The method uses context, file and
 * loggerStopData directly, so all three must be set before calling it. logDataList is only passed
 * on to HeaderEvent.
 * <p>
 * 保存到PDF
 * <p>
 * 1、大Title：2种类型，正常、异常
 * 2、Device：设备信息
 * 3、Configuration：配置信息
 * 4、Alramed：3种情况，无报警、单次报警、多次报警
 * 5、Summary：汇总信息
 * <p>
 * Builds a PDF report for one logger stop: header, device/trip/config/mark/alarm/summary table,
 * optional chart image, then the reading table. createPDF reads all five fields.
 * <p>
 * Builds the exported logger PDF. createPDFDR230 reads every field here, so context,
 * loggerStopData and file must be set before it is called. The image fields may be null, and then
 * no chart is drawn.
 * <p>
 * Writes one PDF report for a stopped logger into `file`, built from `loggerStopData`, the records
 * in `logDataList` and the optional chart bitmap in `image`. All of these fields and `context` are
 * read directly, so they must be set before a create method is called.
 * <p>
 * Holds the inputs for one PDF export. Each constructor fills only the fields for its kind of
 * report; the rest stay null, or false for haveAlarm.
 */
public class ExportPDFUtil {
    //是否存在超出报警点
    private boolean haveAlarm;
    /**
     * Starts empty, so every constructor but the NfcFmshBean one leaves a non-null list. That
     * constructor replaces it with the list it is given, even null.
     */
    private List<NfcFmshBean.NfcFmshData> nfcFmshDataList = new ArrayList<>();
    //Context
    private Context context;
    //PDF本地存储目录
    //this file
    private File file;
    //加载的List数据
    private List<NfcDataDetail> dataList;

    private NFCAlarmLimit nfcAlarmLimit;
    //LoggerStopData
    private LoggerStopData loggerStopData;
    private List<DataDetail> logDataList;
    private File image;
    //统计图
    private File temImage;
    private File humImage;
    private NfcFmshBean nfcFmshBean;
    //NFC
    private NFCAlertConfigBean nfcAlertConfigBean;
    private NFCAlertStatisticsBean nfcAlertStatisticsBean;
    private List<NFCAlertDataBean> nfcAlertDataList;
    private List<ConfigItem.AlarmStatus> alertAlarmStatusList;

    public ExportPDFUtil(Context c, File f, LoggerStopData loggerStopData, List<DataDetail> logDataList, File temImage, File humImage) {
        context = c;
        file = f;
        this.loggerStopData = loggerStopData;
        this.logDataList = logDataList;
        this.temImage = temImage;
        this.humImage = humImage;
    }

    /**
     * Codes 0, 2 and anything outside 1 and 3 to 9 map to the work-status error string.
     */
    public static String getWorkStatusStr(Context context, int status) {
        String statusStr;
        switch (status) {
            case 1:
                statusStr = context.getString(R.string.logger_device_status_inactive);
                break;
            case 3:
                statusStr = context.getString(R.string.logger_status_config_complete);
                break;
            case 4:
                statusStr = context.getString(R.string.logger_status_wait_start);
                break;
            case 5:
                statusStr = context.getString(R.string.logger_status_start_delay);
                break;
            case 6:
                statusStr = context.getString(R.string.logger_status_start_timing);
                break;
            case 7:
                statusStr = context.getString(R.string.logger_device_status_record);
                break;
            case 8:
                statusStr = context.getString(R.string.logger_status_pause);
                break;
            case 9:
                statusStr = context.getString(R.string.logger_stopped);
                break;
            default:
                statusStr = context.getString(R.string.logger_work_status_error);
                break;
        }
        return statusStr;
    }

    /**
     * The arguments are compared in reverse, so sorting with this orders by temperature threshold
     * from highest to lowest.
     */
    private static int compareTempThreshold(ConfigItem.AlarmStatus ts1, ConfigItem.AlarmStatus ts2) {

        return Double.compare(ts2.getTempThreshold(), ts1.getTempThreshold());


    }

    /**
     * Writes the NFC report to file: header, device and config info, alarm summary, optional
     * chart, then the log table. It returns true only if every step finished. Any exception is
     * logged and gives false.
     */
    public boolean createNfcFmsh() {
        boolean result = false;
        try {
            Document document = new Document(PageSize.A4, 5, 5, 30, 30);
            // "Identity-H" is the PDF identity horizontal encoding, which lets the embedded font
            // cover Chinese text.
            Font bfChinese = FontFactory.getFont(context.getResources().getString(R.raw.yahei), "Identity-H", true);

            Font FontRed = new Font(bfChinese.getBaseFont(), 6, 0, new BaseColor(255, 0, 0));
            Font FontBlue = new Font(bfChinese.getBaseFont(), 6, 0, new BaseColor(0, 0, 255));
            Font smallFont = new Font(bfChinese.getBaseFont(), 6);

            Font normalFont = new Font(bfChinese.getBaseFont(), 7);
            Font titleFont = new Font(bfChinese.getBaseFont(), 10);
            Font titleFontSpacer = new Font(bfChinese.getBaseFont(), 1);
            Font blackFont = new Font(bfChinese.getBaseFont(), 10);
            Font lowNormalFont = new Font(bfChinese.getBaseFont(), 8);
            Font tempFont = new Font(bfChinese.getBaseFont(), 26, 0, new BaseColor(0, 0, 255));
            Font cellValueFont = new Font(bfChinese.getBaseFont(), 10, 0, new BaseColor(0, 0, 255));


            // The same timestamp goes to the header event and to the title line at 247, so both
            // show the same time.
            String dateStr = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            // The header event is registered on the writer before document.open().
            HeaderEvent headerEvent = new HeaderEvent(context, bfChinese.getBaseFont(), file.getName(), nfcFmshDataList, nfcFmshBean, dateStr, "nfc_fmsh");
            writer.setPageEvent(headerEvent);
            document.open();

            // tpl is static, so every HeaderEvent instance shares it, and each export overwrites
            // it.
            HeaderEvent.tpl = writer.getDirectContent().createTemplate(100, 100);


            //table
            PdfPTable mainTable = new PdfPTable(12);
            mainTable.getDefaultCell().setBorder(0);
            // 设置cell的边框宽度
            mainTable.getDefaultCell().setBorderWidth(0.8f);
            mainTable.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            // logo header
            PdfPTable headerTable = new PdfPTable(12);
            headerTable.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            headerTable.getDefaultCell().setBorder(0);


            Phrase phrase;//table的单元格内容
            PdfPCell cell;//table单元
            Image image;//图片

            phrase = new Phrase("", new Font(bfChinese.getBaseFont(), 16));//字体

            cell = new PdfPCell(phrase);

            cell.setBorder(0);//cell的边框

            cell.setBorderWidth(1);//cell的边框宽度
            //设置当前cell中内容的水平对齐
            cell.setHorizontalAlignment(0);
            cell.setColspan(10);
            cell.setRowspan(1);
            headerTable.addCell(cell);

            //设置相应的属性值
            String sn = nfcFmshBean.getSn();
            String probType = context.getString(R.string.logger_temp_prob0);
            String interval = ConfigIntervalUtil.getStrInterval(context, nfcFmshBean.getInterval());
            String delay;

            delay = ConfigStartDelayUtil.getStrStartDelayNFC(context, nfcFmshBean.getDelay());

            String tempUnit = nfcFmshBean.getTempUnit();

            // Max and min come from the bean, not from the data list. A value at or below -100
            // prints as "--" followed by the unit.
            String maxTemp = nfcFmshBean.getMaxTemp() <= -100.0f ? "--" + tempUnit : nfcFmshBean.getMaxTemp() + tempUnit;
            String minTemp = nfcFmshBean.getMinTemp() <= -100.0f ? "--" + tempUnit : nfcFmshBean.getMinTemp() + tempUnit;

            // An upper limit below 125 counts as alarm enabled, and 125 or more as no alarm.
            // isAlarm always holds one of these two strings, and the checks at 185 and 359 rely on
            // that.
            String isAlarm = nfcFmshBean.getUpperLimit() < 125.0f ? context.getString(R.string.logger_single_alarm) : context.getString(R.string.logger_no_alarm);

            String highWarn = "OK";
            String lowWarn = "OK";

            //根据当前设备的报警就设置图片

            if (!isAlarm.equals(context.getString(R.string.logger_no_alarm))) {//有个开启过报警

                // The whole list is scanned, and once a flag is "Alarm" it stays so. The
                // comparisons are strict: with an upper limit of 8.0, a reading of 8.0 stays "OK".
                for (int i = 0; i < nfcFmshDataList.size(); i++) {
                    float temp = nfcFmshDataList.get(i).getTemp();
                    // Readings at or below -100 never raise either flag.
                    if (temp > -100.0f && temp > nfcFmshBean.getUpperLimit()) {
                        highWarn = "Alarm";
                    }
                    if (temp > -100.0f && temp < nfcFmshBean.getLowerLimit()) {
                        lowWarn = "Alarm";
                    }
                }

                // The alarm icon is used if either limit was crossed, and the OK icon only when
                // both stayed "OK".
                if (highWarn.equals("OK") && lowWarn.equals("OK")) {
                    Bitmap header_image = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    header_image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    image = Image.getInstance(stream.toByteArray());
                } else {
                    Bitmap header_image = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    header_image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    image = Image.getInstance(stream.toByteArray());
                }
                image.scaleAbsolute(40, 40);//图片的长宽
                cell = new PdfPCell(image);
                cell.setBorder(0);//cell的边框
                //设置当前cell中内容的水平对齐
                cell.setHorizontalAlignment(2);
                cell.setVerticalAlignment(6);
                cell.setColspan(2);
                cell.setRowspan(4);
                cell.setPaddingBottom(13);
                headerTable.addCell(cell);
            } else {
                // With alarms off, the OK icon is always used, whatever the readings.
                Bitmap header_image = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                header_image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                image = Image.getInstance(stream.toByteArray());
            }

            image.scaleAbsolute(40, 40);//图片的长宽
            cell = new PdfPCell(image);
            cell.setBorder(0);//cell的边框
            cell.setBorderWidth(1);//cell的边框宽度
            //设置当前cell中内容的水平对齐
            cell.setHorizontalAlignment(2);
            cell.setColspan(2);
            cell.setRowspan(3);
            headerTable.addCell(cell);

            //空格
            phrase = new Phrase("", new Font(bfChinese.getBaseFont(), 16));//字体
            cell = new PdfPCell(phrase);
            cell.setBorder(0);//cell的边框
            cell.setBorderWidth(1);//cell的边框宽度
            //设置当前cell中内容的水平对齐
            cell.setHorizontalAlignment(0);
            cell.setColspan(10);
            cell.setRowspan(1);
            headerTable.addCell(cell);

            String outTitle = context.getString(R.string.logger_export_title) + "  ";
            String timeTitle = context.getString(R.string.logger_export_time) + dateStr;
            Phrase phrase2 = new Phrase("");
            phrase2.add(new Chunk(outTitle, tempFont));
            phrase2.add(new Chunk(timeTitle, cellValueFont));


            cell = new PdfPCell(phrase2);
            cell.setBorder(2);//cell的边框
            cell.setPaddingBottom(5);
            cell.setBorderWidth(1);//cell的边框宽度
            //设置当前cell中内容的水平对齐
            cell.setHorizontalAlignment(0);
            cell.setColspan(10);
            cell.setRowspan(1);
            headerTable.addCell(cell);
             /*
            ------------------------------------------------------ 表格头部结束
             */
            headerTable.getDefaultCell().setColspan(12);
            headerTable.addCell(new Phrase("", blackFont));

            /*
            ------------------------------------------------------ 表格主体部分开始
             */

            //空格
            mainTable.getDefaultCell().setColspan(12);

            mainTable.addCell(new Phrase(" ", titleFontSpacer));
            mainTable.getDefaultCell().setBorder(0);
            //表头
            mainTable.getDefaultCell().setHorizontalAlignment(0);
            mainTable.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            mainTable.addCell(new Phrase(context.getString(R.string.logger_device_information), titleFont));
            mainTable.getDefaultCell().setBorder(0);
            mainTable.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));


            //表格第一行
            //设备类型
            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(context.getString(R.string.logger_device_type), normalFont));
            mainTable.getDefaultCell().setColspan(4);
            mainTable.addCell(new Phrase(LoggerTypeUtil.getDeviceType(nfcFmshBean.getTypeCode(), 0), normalFont));
            //探头类型
            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(context.getString(R.string.logger_prob_type), normalFont));
            mainTable.getDefaultCell().setColspan(4);
            mainTable.addCell(new Phrase(context.getString(R.string.prob_para_tem) + probType, normalFont));

            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(context.getString(R.string.logger_export_serial), normalFont));
            mainTable.getDefaultCell().setColspan(4);
            mainTable.addCell(new Phrase(sn, normalFont));

            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(" ", normalFont));
            mainTable.getDefaultCell().setColspan(4);
            mainTable.addCell(new Phrase(" ", normalFont));
            //换行
            mainTable.getDefaultCell().setColspan(12);
            mainTable.addCell(new Phrase(" ", titleFontSpacer));

            //表头
            mainTable.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            mainTable.addCell(new Phrase(context.getString(R.string.logger_config_information), titleFont));
            mainTable.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            //第 i 行
            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(context.getString(R.string.logger_export_start_delay), normalFont));
            mainTable.getDefaultCell().setColspan(4);
            mainTable.addCell(new Phrase(delay, normalFont));

            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(context.getString(R.string.logger_export_log_interval), normalFont));
            mainTable.getDefaultCell().setColspan(4);
            mainTable.addCell(new Phrase(interval, normalFont));

            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(context.getString(R.string.logger_export_time_base), normalFont));
            mainTable.getDefaultCell().setColspan(4);
            String timeZone = nfcFmshBean.getTimeZone();
            // A blank or null time zone falls back to loggerStopData's when that is present. If
            // both are null, null is passed on to the cell.
            if (timeZone == null || timeZone.trim().isEmpty()) {
                if (loggerStopData != null) {
                    timeZone = loggerStopData.getTimeZone();
                }
            }
            // GMT is relabelled as UTC, so "GMT+08:00" prints as "UTC+08:00".
            if (timeZone != null) {
                timeZone = timeZone.replace("GMT", "UTC");
            }

            mainTable.addCell(new Phrase(timeZone, normalFont));
            //空一列
            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(" ", normalFont));
            mainTable.getDefaultCell().setColspan(4);
            mainTable.addCell(new Phrase(" ", normalFont));
            //换行
            mainTable.getDefaultCell().setColspan(12);
            mainTable.addCell(new Phrase(" ", titleFontSpacer));


            //表头
            mainTable.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(context.getString(R.string.logger_export_alarm_zone), lowNormalFont));
            mainTable.getDefaultCell().setColspan(10);
            mainTable.addCell(new Phrase(context.getString(R.string.logger_export_status), lowNormalFont));

            //根据是否开启报警
            mainTable.getDefaultCell().setBorder(0);
            mainTable.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            if (isAlarm.equals(context.getString(R.string.logger_single_alarm))) {
                String limitHH;
                String limitLL;
                Font font;
                // The upper-limit row is drawn in FontRed only when some reading went above the
                // limit.
                if (highWarn.equals("OK")) {
                    font = smallFont;
                } else {
                    font = FontRed;
                }

                mainTable.getDefaultCell().setColspan(2);
                // The limit is printed from the float, so 8 appears as "8.0" followed by the unit.
                limitHH = "H1：" + context.getString(R.string.nfc_export_limit_up) + "  " + nfcFmshBean.getUpperLimit() + nfcFmshBean.getTempUnit();
                mainTable.addCell(new Phrase(limitHH, font));
                mainTable.getDefaultCell().setColspan(10);
                mainTable.addCell(new Phrase(highWarn, font));
                mainTable.getDefaultCell().setHorizontalAlignment(0);

                mainTable.getDefaultCell().setColspan(2);
                mainTable.addCell(new Phrase(context.getString(R.string.logger_export_normal), smallFont));
                mainTable.getDefaultCell().setColspan(10);
                mainTable.addCell(new Phrase(context.getString(R.string.logger_export_normal_delay), smallFont));

                // The lower-limit row is drawn in FontBlue only when some reading went below the
                // limit.
                if (lowWarn.equals("OK")) {
                    font = smallFont;
                } else {
                    font = FontBlue;
                }

                mainTable.getDefaultCell().setColspan(2);
                limitLL = "L1：" + context.getString(R.string.nfc_export_limit_low) + "  " + nfcFmshBean.getLowerLimit() + nfcFmshBean.getTempUnit();
                mainTable.addCell(new Phrase(limitLL, font));
                mainTable.getDefaultCell().setColspan(10);
                mainTable.addCell(new Phrase(lowWarn, font));
            } else {
                mainTable.getDefaultCell().setHorizontalAlignment(0);
                mainTable.getDefaultCell().setColspan(2);
                mainTable.addCell(new Phrase(context.getString(R.string.logger_export_no_alarm), blackFont));
                mainTable.getDefaultCell().setColspan(10);
                mainTable.addCell(new Phrase("", smallFont));

                mainTable.getDefaultCell().setColspan(12);
                mainTable.addCell(new Phrase("", smallFont));
            }

            mainTable.getDefaultCell().setColspan(12);
            mainTable.addCell(new Phrase(" ", titleFontSpacer));
            //统计信息标头
            mainTable.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            mainTable.addCell(new Phrase(context.getString(R.string.logger_export_summary), titleFont));
            mainTable.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            //一行重要信息
            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(context.getString(R.string.logger_export_highest), normalFont));
            mainTable.getDefaultCell().setColspan(4);
            mainTable.addCell(new Phrase(maxTemp, normalFont));

            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(context.getString(R.string.logger_export_lowest), normalFont));
            mainTable.getDefaultCell().setColspan(4);
            mainTable.addCell(new Phrase(minTemp, normalFont));

            //一行重要信息
            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(context.getString(R.string.content_logger_started_colon), normalFont));
            mainTable.getDefaultCell().setColspan(4);
            mainTable.addCell(new Phrase(nfcFmshBean.getStartTime(), normalFont));
            mainTable.getDefaultCell().setColspan(2);

            // Status 1 means recording, so the label reads last sampling time. Every other status
            // labels the same value as the stop time.
            if (nfcFmshBean.getStatus() == 1) {//记录中则显示最后采集点的时间
                mainTable.addCell(new Phrase(context.getString(R.string.nfc_last_sampling_time), normalFont));
            } else {               //否则显示停止时间
                mainTable.addCell(new Phrase(context.getString(R.string.logger_export_stop_time), normalFont));
            }

            mainTable.getDefaultCell().setColspan(4);

            // The stop or last-sampling time is taken from the last list entry. An empty list
            // shows "--" instead.
            mainTable.addCell(new Phrase(nfcFmshDataList.isEmpty() ? "--" : nfcFmshDataList.get(nfcFmshDataList.size() - 1).getLogTime(), normalFont));


            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(context.getString(R.string.logger_export_data_point), normalFont));
            mainTable.getDefaultCell().setColspan(4);
            // The count is the raw list size, so "NC" entries are included.
            mainTable.addCell(new Phrase(nfcFmshDataList.size() + "", normalFont));

            mainTable.getDefaultCell().setColspan(2);
            mainTable.addCell(new Phrase(context.getString(R.string.nfc_work_status), normalFont));

            String status = "";
            // These codes differ from getWorkStatusStr: here 0 is start delay, 1 recording, 2
            // abnormal stop, and anything else stopped.
            switch (nfcFmshBean.getStatus()) {
                case 0:
                    status = context.getString(R.string.logger_status_start_delay);
                    break;
                case 1:
                    status = context.getString(R.string.logger_device_status_record);
                    break;
                case 2:
                    status = context.getString(R.string.abnormal_stop);
                    break;
                default:
                    status = context.getString(R.string.logger_stopped);
                    break;
            }
            mainTable.getDefaultCell().setColspan(4);
            mainTable.addCell(new Phrase(status, normalFont));

            document.add(headerTable);
            document.add(mainTable);

            //图标
            if (temImage != null) {
                // The chart file is decoded and re-encoded as JPEG at quality 100 before being
                // placed.
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(temImage));
                ByteArrayOutputStream temImageBitmap = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, temImageBitmap);
                Image imgS = Image.getInstance(temImageBitmap.toByteArray());
                imgS.scaleAbsolute(500, 350);//图片的长宽
                imgS.setAbsolutePosition(50, 30);
                document.add(imgS);
            }

            document.newPage();
            Font resultFont = new Font(bfChinese.getBaseFont(), 4.5f, 0, new BaseColor(255, 0, 0));
            Font resultFontBlue = new Font(bfChinese.getBaseFont(), 4.5f, 0, new BaseColor(0, 0, 255));
            new Font(bfChinese.getBaseFont(), 4.5f, 0, new BaseColor(34, 139, 34));
            Font resultFontSmallGreen = new Font(bfChinese.getBaseFont(), 4.5f);
            Font resultFontBlackSmall = new Font(bfChinese.getBaseFont(), 4.5f, 0, new BaseColor(155, 155, 155));

            PdfPTable logTable = new PdfPTable(10);
            logTable.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            logTable.getDefaultCell().setFixedHeight(7.8f);
            logTable.getDefaultCell().setPadding(0f);

            PdfPCell cellCommon;
            // The header row alternates a time heading (odd i) with a temperature-plus-unit
            // heading (even i), giving 5 pairs for the 10 columns.
            for (int i = 1; i <= 10; i++) {
                if (i % 2 == 1) {
                    cellCommon = new PdfPCell(new Phrase(context.getString(R.string.logger_export_logging_time), resultFontSmallGreen));
                    cellCommon.setPadding(0.5f);
                    cellCommon.setHorizontalAlignment(1);
                    cellCommon.setFixedHeight(7.7f);
                    cellCommon.setBorder(7);
                } else {
                    cellCommon = new PdfPCell(new Phrase(context.getString(R.string.logger_graph_temperature) + nfcFmshBean.getTempUnit(), resultFontSmallGreen));
                    cellCommon.setPadding(0.5f);
                    cellCommon.setHorizontalAlignment(1);
                    cellCommon.setFixedHeight(7.7f);
                    cellCommon.setBorder(11);
                }
                logTable.addCell(cellCommon);
            }

            logTable.setHeaderRows(1);

            int blockSize = 500;
            int columnSize = 5;
            int rowSize = 100;

            //每块500条数据，分5列，每列100行，每列由时间和温度两个单元格组成
            PdfPCell cellT;
            // Each pass emits a full block of 100 rows, each with 5 time/temperature pairs,
            // filling the 10-column logTable. With 620 entries there are two passes, and in the
            // second only columns 1 and 2 have data (500-599 and 600-619).
            for (int b = 0; b < nfcFmshDataList.size(); b = b + blockSize) {

                int listSize = nfcFmshDataList.size();

                for (int i = 0; i <= (rowSize - 1); i++) {
                    for (int j = 1; j <= columnSize; j++) {
                        // Entries are laid out column by column inside each 500-entry block, with
                        // 100 rows and 5 columns. For example, b=500, i=3, j=2 gives
                        // 500+3+100=603, so the second column of the second block holds entries
                        // 600 to 699.
                        int dataPosition = b + i + (j - 1) * rowSize;

                        if (dataPosition < nfcFmshDataList.size()) {
                            NfcFmshBean.NfcFmshData dataDetail1 = nfcFmshDataList.get(dataPosition);
                            // The last three characters of the log time are dropped before
                            // printing. A log time shorter than three characters throws, and the
                            // whole export returns false.
                            String timeStamp1 = dataDetail1.getLogTime().substring(0, dataDetail1.getLogTime().length() - 3);

                            cellT = new PdfPCell(new Phrase(timeStamp1 + "", resultFontSmallGreen));
                            cellT.setPadding(0.5f);
                            cellT.setHorizontalAlignment(1);
                            cellT.setFixedHeight(7.7f);

                            // Row 0 and row 99 of every block get their own P values, which differ
                            // from the middle rows. The blank filler cells below follow the same
                            // three-way split, so their values must change together with these.
                            if (i == 0) {
                                cellT.setBorder(5);
                            } else if (i == (rowSize - 1)) {
                                cellT.setBorder(6);
                            } else {
                                cellT.setBorder(4);
                            }
                            logTable.addCell(cellT);

                            float tempLog1 = dataDetail1.getTemp();
                            PdfPCell cellC1;
                            // Readings at or below -100 are shown as "NC" and take no alarm
                            // colour. This matches the -100 cut-off used for the summary and the
                            // alarm scan.
                            if (tempLog1 <= -100.0f) {
                                cellC1 = new PdfPCell(new Phrase("NC", resultFontBlackSmall));
                            } else {
                                Font font = resultFontSmallGreen;
                                // Above the upper limit uses resultFont, built with (255,0,0).
                                // Below the lower limit uses resultFontBlue. A reading equal to
                                // either limit keeps the default font.
                                if (tempLog1 > nfcFmshBean.getUpperLimit()) {
                                    font = resultFont;
                                } else if (tempLog1 < nfcFmshBean.getLowerLimit()) {
                                    font = resultFontBlue;
                                }
                                cellC1 = new PdfPCell(new Phrase("   " + tempLog1, font));
                            }
                            cellC1.setPadding(0.5f);
                            if (i == 0) {
                                cellC1.setBorder(9);
                            } else if (i == (rowSize - 1)) {
                                cellC1.setBorder(10);
                            } else {
                                cellC1.setBorder(8);
                            }
                            cellC1.setHorizontalAlignment(1);
                            logTable.addCell(cellC1);
                        } else {
                            // Positions past the end of the list get two blank cells, a time and a
                            // temperature, so every row still has 10 cells and the columns stay
                            // aligned.
                            for (int a = 0; a < 2 ; a++) {
                                PdfPCell cellD = new PdfPCell(new Phrase("", resultFontSmallGreen));
                                cellD.setFixedHeight(7.7f);
                                cellD.setPadding(0.5f);
                                if (i == 0) {
                                    if (a == 0) {
                                        cellD.setBorder(5);
                                    } else {
                                        cellD.setBorder(9);
                                    }
                                } else if (i == (rowSize - 1)) {
                                    if (a == 0) {
                                        cellD.setBorder(6);
                                    } else {
                                        cellD.setBorder(10);
                                    }
                                } else {
                                    if (a == 0) {
                                        cellD.setBorder(4);
                                    } else {
                                        cellD.setBorder(8);
                                    }
                                }
                                logTable.addCell(cellD);
                            }
                        }
                    }
                }
            }
            document.add(logTable);
            document.close();
            return true;
        } catch (Exception e) {
            AppLogger.e("ExportPDFUtil", e.toString());
            return result;
        }
    }

    /**
     * Needs context, file, logDataList and loggerStopData set first. Any exception, including a
     * null field, a null decoded bitmap or an I/O failure, is logged and gives false; true means
     * close() was reached.
     */
    public boolean createNfcPDF() {
        try {
            Document document = new Document(PageSize.A4, 5, 5, 30, 30);
            // "Identity-H" is the PDF horizontal identity encoding for multi-byte glyph ids, so
            // the Chinese text from the string resources can be written with this base.
            Font bfChinese = FontFactory.getFont(context.getResources().getString(R.raw.yahei), "Identity-H", true);
            Font fontRedSmall = new Font(bfChinese.getBaseFont(), 6.0f, 0, new BaseColor(255, 0, 0));
            Font fontBlueSmall = new Font(bfChinese.getBaseFont(), 6.0f, 0, new BaseColor(0, 0, 255));
            Font fontBlackSmall = new Font(bfChinese.getBaseFont(), 6.0f);
            Font fontBlackSmallBold = new Font(bfChinese.getBaseFont(), 7.0f);
            Font fontBlackMiddleBold = new Font(bfChinese.getBaseFont(), 10.0f);
            Font fontLine = new Font(bfChinese.getBaseFont(), 1.0f);
            Font fontTable = new Font(bfChinese.getBaseFont(), 10.0f);
            Font fontTitle = new Font(bfChinese.getBaseFont(), 26.0f, 0, new BaseColor(0, 0, 255));
            Font fontDate = new Font(bfChinese.getBaseFont(), 10.0f, 0, new BaseColor(0, 0, 255));
            // Read once and passed to both HeaderEvent and the title cell, so the two show the
            // same timestamp.
            String timeNow = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            //获得书写器实例,并传入文件输出流
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            // Only a flag of exactly 1 protects the file. The logger password is passed as both
            // arguments.
            if (loggerStopData.getPasswordFlag() == 1) {
                //用记录仪密码加密文档
                writer.setEncryption(DocWriter.getISOBytes(loggerStopData.getPassword()), DocWriter.getISOBytes(loggerStopData.getPassword()), 2068, 1);
            }
            // Registered before document.open(), so the event is in place before the first page
            // starts.
            writer.setPageEvent(new HeaderEvent(context, bfChinese.getBaseFont(), file.getName(), logDataList, loggerStopData, timeNow));
            document.open();
            // Set only after open(). It is a static field, so every export writes the same slot.
            HeaderEvent.tpl = writer.getDirectContent().createTemplate(100, 100);
            PdfPTable table = new PdfPTable(12);//新建12列的表格
            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBorderWidth(0.8f);
            // Twelve widths of 10, one per column, so all columns are equal. Changing the column
            // count means changing this array too.
            table.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});

            PdfPTable table2 = new PdfPTable(12);//新建12列的表格
            table2.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            table2.getDefaultCell().setBorder(0);
            Phrase tableParagraph1 = new Phrase("", new Font(bfChinese.getBaseFont(), 16));
            PdfPCell cell = new PdfPCell(tableParagraph1);
            cell.setBorder(0);
            cell.setBorderWidth(1f);
            cell.setHorizontalAlignment(0);
            cell.setColspan(10);
            //设定列跨度
            cell.setRowspan(1);
            table2.addCell(cell);

            String deviceSerial = loggerStopData.getLoggerSerial();
            String probeType = context.getString(R.string.logger_temp_prob0);
            loggerStopData.getLoggerDuration();
            loggerStopData.getLoggerCount();
            String loginType = loggerStopData.getStartDelay();
            String intervalTime = loggerStopData.getLoggerInterval();
            String sampleTemp = loggerStopData.getMinTemp();
            String maxTemp = loggerStopData.getMaxTemp();
            String highLimit = loggerStopData.getLow1TempLimit();
            String lowLimit = loggerStopData.getHigh1TempLimit();
            int show1 = loggerStopData.getTh1Status();
            String allAllowZone = loggerStopData.getHigh1TempLimitDelay();
            int show3 = loggerStopData.getTl1Status();
            String allAllowZone2 = loggerStopData.getLow1TempLimitDelay();
            Image show = null;
            String ledStatus;
            if (loggerStopData.getLedFlashing() != 0) {
                ledStatus = context.getString(R.string.download_open);

            } else {
                ledStatus = context.getString(R.string.probe_closed);
            }

            // The OK image only when both the high and low status are 0; any nonzero status on
            // either gives the alarm image.
            if (show1 == 0 && show3 == 0) {
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparent pixels in the drawable do not stay
                // transparent.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] datas = baos.toByteArray();
                show = Image.getInstance(datas);
            } else {
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] datas = baos.toByteArray();
                show = Image.getInstance(datas);
            }


            show.scaleAbsolute(40, 40);
            cell = new PdfPCell(show);
            cell.setBorder(0);
            cell.setBorderWidth(1f);
            cell.setHorizontalAlignment(2);
            cell.setColspan(2);
            //设定列跨度
            cell.setRowspan(3);
            table2.addCell(cell);

            tableParagraph1 = new Phrase("", new Font(bfChinese.getBaseFont(), 16));
            cell = new PdfPCell(tableParagraph1);
            cell.setBorder(0);
            cell.setBorderWidth(1f);
            cell.setHorizontalAlignment(0);
            cell.setColspan(10);

            cell.setRowspan(1);
            table2.addCell(cell);

            tableParagraph1 = new Phrase("");
            tableParagraph1.add(new Chunk(context.getString(R.string.logger_export_title) + "  ", fontTitle));
            tableParagraph1.add(new Chunk(context.getString(R.string.logger_export_time) + timeNow, fontDate));

            cell = new PdfPCell(tableParagraph1);
            cell.setBorder(2);
            cell.setPaddingBottom(5f);
            cell.setBorderWidth(1f);
            cell.setHorizontalAlignment(0);
            cell.setColspan(10);

            cell.setRowspan(1);
            table2.addCell(cell);

            table2.getDefaultCell().setColspan(12);
            Phrase paragraph = new Phrase("", fontTable);
            table2.addCell(paragraph);

            table.getDefaultCell().setColspan(12);
            Phrase paragraphA = new Phrase(" ", fontLine);
            table.addCell(paragraphA);

            // Gray header rows use 155,155,155. Rows after a header are white only because the
            // colour is set back to 255,255,255 before them.
            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setHorizontalAlignment(0);
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            paragraphA = new Phrase(context.getString(R.string.logger_device_information), fontBlackMiddleBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            table.getDefaultCell().setColspan(2);
            // The y0 values in each row total 12, the column count: 2 + 4 for a label/value pair,
            // two pairs per row.
            paragraphA = new Phrase(context.getString(R.string.logger_device_type), fontBlackSmallBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);

            String name = LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty());
            paragraphA = new Phrase(name, fontBlackSmallBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_prob_type), fontBlackSmallBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            String sampleTempStr = context.getString(R.string.prob_para_tem);
            paragraphA = new Phrase(sampleTempStr + probeType, fontBlackSmallBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_serial), fontBlackSmallBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(deviceSerial, fontBlackSmallBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.firmware_version) + "：", fontBlackSmallBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(loggerStopData.getProtocolVersion(), fontBlackSmallBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_time_base), fontBlackSmallBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            String timeZone = loggerStopData.getTimeZone();
            paragraphA = new Phrase(timeZone, fontBlackSmallBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setColspan(2);
            // Blank pair that fills the third row. The five pairs above total 30, and this makes
            // it 36 = 3 × 12.
            paragraphA = new Phrase(" ", fontBlackSmallBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(" ", fontBlackSmallBold);
            table.addCell(paragraphA);

            // Blank row built with fontLine, used between sections.
            table.getDefaultCell().setColspan(12);
            paragraphA = new Phrase(" ", fontLine);
            table.addCell(paragraphA);

            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            paragraphA = new Phrase(context.getString(R.string.logger_config_information), fontBlackMiddleBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_start_mode), fontBlackSmallBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(context.getString(R.string.content_button_press), fontBlackSmallBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_log_interval), fontBlackSmallBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(intervalTime, fontBlackSmallBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_start_delay), fontBlackSmallBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(loginType, fontBlackSmallBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.nfc_logger_led) + "：", fontBlackSmallBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(ledStatus, fontBlackSmallBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setColspan(12);
            paragraphA = new Phrase(" ", fontLine);
            table.addCell(paragraphA);

            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            // Alarm header row: 2 + 2 + 2 + 2 + 4 = 12. The high, normal and low rows below follow
            // the same split.
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_alarm_zone), fontBlackMiddleBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_allow_time), fontBlackMiddleBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.content_alarm_type), fontBlackMiddleBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_violations), fontBlackMiddleBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(context.getString(R.string.logger_export_status), fontBlackMiddleBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            // Fixed English text, not a string resource. It is reset at the low section because
            // str is reused.
            String str = "OK";
            if (show1 == 0) {
                // Reassigning the local makes the high row black when there is no high alarm and
                // red only on alarm. Any later use of fontRedSmall in this method would also be
                // black.
                fontRedSmall = fontBlackSmall;
                str = "OK";
            } else {
                str = "Alarm";
            }

            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_high_1) + "  " + lowLimit, fontRedSmall);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(allAllowZone, fontRedSmall);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(loggerStopData.getHigh1TempLimitType(), fontRedSmall);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(loggerStopData.getTh1StatusCount() + "", fontRedSmall);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(str, fontRedSmall);
            table.addCell(paragraphA);

            table.getDefaultCell().setColspan(2);
            // The normal row always uses fontBlackSmall, whatever the alarm state.
            paragraphA = new Phrase(context.getString(R.string.logger_export_normal), fontBlackSmall);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_normal_delay), fontBlackSmall);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(" ", fontBlackSmall);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(" ", fontBlackSmall);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(" ", fontBlackSmall);
            table.addCell(paragraphA);

            str = "OK";
            if (show3 == 0) {
                // Same rule for the low row: blue only when show3 is nonzero.
                fontBlueSmall = fontBlackSmall;
                str = "OK";
            } else {
                str = "Alarm";
            }

            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_low_1) + "  " + highLimit, fontBlueSmall);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(allAllowZone2, fontBlueSmall);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(loggerStopData.getLow1TempLimitType(), fontBlueSmall);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(loggerStopData.getTl1StatusCount() + "", fontBlueSmall);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(str, fontBlueSmall);
            table.addCell(paragraphA);

            table.getDefaultCell().setColspan(12);
            paragraphA = new Phrase(" ", fontLine);
            table.addCell(paragraphA);

            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            paragraphA = new Phrase(context.getString(R.string.logger_export_summary), fontBlackMiddleBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_highest), fontBlackSmallBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(maxTemp, fontBlackSmallBold);
            table.addCell(paragraphA);

            table.getDefaultCell().setColspan(2);
            paragraphA = new Phrase(context.getString(R.string.logger_export_lowest), fontBlackSmallBold);
            table.addCell(paragraphA);
            table.getDefaultCell().setColspan(4);
            paragraphA = new Phrase(sampleTemp, fontBlackSmallBold);
            table.addCell(paragraphA);

            // table2 goes in first, so the title block is above the data tables.
            document.add(table2);
            document.add(table);

            // The document is finished only here. A return before this point leaves the output
            // file incomplete.
            document.close();
            return true;
        } catch (Exception e) {
            AppLogger.e("ExportPDFUtil", e.toString());
            return false;
        }
    }

    /**
     * Writes the NFC logger report to file from loggerStopData, nfcAlarmLimit and haveAlarm. It
     * returns true after document.close() and false on any exception. Sections, in order: device,
     * trip (protocol 21 or later), configuration, alarm limits, first-alarm statistics and
     * summary.
     */
    public boolean createNfcPDF2() {
        try {
            Document document = new Document(PageSize.A4,5,5,30,30);
            // Identity-H encoding lets the embedded font cover any Unicode text, such as the
            // full-width colons appended to labels below. Every other font reuses the same base
            // taken from aryH.
            Font aryH = FontFactory.getFont(context.getResources().getString(R.raw.yahei), "Identity-H",true);
            Font alarmFontRed = new Font(aryH.getBaseFont(), 6, 0, new BaseColor(255, 0, 0));
            Font alarmFontBlue = new Font(aryH.getBaseFont(), 6, 0, new BaseColor(0, 0, 255));
            Font font = new Font(aryH.getBaseFont(), 6);
            Font fontSize7Normal = new Font(aryH.getBaseFont(), 7);
            Font fontSize10Normal = new Font(aryH.getBaseFont(), 10);
            Font fontSize1Normal = new Font(aryH.getBaseFont(), 1);
            Font fontSize10 = new Font(aryH.getBaseFont(), 10);
            Font fontSize8 = new Font(aryH.getBaseFont(), 8);
            Font fontSize26 = new Font(aryH.getBaseFont(), 26, 0, new BaseColor(0, 0, 255));
            Font fontSize10BlueFont = new Font(aryH.getBaseFont(), 10, 0, new BaseColor(0, 0, 255));
            // Taken once at export time, not read from the logger. The same string reaches the
            // header event and the title line, so both show the same moment, formatted as
            // yyyy-MM-dd HH:mm:ss.
            String endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            // protect the PDF with the logger's password
            if (loggerStopData.getPasswordFlag()==1){
                // Runs only when the flag is exactly 1; any other value leaves the file
                // unprotected. The same password bytes go into both of the first two arguments.
                writer.setEncryption(DocWriter.getISOBytes(loggerStopData.getPassword()), DocWriter.getISOBytes(loggerStopData.getPassword()),
                        2068, 1);
            }
            // Built with endTime and the file name, and registered with the writer before
            // document.open().
            HeaderEvent headerEvent = new HeaderEvent(context, aryH.getBaseFont(), file.getName(), logDataList, loggerStopData, endTime);
            writer.setPageEvent(headerEvent);
            document.open();
            // tpl is static, so each export overwrites the value shared by all HeaderEvent
            // instances. It is set only after document.open().
            HeaderEvent.tpl = writer.getDirectContent().createTemplate(100, 100);
            // table2 holds the report body. Like table it has 12 equal columns of width 10, and
            // every row below adds up to 12.
            PdfPTable table2 = new PdfPTable(12);
            table2.getDefaultCell().setBorder(0);
            float borderwidth = 0.8f;
            table2.getDefaultCell().setBorderWidth(borderwidth);
            table2.setWidths(new int[]{10,10,10,10,10,10,10,10,10,10,10,10});
            // table holds the title area and is added to the document before table2.
            PdfPTable table = new PdfPTable(12);
            table.setWidths(new int[]{10,10,10,10,10,10,10,10,10,10,10,10});
            table.getDefaultCell().setBorder(0);
            Paragraph paragraphHeader = new Paragraph("", new Font(aryH.getBaseFont(), 16));
            PdfPCell cell5 = new PdfPCell(paragraphHeader);
            cell5.setBorder(0);
            cell5.setBorderWidth(1f);
            cell5.setHorizontalAlignment(0);
            cell5.setColspan(10);
            cell5.setRowspan(1);
            table.addCell(cell5);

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
                image = Image.getInstance(byteArray);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , stream);
                byte[] byteArray = stream.toByteArray();
                image = Image.getInstance(byteArray);
            }

            image.scaleAbsolute(40,40);

            PdfPCell cellOK = new PdfPCell(image);
            cellOK.setBorder(0);
            cellOK.setBorderWidth(1f);
            cellOK.setHorizontalAlignment(2);
            cellOK.setColspan(2);
            cellOK.setRowspan(3);
            table.addCell(cellOK);

            paragraphHeader = new Paragraph("", new Font(aryH.getBaseFont(), 16));
            cell5 = new PdfPCell(paragraphHeader);
            cell5.setBorder(0);
            cell5.setBorderWidth(1f);
            cell5.setHorizontalAlignment(0);
            cell5.setColspan(10);
            cell5.setRowspan(1);
            table.addCell(cell5);

            paragraphHeader = new Paragraph("");
            // Title and export time share one cell, separated by two spaces.
            paragraphHeader.add(new  Chunk(context.getString(R.string.logger_export_title)+"  ", fontSize26));
            paragraphHeader.add(new Chunk(context.getString(R.string.logger_export_time) + endTime, fontSize10BlueFont));
            cell5 = new PdfPCell(paragraphHeader);
            cell5.setBorder(2);
            cell5.setPaddingBottom(5);
            cell5.setBorderWidth(1f);
            cell5.setHorizontalAlignment(0);
            cell5.setColspan(10);
            cell5.setRowspan(1);
            table.addCell(cell5);

            table.getDefaultCell().setColspan(12);
            // An empty paragraph with y0(12) closes the title table.
            table.addCell(new Paragraph("", fontSize10));

            table2.getDefaultCell().setColspan(12);
            // A single space in the size-1 font with y0(12) makes a thin gap, and every section
            // below opens with the same pair.
            table2.addCell(new Paragraph(" ", fontSize1Normal));

            table2.getDefaultCell().setBorder(0);
            table2.getDefaultCell().setHorizontalAlignment(0);
            // Grey is set only around section headings and switched back to white right after.
            // Keep that pairing when adding a section.
            table2.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table2.addCell(new Paragraph(context.getString(R.string.logger_device_information), fontSize10Normal));
            table2.getDefaultCell().setBorder(0);
            table2.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            // Label and value pairs use 2 and 4, so three pairs make one 12-column row. The five
            // real pairs plus the blank pair at the end make 36, exactly three rows.
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_device_type), fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(),loggerStopData.getLoggerProperty()), fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_prob_type), fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(context.getString(R.string.prob_para_tem)+probType, fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_export_serial), fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(deviceSerialNumber, fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.firmware_version)+"：", fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(loggerStopData.getFirmwareVersion(), fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_export_time_base), fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(loggerStopData.getTimeZone(), fontSize7Normal));
            // The blank pair pads the section to a whole number of rows.
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(" ", fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(" ", fontSize7Normal));

            // This is parsed on every call. A null or non-numeric protocol version throws, and the
            // whole export returns false. Trip rows appear only for version 21 and above.
            if (Integer.parseInt(loggerStopData.getProtocolVersion())>=21){
                table2.getDefaultCell().setColspan(12);
                table2.addCell(new Paragraph(" ", fontSize1Normal));
                table2.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
                table2.addCell(new Paragraph(context.getString(R.string.logger_export_trip_information), fontSize10Normal));
                table2.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
                // A label of 2 plus text of 10 fills one 12-wide row.
                table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_export_trip_description), fontSize7Normal));
                table2.getDefaultCell().setColspan(10);
                table2.addCell(new Paragraph(loggerStopData.getTripInformation(),fontSize7Normal));
            }

            table2.getDefaultCell().setColspan(12);
            table2.addCell(new Paragraph(" ", fontSize1Normal));
            table2.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table2.addCell(new Paragraph(context.getString(R.string.logger_config_information), fontSize10Normal));
            table2.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            // Same 2+4 pairs here. Start mode, interval, delay, LED, data type and a blank pair
            // give 36, three full rows.
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_export_start_mode), fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(context.getString(R.string.logger_set_stop_manual), fontSize7Normal));

            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.nfc_sampling_interval)+"：", fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(interval, fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_export_start_delay), fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(firstDelay, fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.nfc_logger_led)+"：", fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(ledFlashingName, fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.nfc_data_type)+"：", fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(loggerStopData.getDataType(), fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(" ", fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(" ", fontSize7Normal));

            //alarm limit header
            table2.getDefaultCell().setColspan(12);
            table2.addCell(new Paragraph(" ", fontSize1Normal));
            table2.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            // The heading row splits 2+2+2+2+2+1+1 = 12, and each limit row below must keep the
            // same split.
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_export_alarm_zone), fontSize8));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_export_allow_time), fontSize8));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.content_alarm_type), fontSize8));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_export_total_time), fontSize8));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.content_logger_started), fontSize8));
            table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(context.getString(R.string.logger_export_violations), fontSize8));
            table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(context.getString(R.string.logger_export_status), fontSize8));
            table2.getDefaultCell().setBorder(0);
            table2.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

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
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph("T5："+limitType +"  "+tempLimit, currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT5TempLimitDelay(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT5TempLimitType(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT5StatusDuration(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT5StartTime(), currentFont));
                        table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(nfcAlarmLimit.getT5StatusCount() + "", currentFont));
                        table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(statusType, currentFont));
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
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph("T4："+limitType +"  "+tempLimit, currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT4TempLimitDelay(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT4TempLimitType(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT4StatusDuration(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT4StartTime(), currentFont));
                        table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(nfcAlarmLimit.getT4StatusCount() + "", currentFont));
                        table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(statusType, currentFont));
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
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph("T3："+limitType +"  "+tempLimit, currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT3TempLimitDelay(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT3TempLimitType(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT3StatusDuration(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT3StartTime(), currentFont));
                        table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(nfcAlarmLimit.getT3StatusCount() + "", currentFont));
                        table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(statusType, currentFont));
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
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph("T2："+limitType +"  "+tempLimit, currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT2TempLimitDelay(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT2TempLimitType(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT2StatusDuration(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT2StartTime(), currentFont));
                        table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(nfcAlarmLimit.getT2StatusCount() + "", currentFont));
                        table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(statusType, currentFont));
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
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph("T1："+limitType +"  "+tempLimit, currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT1TempLimitDelay(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT1TempLimitType(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT1StatusDuration(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT1StartTime(), currentFont));
                        table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(nfcAlarmLimit.getT1StatusCount() + "", currentFont));
                        table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(statusType, currentFont));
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
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph("T0："+limitType +"  "+tempLimit, currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT0TempLimitDelay(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT0TempLimitType(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT0StatusDuration(), currentFont));
                        table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(nfcAlarmLimit.getT0StartTime(), currentFont));
                        table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(nfcAlarmLimit.getT0StatusCount() + "", currentFont));
                        table2.getDefaultCell().setColspan(1);table2.addCell(new Paragraph(statusType, currentFont));
                }
            } else {
                // With no limits configured, the no-alarm text stands in for the limit rows.
                table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_export_no_alarm), font));
                table2.getDefaultCell().setColspan(12);table2.addCell(new Paragraph("", font));
                table2.getDefaultCell().setColspan(12);table2.addCell(new Paragraph("", font));
                table2.addCell(new Paragraph("", font));
                table2.addCell(new Paragraph("", font));
                table2.addCell(new Paragraph("", font));
                table2.addCell(new Paragraph("", font));
                table2.addCell(new Paragraph("", font));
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
                table2.getDefaultCell().setColspan(12);
                table2.addCell(new Paragraph(" ", fontSize1Normal));
                table2.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
                table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_export_alarm_zone), fontSize8));
                table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(context.getString(R.string.nfc_alarm_first_duration_file), fontSize8));
                table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(context.getString(R.string.nfc_alarm_first_statics_file), fontSize8));
                table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(" ", fontSize8));
                table2.getDefaultCell().setBorder(0);
                table2.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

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
                            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph("T5：" + type + "  " + tempT5Limit, fontStatus));
                            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(nfcAlarmLimit.getT5StatusFirstDuration(), fontStatus));
                            // The first temperature is followed by the data type in parentheses,
                            // and the last cell is a blank spacer.
                            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(nfcAlarmLimit.getT5StatusFirstTemp()+"("+loggerStopData.getDataType()+")", fontStatus));
                            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(" ", fontStatus));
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
                            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph("T4：" + type + "  " + tempT4Limit, fontStatus));
                            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(nfcAlarmLimit.getT4StatusFirstDuration(), fontStatus));
                            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(nfcAlarmLimit.getT4StatusFirstTemp() + "("+loggerStopData.getDataType()+")", fontStatus));
                            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(" ", fontStatus));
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
                            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph("T3：" + type + "  " + tempT3Limit, fontStatus));
                            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(nfcAlarmLimit.getT3StatusFirstDuration(), fontStatus));
                            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(nfcAlarmLimit.getT3StatusFirstTemp() + "("+loggerStopData.getDataType()+")", fontStatus));
                            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(" ", fontStatus));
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
                            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph("T2：" + type + "  " + tempT2Limit, fontStatus));
                            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(nfcAlarmLimit.getT2StatusFirstDuration(), fontStatus));
                            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(nfcAlarmLimit.getT2StatusFirstTemp() + "("+loggerStopData.getDataType()+")", fontStatus));
                            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(" ", fontStatus));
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
                            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph("T1：" + type + "  " + tempT1Limit, fontStatus));
                            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(nfcAlarmLimit.getT1StatusFirstDuration(), fontStatus));
                            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(nfcAlarmLimit.getT1StatusFirstTemp() + "("+loggerStopData.getDataType()+")", fontStatus));
                            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(" ", fontStatus));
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
                            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph("T0：" + type + "  " + tempT0Limit, fontStatus));
                            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(nfcAlarmLimit.getT0StatusFirstDuration(), fontStatus));
                            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(nfcAlarmLimit.getT0StatusFirstTemp() + "("+loggerStopData.getDataType()+")", fontStatus));
                            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(" ", fontStatus));
                        }
                }
            }

            table2.getDefaultCell().setColspan(12);
            table2.addCell(new Paragraph(" ", fontSize1Normal));
            table2.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table2.addCell(new Paragraph(context.getString(R.string.logger_export_summary), fontSize10Normal));
            table2.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            // Eight 2+4 pairs, including the trailing blank, give 48, four full rows.
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_export_highest), fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(maxTemp, fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.logger_export_lowest), fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(minTemp, fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.nfc_sampling_count), fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(totalNumber+"", fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.nfc_sampling_duration), fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(duration, fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.content_logger_started_colon), fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(loggerStopData.getStartTime(), fontSize7Normal));

            table2.getDefaultCell().setColspan(2);
            // Work status 9 labels the value as the stop time. Any other status labels the same
            // value as the last sampling time.
            if (loggerStopData.getWorkStatus()==9){
                table2.addCell(new Paragraph(context.getString(R.string.logger_export_stop_time), fontSize7Normal));
            } else {
                table2.addCell(new Paragraph(context.getString(R.string.nfc_last_sampling_time), fontSize7Normal));
            }
            table2.getDefaultCell().setColspan(4);
            table2.addCell(new Paragraph(loggerStopData.getLastSamplingTime(), fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(context.getString(R.string.nfc_work_status), fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(loggerStopData.getWorkStatusStr(), fontSize7Normal));
            table2.getDefaultCell().setColspan(2);table2.addCell(new Paragraph(" ", fontSize7Normal));
            table2.getDefaultCell().setColspan(4);table2.addCell(new Paragraph(" ", fontSize7Normal));


            // table is added before table2, so the title area comes before the body. Both are
            // added only after they are fully built.
            document.add(table);
            document.add(table2);
            document.close();
            return true;
        }catch (Exception e){
            // Any exception, whether from parsing, resources, fonts or file output, is logged by
            // its toString and reported as false. Nothing is rethrown.
            AppLogger.e("ExportPDFUtil", e.toString());
            return false;
        }

    }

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
                mTable.getDefaultCell().setLeading(7.8f, 0f);//设置行间距
                mTable.getDefaultCell().setPaddingTop(0);

                for (int i = 1; i <= 16; i++) {
                    // Headers cycle every four columns: time, max, min, then the data type. This
                    // matches the four cells each record adds below.
                    if (i % 4 == 1) {
                        PdfPCell cellTh = new PdfPCell(new Paragraph(context.getString(R.string.logger_export_logging_time), fontTemBlack));
                        cellTh.setPaddingTop(0.5f);
                        cellTh.setHorizontalAlignment(1);
                        cellTh.setLeading(7.7f, 0f);
                        cellTh.setBorder(7);
                        mTable.addCell(cellTh);
                    } else if (i % 4 == 2) {
                        PdfPCell cellTh2 = new PdfPCell(new Paragraph(context.getString(R.string.logger_graph_max) + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                        cellTh2.setPaddingTop(0.5f);
                        cellTh2.setHorizontalAlignment(1);
                        cellTh2.setLeading(7.7f, 0f);
                        cellTh2.setBorder(3);
                        mTable.addCell(cellTh2);
                    } else if (i % 4 == 3) {
                        PdfPCell cellTh2 = new PdfPCell(new Paragraph(context.getString(R.string.logger_graph_min) + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                        cellTh2.setPaddingTop(0.5f);
                        cellTh2.setHorizontalAlignment(1);
                        cellTh2.setLeading(7.7f, 0f);
                        cellTh2.setBorder(3);
                        mTable.addCell(cellTh2);
                    } else {
                        PdfPCell cellTh3 = new PdfPCell(new Paragraph(loggerStopData.getDataType() + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                        cellTh3.setPaddingTop(0.5f);
                        cellTh3.setHorizontalAlignment(1);
                        cellTh3.setLeading(7.7f, 0f);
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
                                cellC1.setLeading(7.7f, 0f);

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
                                cellC2.setLeading(7.7f, 0f);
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
                                cellC3.setLeading(7.7f, 0f);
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
                                    cellKong1.setLeading(7.7f, 0f);//设置行间距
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
                    mTable.getDefaultCell().setLeading(7.8f, 0f);//设置行间距
                    mTable.getDefaultCell().setPaddingTop(0);

                    // Headers cycle every five columns: time, trigger value, max, min, then the
                    // data type.
                    for (int i = 1; i <= 10; i++) {
                        if (i % 5 == 1) {
                            PdfPCell cellTh = new PdfPCell(new Paragraph(context.getString(R.string.logger_export_logging_time), fontTemBlack));
                            cellTh.setPaddingTop(0.5f);
                            cellTh.setHorizontalAlignment(1);
                            cellTh.setLeading(7.7f, 0f);
                            cellTh.setBorder(7);
                            mTable.addCell(cellTh);
                        } else if (i % 5 == 2) {
                            // This header label and the start and end prefixes on the data rows
                            // are fixed text rather than string resources, so they stay the same
                            // in every app language.
                            PdfPCell cellTh2 = new PdfPCell(new Paragraph("触发值(" + loggerStopData.getUnit() + ")", fontTemBlack));
                            cellTh2.setPaddingTop(0.5f);
                            cellTh2.setHorizontalAlignment(1);
                            cellTh2.setLeading(7.7f, 0f);
                            cellTh2.setBorder(3);
                            mTable.addCell(cellTh2);
                        } else if (i % 5 == 3) {
                            PdfPCell cellTh2 = new PdfPCell(new Paragraph(context.getString(R.string.logger_graph_max) + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                            cellTh2.setPaddingTop(0.5f);
                            cellTh2.setHorizontalAlignment(1);
                            cellTh2.setLeading(7.7f, 0f);
                            cellTh2.setBorder(3);
                            mTable.addCell(cellTh2);
                        } else if (i % 5 == 4) {
                            PdfPCell cellTh2 = new PdfPCell(new Paragraph(context.getString(R.string.logger_graph_min) + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                            cellTh2.setPaddingTop(0.5f);
                            cellTh2.setHorizontalAlignment(1);
                            cellTh2.setLeading(7.7f, 0f);
                            cellTh2.setBorder(3);
                            mTable.addCell(cellTh2);
                        } else {
                            PdfPCell cellTh3 = new PdfPCell(new Paragraph(loggerStopData.getDataType() + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                            cellTh3.setPaddingTop(0.5f);
                            cellTh3.setHorizontalAlignment(1);
                            cellTh3.setLeading(7.7f, 0f);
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
                                        cellC1.setLeading(7.7f, 0f);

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
                                        cellC2.setLeading(7.7f, 0f);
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
                                        cellC3.setLeading(7.7f, 0f);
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
                                        cellC4.setLeading(7.7f, 0f);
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
                                        cellC1.setLeading(7.7f, 0f);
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
                                        cellC2.setLeading(7.7f, 0f);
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
                                        cellC3.setLeading(7.7f, 0f);
                                        mTable.addCell(cellC3);

                                        PdfPCell cellC4 = new PdfPCell(new Paragraph("  ", conFont));
                                        if (j == 0) {
                                            cellC4.setBorder(1);
                                        } else {
                                            cellC4.setBorder(2);
                                        }
                                        cellC4.setPaddingTop(0.5f);
                                        cellC4.setHorizontalAlignment(1);
                                        cellC4.setLeading(7.7f, 0f);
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
                                        cellKong1.setLeading(7.7f, 0f);//设置行间距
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
                    mTable.getDefaultCell().setLeading(7.8f, 0f);//设置行间距
                    mTable.getDefaultCell().setPaddingTop(0);

                    for (int i = 1; i <= 10; i++) {
                        // Odd columns hold time headers and even columns hold temperature headers,
                        // one pair per column group.
                        if (i % 2 == 1) {
                            PdfPCell cellTh = new PdfPCell(new Paragraph(context.getString(R.string.logger_export_logging_time), fontTemBlack));
                            cellTh.setPaddingTop(0.5f);
                            cellTh.setHorizontalAlignment(1);
                            cellTh.setLeading(7.7f, 0f);
                            cellTh.setBorder(7);
                            mTable.addCell(cellTh);
                        } else {
                            PdfPCell cellTh3 = new PdfPCell(new Paragraph(context.getString(R.string.logger_graph_temperature) + "(" + loggerStopData.getUnit() + ")", fontTemBlack));
                            cellTh3.setPaddingTop(0.5f);
                            cellTh3.setHorizontalAlignment(1);
                            cellTh3.setLeading(7.7f, 0f);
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
                                    cellC1.setLeading(7.7f, 0f);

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
                                        cellKong1.setLeading(7.7f, 0f);//设置行间距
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

    /**
     * Builds the NFC alert report PDF into file and returns true only once document.close() has
     * completed. Any exception is logged and turns into false, including a NullPointerException
     * from context, file, nfcAlertConfigBean, nfcAlertStatisticsBean or alertAlarmStatusList,
     * which are all dereferenced without checks.
     */
    public boolean createNfcPDFAlert() {
        boolean isSuccess = false;
        try {
            // 设置纸张大小
            Document document = new Document(PageSize.A4, 5, 5, 30, 30);
            // 设置表格字体
            Font bfChinese = FontFactory.getFont(context.getResources().getString(R.raw.yahei), "Identity-H", true);

            Font font6Red = new Font(bfChinese.getBaseFont(), 6, 0, new BaseColor(255, 0, 0));
            Font font6Blue = new Font(bfChinese.getBaseFont(), 6, 0, new BaseColor(0, 0, 255));

            Font font6 = new Font(bfChinese.getBaseFont(), 6);
            Font font7 = new Font(bfChinese.getBaseFont(), 7);
            Font font10Weight = new Font(bfChinese.getBaseFont(), 10);
            Font font1 = new Font(bfChinese.getBaseFont(), 1);
            Font font10 = new Font(bfChinese.getBaseFont(), 10);
            Font font8 = new Font(bfChinese.getBaseFont(), 8);
            Font font7Weight = new Font(bfChinese.getBaseFont(), 7);

            Font font26Title = new Font(bfChinese.getBaseFont(), 26, 0, new BaseColor(0, 0, 255));
            Font font10Title = new Font(bfChinese.getBaseFont(), 10, 0, new BaseColor(0, 0, 255));

            // 导出时间
            String time = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            // 建立一个书写器(Writer)与document对象关联
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            // 增加页眉事件
            writer.setPageEvent(new HeaderEvent(context, bfChinese.getBaseFont(), file.getName(), dataList, loggerStopData, time, "nfc"));

            // 要打开创建的文档
            document.open();

            // 加载当前页数占位符
            HeaderEvent.tpl = writer.getDirectContent().createTemplate(100f, 100f);
            // 添加表格
            // 设置表格的列数为12
            PdfPTable table = new PdfPTable(12);
            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBorderWidth(0.8f);
            table.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});

            // 表头
            PdfPTable tableHead = new PdfPTable(12);
            tableHead.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            tableHead.getDefaultCell().setBorder(0);

            Font fontLine = new Font(bfChinese.getBaseFont(), 16);
            PdfPCell line = new PdfPCell(new Phrase("", fontLine));
            line.setBorder(0);
            line.setBorderWidth(1.0f);
            line.setHorizontalAlignment(0);
            line.setColspan(10);
            line.setRowspan(1);
            tableHead.addCell(line);

            String sn = nfcAlertConfigBean.getDeviceSN();
            // The type lookup receives the converted device type with a "0x" prefix.
            String strDeviceType = LoggerTypeUtil.getDeviceType("0x" + ByteUtils.toHexString(nfcAlertConfigBean.getDeviceType()), 0);
            String timeZone = ConfigTimeZoneUtil.getTimeZoneStr(nfcAlertConfigBean.getTimezoneRemainder(), nfcAlertConfigBean.getTimezone());
            // Only unit value 1 gives Fahrenheit; every other value is shown as Celsius.
            String strTemp = nfcAlertConfigBean.getTemperatureUnit() == 1 ? "℉" : "℃";
            String strTemProbType = context.getString(R.string.logger_temp_prob0);
            String strButtonStop = context.getString(R.string.logger_export_cycle_disable);
            // Only value 1 shows button stop as enabled; any other value keeps the disabled text.
            if (nfcAlertConfigBean.getButtonStop() == 1) {
                strButtonStop = context.getString(R.string.logger_export_cycle_enable);
            }
            String duration = DateUtils.getDurationTimeDifference(context, nfcAlertStatisticsBean.getRecordTotalSec());

            int dataCount = nfcAlertStatisticsBean.getRecordCount();
            String tempStartLog = DateUtils.getDurationTimeDifference2(context, nfcAlertConfigBean.getStartDelay());
            String interval = ConfigIntervalUtil.getStrIntervalNFC(context, (nfcAlertConfigBean.getRecordInterval()));
            String low = nfcAlertStatisticsBean.getLowTemp() + strTemp;
            String high = nfcAlertStatisticsBean.getHighTemp() + strTemp;
            Image icon;
            // The icon follows haveAlarm alone, not the isAlarm flags of the individual alarms.
            if (!haveAlarm) {
                //无报警
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The drawable is re-encoded as JPEG at quality 100 because Image.r0 is fed
                // encoded image bytes.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bitmapData = baos.toByteArray();
                icon = Image.getInstance(bitmapData);

            } else {
                //有报警
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bitmapData = baos.toByteArray();
                icon = Image.getInstance(bitmapData);
            }
            icon.scaleAbsolute(40, 40);
            PdfPCell iconCell = new PdfPCell(icon);
            iconCell.setBorder(0);
            iconCell.setBorderWidth(1.0f);
            iconCell.setHorizontalAlignment(2);
            iconCell.setColspan(2);
            iconCell.setRowspan(3);
            tableHead.addCell(iconCell);


            Font fontLine2 = new Font(bfChinese.getBaseFont(), 16);
            PdfPCell line2 = new PdfPCell(new Phrase("", fontLine2));
            line2.setBorder(0);
            line2.setBorderWidth(1.0f);
            line2.setHorizontalAlignment(0);
            line2.setColspan(10);
            line2.setRowspan(1);
            tableHead.addCell(line2);



            Phrase phraseTitle = new Phrase("");
            Chunk gameTitleText = new Chunk(context.getString(R.string.logger_export_title) + "  ", font26Title);
            Chunk gameTitleTimeText = new Chunk(context.getString(R.string.logger_export_time) + time, font10Title);
            phraseTitle.add(gameTitleText);
            phraseTitle.add(gameTitleTimeText);
            PdfPCell pdfPCellTitle = new PdfPCell(phraseTitle);
            pdfPCellTitle.setBorder(2);
            pdfPCellTitle.setPaddingBottom(5.0f);
            pdfPCellTitle.setBorderWidth(1.0f);
            pdfPCellTitle.setHorizontalAlignment(0);
            pdfPCellTitle.setColspan(10);
            pdfPCellTitle.setRowspan(1);
            tableHead.addCell(pdfPCellTitle);


            // 表格空行
            tableHead.getDefaultCell().setColspan(12);
            tableHead.addCell(new Phrase("", font10));
            // A blank phrase in the 1-point font serves as a thin spacer before each grey section
            // heading.
            table.getDefaultCell().setColspan(12);
            table.addCell(new Phrase(" ", font1));
            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setHorizontalAlignment(0);
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Phrase(context.getString(R.string.logger_device_information), font10Weight));

            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_device_type), font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(strDeviceType, font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_prob_type), font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(context.getString(R.string.prob_para_tem) + strTemProbType, font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_serial), font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(sn, font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.content_timezone) + ":", font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(timeZone, font7));
            table.getDefaultCell().setColspan(12);
            table.addCell(new Phrase(" ", font1));
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Phrase(context.getString(R.string.logger_config_information), font10Weight));
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_log_interval), font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(interval, font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_start_delay), font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(tempStartLog, font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.stop_by_button) + ":", font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(strButtonStop, font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.nfc_data_storage_type) + ":", font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(NfcDataStorageTypeUtil.getStrDataStorageType(context, nfcAlertConfigBean.getDataMode()), font7));
            table.getDefaultCell().setColspan(12);
            table.addCell(new Phrase(" ", font1));
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_alarm_zone), font7Weight));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_allow_time), font7Weight));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.content_alarm_type), font7Weight));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_total_time), font7Weight));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.content_logger_started), font7Weight));
            table.getDefaultCell().setColspan(1);
            table.addCell(new Phrase(context.getString(R.string.logger_export_violations), font7Weight));
            table.getDefaultCell().setColspan(1);
            table.addCell(new Phrase(context.getString(R.string.logger_export_status), font7Weight));
            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            double highThreshold = 400;
            double lowThreshold = -400;
            // With no alarms configured, a single "no alarm" entry is written, followed by empty
            // phrases in place of the per-alarm cells.
            if (!alertAlarmStatusList.isEmpty()) {

                for (int i = 0; i < alertAlarmStatusList.size(); i++) {
                    ConfigItem.AlarmStatus item = alertAlarmStatusList.get(i);

                    Font color = font6;
                    String startAlarmTimeStr = "--";
                    String violations = context.getString(R.string.nfc_not_alarm);

                    // Only alarms that have triggered are coloured, blue for a low limit and red
                    // for a high limit, and show a start time. The others keep the default font
                    // and "--".
                    if (item.isAlarm()) {
                        violations = context.getString(R.string.nfc_alarm);
                        color = !item.isHighLimit() ? font6Blue : font6Red;
                        startAlarmTimeStr = item.getStartTime();
                    }
                    String lowThresholdStr = item.getTempThreshold() + strTemp;
                    String mode = item.isHighLimit() ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                    String highLimitType = context.getString(R.string.logger_limit_alarm_type_lianxu);
                    if (item.isCumulativeMode()) {
                        highLimitType = context.getString(R.string.logger_limit_alarm_type_leiji);
                    }
                    table.getDefaultCell().setColspan(2);
                    // Alarms are numbered from 1 by their position in alertAlarmStatusList. The
                    // first-alarm section below uses the same position.
                    table.addCell(new Phrase(context.getString(R.string.alarm) + (i + 1) + "：" + mode + "  " + lowThresholdStr, color));
                    table.getDefaultCell().setColspan(2);
                    table.addCell(new Phrase(DateUtils.getDurationTimeDifference2(context, item.getTimeThreshold()), color));
                    table.getDefaultCell().setColspan(2);
                    table.addCell(new Phrase(highLimitType, color));
                    table.getDefaultCell().setColspan(2);
                    table.addCell(new Phrase(DateUtils.getDurationTimeDifference2(context, item.getOverTotalTime()), color));
                    table.getDefaultCell().setColspan(2);
                    table.addCell(new Phrase(startAlarmTimeStr, color));
                    table.getDefaultCell().setColspan(1);
                    PdfPCell alarmCell = new PdfPCell(new Phrase(item.getOverCount() + "", color));
                    alarmCell.setHorizontalAlignment(1);
                    alarmCell.setBorder(0);
                    table.addCell(alarmCell);
                    table.getDefaultCell().setColspan(1);
                    PdfPCell alarmCell2 = new PdfPCell(new Phrase(violations, color));
                    alarmCell2.setHorizontalAlignment(1);
                    alarmCell2.setBorder(0);
                    table.addCell(alarmCell2);


                    if (item.isHighLimit()) {
                        if (item.getTempThreshold() < highThreshold) {
                            highThreshold = item.getTempThreshold();
                        }
                    } else {
                        if (item.getTempThreshold() > lowThreshold) {
                            lowThreshold = item.getTempThreshold();
                        }
                    }
                }
            } else {
                table.getDefaultCell().setColspan(2);
                table.addCell(new Phrase(context.getString(R.string.logger_export_no_alarm), font6));
                table.getDefaultCell().setColspan(12);
                table.addCell(new Phrase("", font6));
                table.getDefaultCell().setColspan(12);
                table.addCell(new Phrase("", font6));
                table.addCell(new Phrase("", font6));
                table.addCell(new Phrase("", font6));
                table.addCell(new Phrase("", font6));
                table.addCell(new Phrase("", font6));
            }

            // This section lists only triggered alarms but keeps their original position i, so
            // numbers can skip. For example, if alarms 1 and 3 triggered, the rows read 1 and 3,
            // matching the table above.
            if (haveAlarm) {
                table.getDefaultCell().setColspan(12);
                table.addCell(new Phrase(" ", font1));
                table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Phrase(context.getString(R.string.logger_export_alarm_zone), font8));
                table.getDefaultCell().setColspan(8);
                table.addCell(new Phrase(context.getString(R.string.nfc_alarm_first_statics_file), font8));
                table.getDefaultCell().setColspan(2);
                table.addCell(new Phrase(" ", font8));
                table.getDefaultCell().setBorder(0);
                table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
                for (int i = 0; i < alertAlarmStatusList.size(); i++) {
                    ConfigItem.AlarmStatus item = alertAlarmStatusList.get(i);
                    if (item.isAlarm()) {
                        String lowThresholdStr = item.getTempThreshold() + strTemp;
                        String mode = "";
                        Font lowColor = font6Blue;
                        if (item.isHighLimit()) {
                            mode = context.getString(R.string.nfc_export_limit_up);
                            lowColor = font6Red;
                        } else {
                            mode = context.getString(R.string.nfc_export_limit_low);
                            lowColor = font6Blue;
                        }
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Phrase(context.getString(R.string.alarm) + (i + 1) + "：" + mode + "  " + lowThresholdStr, lowColor));
                        table.getDefaultCell().setColspan(8);
                        // Shows the temperature at the moment the alarm started, followed by that
                        // start time.
                        table.addCell(new Phrase(item.getStartTemper() + strTemp + " @ " + item.getStartTime(), lowColor));
                        table.getDefaultCell().setColspan(2);
                        table.addCell(new Phrase(" ", lowColor));

                    }
                }
            }


            table.getDefaultCell().setColspan(12);
            table.addCell(new Phrase(" ", font1));
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Phrase(context.getString(R.string.logger_export_summary), font10Weight));
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_highest), font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(high, font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_lowest), font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(low, font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.content_logging_count) + ":", font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(dataCount + "", font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.nfc_sampling_duration), font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(duration, font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.content_logger_started_colon), font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(nfcAlertStatisticsBean.getStartRecordTimeStr(), font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_stop_time), font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(nfcAlertStatisticsBean.getStopRecordTimeStr(), font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(context.getString(R.string.nfc_work_status), font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(getWorkStatusStr(context, nfcAlertConfigBean.getRecorderStatus()), font7));
            table.getDefaultCell().setColspan(2);
            table.addCell(new Phrase(" ", font7));
            table.getDefaultCell().setColspan(4);
            table.addCell(new Phrase(" ", font7));

            // The order of these document.c calls is the order of the content in the PDF: header,
            // main table, chart, then the data table.
            document.add(tableHead);

            document.add(table);
            // 增加统计图
            if (temImage != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(temImage));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bitmapData = baos.toByteArray();
                Image gifImage = Image.getInstance(bitmapData);
                gifImage.scaleAbsolute(500, 350);
                gifImage.setAbsolutePosition(50, 30);
                document.add(gifImage);
            }


            // The per-record data table is produced only when there are records. Otherwise the PDF
            // ends after the chart.
            if (nfcAlertDataList != null && !nfcAlertDataList.isEmpty()) {

                //表格数据告警数据
                document.newPage();
                Font font4_5Red = new Font(bfChinese.getBaseFont(), 4.5f, 0, new BaseColor(255, 0, 0));
                Font font4_5Blue = new Font(bfChinese.getBaseFont(), 4.5f, 0, new BaseColor(0, 0, 255));
                Font font4_5Green = new Font(bfChinese.getBaseFont(), 4.5f, 0, new BaseColor(34, 139, 34));
                Font font4_5 = new Font(bfChinese.getBaseFont(), 4.5f);
                Font font4_5Dard = new Font(bfChinese.getBaseFont(), 4.5f, 0, new BaseColor(155, 155, 155));

                //红
                Font font4_5Red1 = new Font(bfChinese.getBaseFont(), 4.5f, 0, new BaseColor(190, 50, 41));
                //橙
                Font font4_5Orange = new Font(bfChinese.getBaseFont(), 4.5f, 0, new BaseColor(233, 114, 46));
                //蓝色
                Font font4_5Blue1 = new Font(bfChinese.getBaseFont(), 4.5f, 0, new BaseColor(107, 134, 237));
                //紫
                Font font4_5Puer = new Font(bfChinese.getBaseFont(), 4.5f, 0, new BaseColor(120, 21, 245));

                // The colours are picked by the alarm's index in the sorted list, so fonts.get
                // needs an index below 4. A crossed limit at position 4 or later throws
                // IndexOutOfBoundsException, which aborts the export and returns false.
                List<Font> fonts = new ArrayList<>();
                fonts.add(font4_5Red1);
                fonts.add(font4_5Orange);
                fonts.add(font4_5Blue1);
                fonts.add(font4_5Puer);


                // Ten columns hold five pairs of time and temperature.
                PdfPTable tableData = new PdfPTable(10);
                tableData.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
                tableData.getDefaultCell().setFixedHeight(7.8f);
                tableData.getDefaultCell().setPadding(0f);
                PdfPCell pdfPCell = null;
                // Odd i gives a time header and even i a temperature header, producing five header
                // pairs that match the five data pairs per row.
                for (int i = 1; i <= 10; i++) {
                    if (i % 2 == 1) {
                        pdfPCell = new PdfPCell(new Phrase(context.getString(R.string.logger_export_logging_time), font4_5));
                        pdfPCell.setPadding(0.5f);
                        pdfPCell.setHorizontalAlignment(1);
                        pdfPCell.setFixedHeight(7.7f);
                        pdfPCell.setBorder(7);

                    } else {
                        pdfPCell = new PdfPCell(new Phrase(context.getString(R.string.logger_graph_temperature) + "(" + strTemp + ")", font4_5));
                        pdfPCell.setPadding(0.5f);
                        pdfPCell.setHorizontalAlignment(1);
                        pdfPCell.setFixedHeight(7.7f);
                        pdfPCell.setBorder(11);
                    }
                    tableData.addCell(pdfPCell);
                }
                tableData.setHeaderRows(1);


                List<ConfigItem.AlarmStatus> listAlarm;

                listAlarm = new ArrayList<>();
                //加载临时的排序  高的在前
                Collections.sort(alertAlarmStatusList, (o1, o2) -> {
                    int j = 0;
                    if (o1.isHighLimit()) {
                        //高限降序排列
                        if (o1.getTempThreshold() < o2.getTempThreshold()) {
                            j = 1;
                        } else {
                            j = -1;
                        }
                    } else {
                        //低限升序排列
                        if (o1.getTempThreshold() > o2.getTempThreshold()) {
                            j = 1;
                        } else {
                            j = -1;
                        }
                    }
                    return j;
                });
                //复制排序后的所有报警
                listAlarm.addAll(alertAlarmStatusList);
                // 每页500条数据，分5组，每组100行
                for (int i = 0; i < nfcAlertDataList.size(); i = i + 500) {
                    int temCount = nfcAlertDataList.size();
                    for (int row2 = 0; row2 <= (100 - 1); row2++) {
                        for (int row3 = 1; row3 <= 5; row3++) {
                            int curIndex = i + row2 + (row3 - 1) * 100;
                            // Past the end of the list, two empty cells stand in for the missing
                            // pair so every row still has 10 cells. The last block therefore
                            // always has 100 rows. For example, with 520 records the second block
                            // shows records 500 to 519 and blank pairs for the rest.
                            if (curIndex < nfcAlertDataList.size()) {
                                NFCAlertDataBean tempData1 = nfcAlertDataList.get(curIndex);
                                String timeStr = "";
                                //为了防止时间很长，同一天的数据去掉年月日
                                //每500条及日期变化时加上日期
                                if (curIndex % 500 == 0) {
                                    timeStr = tempData1.getTime().substring(0, 10);
                                } else {
                                    int preIndex = curIndex - 1;
                                    if (preIndex >= 0) {
                                        String preTemTime = nfcAlertDataList.get(preIndex).getTime().substring(0, 10);
                                        String curTime = tempData1.getTime().substring(0, 10);
                                        if (preTemTime.equals(curTime)) {
                                            //去掉年月日
                                            timeStr = tempData1.getTime().substring(10);
                                        } else {
                                            //加上年月日
                                            timeStr = tempData1.getTime().substring(0, 10);
                                        }

                                    } else {
                                        timeStr = tempData1.getTime().substring(10);
                                    }
                                }


                                PdfPCell tem = new PdfPCell(new Phrase(timeStr, font4_5));
                                tem.setPadding(0.5f);
                                tem.setHorizontalAlignment(1);
                                tem.setFixedHeight(7.7f);
                                // The first and last rows of each 100-row block take different
                                // values from the middle rows. The temperature cells and the
                                // padding cells below follow the same three cases.
                                if (row2 == 0) {
                                    tem.setBorder(5);
                                } else if (row2 == (100 - 1)) {
                                    tem.setBorder(6);
                                } else {
                                    tem.setBorder(4);
                                }
                                tableData.addCell(tem);
                                //温度
                                float temValue = tempData1.getTemp();
                                PdfPCell temp = null;
                                // Values at or below -100 are shown as grey "NC" and never
                                // coloured. A NaN value fails every comparison, so it takes this
                                // branch, matches no alarm and prints in the default font.
                                if (!(temValue <= -100)) {
                                    //温度超出报警值时按对应报警的颜色显示
                                    Font temColor = font4_5;
                                    // The first alarm in sorted order whose limit is crossed
                                    // decides the colour. For example, with high limits 30 and 25
                                    // sorted as 30 then 25, a value of 32 matches 30 (font index
                                    // 0), and 27 skips 30 and matches 25 (font index 1).
                                    for (int indexAlarm = 0; indexAlarm < listAlarm.size(); indexAlarm++) {
                                        ConfigItem.AlarmStatus item = listAlarm.get(indexAlarm);
                                        if (item.isHighLimit()) {
                                            if (temValue > item.getTempThreshold()) {
                                                temColor = fonts.get(indexAlarm);
                                                break;
                                            }
                                        } else {
                                            if (temValue < item.getTempThreshold()) {
                                                temColor = fonts.get(indexAlarm);
                                                break;
                                            }
                                        }
                                    }
                                    // The three leading spaces are part of the cell text.
                                    temp = new PdfPCell(new Phrase("   " + temValue, temColor));
                                } else {
                                    temp = new PdfPCell(new Phrase("NC", font4_5Dard));
                                }
                                temp.setPadding(0.5f);
                                if (row2 == 0) {
                                    temp.setBorder(9);
                                } else if (row2 == (100 - 1)) {
                                    temp.setBorder(10);
                                } else {
                                    temp.setBorder(8);
                                }
                                temp.setHorizontalAlignment(1);
                                tableData.addCell(temp);
                            } else {
                                //长度不够补齐
                                for (int row22 = 0; row22 < 2; row22++) {
                                    PdfPCell tempEmpty = new PdfPCell(new Phrase("", font4_5));
                                    tempEmpty.setFixedHeight(7.7f);
                                    tempEmpty.setPadding(0.5f);
                                    if (row2 == 0) {
                                        if (row22 == 0) {
                                            tempEmpty.setBorder(5);
                                        } else if (row22 == 1) {
                                            tempEmpty.setBorder(9);
                                        } else {
                                            tempEmpty.setBorder(1);
                                        }
                                    } else if (row2 == (100 - 1)) {
                                        if (row22 == 0) {
                                            tempEmpty.setBorder(6);
                                        } else if (row22 == 1) {
                                            tempEmpty.setBorder(10);
                                        } else {
                                            tempEmpty.setBorder(2);
                                        }
                                    } else {
                                        if (row22 == 0) {
                                            tempEmpty.setBorder(4);
                                        } else if (row22 == 1) {
                                            tempEmpty.setBorder(8);
                                        } else {
                                            tempEmpty.setBorder(0);
                                        }
                                    }
                                    tableData.addCell(tempEmpty);
                                }
                            }
                        }
                    }
                }
                document.add(tableData);
            }


            // close() has to finish for the file to be complete; isSuccess is set only after it
            // does.
            document.close();
            isSuccess = true;
        } catch (Exception e) {
            AppLogger.e("ExportPDFUtil", e.toString());
            isSuccess = false;
        }
        return isSuccess;
    }

    // PDF export for RC17N loggers
    public boolean createNfcPDFRC17N() {
        try {
            //用于设置PDF纸张格式大小
            Document document = new Document(PageSize.A4, 5, 5, 30, 30);

            String fontChinese = context.getResources().getString(R.raw.yahei);

            //设置基础字体输出为支持中文样式
            Font baseFont = FontFactory.getFont(fontChinese, "Identity-H", true);

            // Red marks a high-limit alarm and blue a low-limit alarm. Both are drawn at the same
            // size as contentFont.
            Font redFont = new Font(baseFont.getBaseFont(), 6, 0, new BaseColor(255, 0, 0));
            Font blueFont = new Font(baseFont.getBaseFont(), 6, 0, new BaseColor(0, 0, 255));
            Font contentFont = new Font(baseFont.getBaseFont(), 6);
            Font contentSmallFont = new Font(baseFont.getBaseFont(), 7);
            Font contentTitleFont = new Font(baseFont.getBaseFont(), 10);
            // The size-1 font keeps blank spacer cells thin, so only their padding sets the gap
            // between sections.
            Font emptyFont = new Font(baseFont.getBaseFont(), 1);
            Font titleFont = new Font(baseFont.getBaseFont(), 10);
            //导出标题字体
            Font loggerExportTitleFont = new Font(baseFont.getBaseFont(), 26, 0, new BaseColor(0, 0, 255));
            Font loggerExportTitletimeFont = new Font(baseFont.getBaseFont(), 10, 0, new BaseColor(0, 0, 255));

            // This timestamp is taken once, as yyyy-MM-dd HH:mm:ss. Both the page header event and
            // the title line use it, so the two always show the same time.
            String strTodayDateTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            //生成输出流
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            //获取documentWriter实例
            PdfWriter documentWriter = PdfWriter.getInstance(document, fileOutputStream);
            // Encryption is applied only when the flag is exactly 1. The same password bytes are
            // passed for both password arguments.
            if (loggerStopData.getPasswordFlag() == 1){
                documentWriter.setEncryption(ByteUtils.toBytes(loggerStopData.getPassword()), ByteUtils.toBytes(loggerStopData.getPassword()), 2068, 1);
            }

            //设置页眉文字
            HeaderEvent event = new HeaderEvent(context, baseFont.getBaseFont(), file.getName(), logDataList, loggerStopData, strTodayDateTime);
            documentWriter.setPageEvent(event);
            document.open();
            // The template goes into a static field of HeaderEvent, so every HeaderEvent shares
            // it. It is created only after document.open().
            HeaderEvent.tpl = documentWriter.getDirectContent().createTemplate(100, 100);
            //12列
            PdfPTable table = new PdfPTable(12);
            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBorderWidth(0.8f);
            table.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});

            PdfPTable headTable = new PdfPTable(12);
            headTable.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});

            headTable.getDefaultCell().setBorder(0);
            Phrase noBlock = new Phrase("", new Font(baseFont.getBaseFont(), 16));
            PdfPCell noHead = new PdfPCell(noBlock);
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
            Image headImage;
            //没有越界
            if (th1status == 0 && tl1status == 0) {
                Bitmap bitMap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // The drawable is re-encoded as a quality-100 JPEG so that PdfImage can be built
                // from raw bytes.
                bitMap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                headImage = Image.getInstance(os.toByteArray());
            } else {
                Bitmap bitMap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                bitMap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                headImage = Image.getInstance(os.toByteArray());
            }
            // Both icons are forced to 40 by 40, whatever the drawable's size.
            headImage.scaleAbsolute(40, 40);
            PdfPCell iconCell = new PdfPCell(headImage);
            iconCell.setBorder(0);
            iconCell.setBorderWidth(1);
            iconCell.setHorizontalAlignment(2);//设置对齐方式
            iconCell.setPadding(2);
            iconCell.setVerticalAlignment(3);
            headTable.addCell(iconCell);

            noBlock = new Phrase("", new Font(baseFont.getBaseFont(), 16));
            noHead = new PdfPCell(noBlock);
            noHead.setBorder(0);
            noHead.setBorderWidth(1);
            noHead.setHorizontalAlignment(0);//设置对齐方式
            noHead.setPadding(10);
            noHead.setVerticalAlignment(1);
            headTable.addCell(noHead);

            //此处使用自动换行，使用\n为手动换行
            Phrase title = new Phrase("");

            //将headTable的标题和导出时间错开
            title.add(new Chunk(context.getString(R.string.logger_export_title) + "  ", loggerExportTitleFont));
            // The export time follows the title inside the same cell, in a smaller font.
            title.add(new Chunk(context.getString(R.string.logger_export_time) + strTodayDateTime, loggerExportTitletimeFont));
            PdfPCell titleCell = new PdfPCell(title);
            titleCell.setBorder(2);
            titleCell.setPaddingTop(5f);
            titleCell.setBorderWidth(1);
            titleCell.setHorizontalAlignment(0);//设置对齐方式
            titleCell.setPadding(10);
            titleCell.setVerticalAlignment(1);
            headTable.addCell(titleCell);

            // This padded empty cell adds space after the title.
            headTable.getDefaultCell().setPadding(12);
            headTable.addCell(new Phrase("", titleFont));

            // Default-cell settings apply to cells added after them. That is why padding, border
            // and background are changed just before the cells that need them.
            table.getDefaultCell().setPadding(12);
            table.addCell(new Phrase(" ", emptyFont));

            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setHorizontalAlignment(0);
            // Section titles use a grey background. The background is reset to white right after
            // each title, or the cells that follow would also be grey.
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Phrase(context.getString(R.string.logger_device_information), contentTitleFont));

            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            // Labels use padding 2 and their values use padding 4. This pattern is repeated for
            // every label and value pair below.
            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_device_type), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new Phrase(LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty()), contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_prob_type), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new Phrase(context.getString(R.string.prob_para_tem) + strProbType, contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_serial), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new Phrase(strSerial, contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.firmware_version) + "：", contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new Phrase(loggerStopData.getFirmwareVersion(), contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_time_base), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            String strTimeZone = loggerStopData.getTimeZone();
            table.addCell(new Phrase(strTimeZone, contentSmallFont));

            table.getDefaultCell().setPadding(2);
            // This blank label and value pair completes the device section.
            table.addCell(new Phrase(" ", contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new Phrase(" ", contentSmallFont));

            table.getDefaultCell().setPadding(12);
            table.addCell(new Phrase(" ", emptyFont));

            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Phrase(context.getString(R.string.logger_config_information), contentTitleFont));

            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_log_interval), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new Phrase(loggerInterval, contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_start_delay), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new Phrase(startDelay, contentSmallFont));

            table.getDefaultCell().setPadding(12);
            table.addCell(new Phrase(" ", emptyFont));

            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            // The five header cells here set the column order for each limit row: zone, allowed
            // time, alarm type, violations, status. Cells are placed in the order they are added.
            // Each row below must add exactly five cells in this order, or every later cell
            // shifts.
            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_alarm_zone), contentTitleFont));
            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_allow_time), contentTitleFont));
            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.content_alarm_type), contentTitleFont));
            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_violations), contentTitleFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new Phrase(context.getString(R.string.logger_export_status), contentTitleFont));
            table.getDefaultCell().setBorder(0);
            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));


            // alarmType is compared with a localized string resource. It must therefore hold text
            // in the same locale as the app. A null alarmType throws, and the method returns
            // false.
            if (alarmType.equals(context.getString(R.string.logger_single_alarm))) {
                String status;
                Font temFont;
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
                table.addCell(new Phrase(context.getString(R.string.logger_export_high_1) + "  " + high1limitTmp, temFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new Phrase(high1Delay, temFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new Phrase(loggerStopData.getHigh1TempLimitType(), temFont));
                table.getDefaultCell().setPadding(2);
                // The violation count is concatenated with an empty string to turn it into cell
                // text.
                table.addCell(new Phrase(loggerStopData.getTh1StatusCount() + "", temFont));
                table.getDefaultCell().setPadding(4);
                table.addCell(new Phrase(status, temFont));
                table.getDefaultCell().setPadding(2);
                // This middle row marks the normal band between the high and low rows. Its three
                // trailing blank cells keep it at five cells.
                table.addCell(new Phrase(context.getString(R.string.logger_export_normal), contentFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new Phrase(context.getString(R.string.logger_export_normal_delay), contentFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new Phrase(" ", contentFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new Phrase(" ", contentFont));
                table.getDefaultCell().setPadding(4);
                table.addCell(new Phrase(" ", contentFont));

                String lowStatus;
                Font lowFont;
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
                table.addCell(new Phrase(context.getString(R.string.logger_export_low_1) + "  " + low1limitTmp, lowFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new Phrase(low1Delay, lowFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new Phrase(loggerStopData.getLow1TempLimitType(), lowFont));
                table.getDefaultCell().setPadding(2);
                table.addCell(new Phrase(loggerStopData.getTl1StatusCount() + "", lowFont));
                table.getDefaultCell().setPadding(4);
                table.addCell(new Phrase(lowStatus, lowFont));
            } else {
                // With no single-limit alarm configured, one label is added, followed by seven
                // empty padded cells. No limit rows are added.
                table.getDefaultCell().setPadding(2);
                table.addCell(new Phrase(context.getString(R.string.logger_export_no_alarm), contentFont));
                table.getDefaultCell().setPadding(12);
                table.addCell(new Phrase("", contentFont));
                table.getDefaultCell().setPadding(12);
                table.addCell(new Phrase("", contentFont));
                table.addCell(new Phrase("", contentFont));
                table.addCell(new Phrase("", contentFont));
                table.addCell(new Phrase("", contentFont));
                table.addCell(new Phrase("", contentFont));
            }


            table.getDefaultCell().setPadding(12);
            table.addCell(new Phrase(" ", emptyFont));
            table.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            table.addCell(new Phrase(context.getString(R.string.logger_export_summary), contentTitleFont));

            table.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_highest), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new Phrase(maxTmp, contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_lowest), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new Phrase(minTmp, contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_data_point), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new Phrase(loggerCount + "", contentSmallFont));

            table.getDefaultCell().setPadding(2);
            table.addCell(new Phrase(context.getString(R.string.logger_export_elapsed_time), contentSmallFont));
            table.getDefaultCell().setPadding(4);
            table.addCell(new Phrase(strlogDuration, contentSmallFont));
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
                pdfWriter.setEncryption(DocWriter.getISOBytes(loggerStopData.getPassword()),
                        DocWriter.getISOBytes(loggerStopData.getPassword()),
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


    /**
     * Returns true only when every step completes. Any exception is logged and turned into false,
     * including a null getter value or a log time shorter than 19 characters.
     */
    public boolean createPDF() {
        try {
            Document document = new Document(PageSize.A4, 5, 5, 30, 30);
            Font baseFont = FontFactory.getFont(context.getResources().getString(R.raw.yahei), "Identity-H", true);//可以实现中文显示
            Font fontTempAlarm = new Font(baseFont.getBaseFont(), 6, 0, new BaseColor(255, 0, 0));
            Font fontHumAlarm = new Font(baseFont.getBaseFont(), 6, 0, new BaseColor(0, 0, 255));
            Font fontAlarm = new Font(baseFont.getBaseFont(), 6);
            Font fontTempRedSmall = new Font(baseFont.getBaseFont(), 4.5f, 0, new BaseColor(255, 0, 0));
            Font fontTempBlueSmall = new Font(baseFont.getBaseFont(), 4.5f, 0, new BaseColor(0, 0, 255));
            Font fontTempGreenSmall = new Font(baseFont.getBaseFont(), 4.5f, 0, new BaseColor(34, 139, 34));
            Font fontTitleSmall = new Font(baseFont.getBaseFont(), 4.5f);
            Font fontNCSmall = new Font(baseFont.getBaseFont(), 4.5f, 0, new BaseColor(155, 155, 155));
            Font fontTitle = new Font(baseFont.getBaseFont(), 7);
            Font fontTitleGreen = new Font(baseFont.getBaseFont(), 7, 0, new BaseColor(34, 139, 34));
            Font fontTitle1 = new Font(baseFont.getBaseFont(), 10);
            Font fontTitleEmpty = new Font(baseFont.getBaseFont(), 1);
            new Font(baseFont.getBaseFont(), 20.0f, 3);
            Font fontTitle2 = new Font(baseFont.getBaseFont(), 10);
            Font fontTitle3 = new Font(baseFont.getBaseFont(), 26, 0, new BaseColor(0, 0, 255));
            Font fontTitle4 = new Font(baseFont.getBaseFont(), 10, 0, new BaseColor(0, 0, 255));

            int gmtTimeEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(loggerStopData.getTimeZone());
            // This adds the whole-hour part to the minute part as a fraction of an hour: 5 and 30
            // give 5.5. The same offset produces the report time shown in the header and title.
            float timeZoneOffset = ConfigTimeZoneUtil.getIntTimezone1(loggerStopData.getTimeZone()) + gmtTimeEnd / 60.0f;

            String currentTime = DateUtils.getCurrentTimeGMT(timeZoneOffset, "yyyy-MM-dd HH:mm:ss");

            // Creating the stream truncates any existing file before the report is built. A later
            // exception therefore leaves an empty or partial file at this path.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            // Applied only when the flag is exactly 1. The same password string is passed for both
            // arguments.
            if (loggerStopData.getPasswordFlag() == 1) {
                writer.setEncryption(DocWriter.getISOBytes(loggerStopData.getPassword()),
                        DocWriter.getISOBytes(loggerStopData.getPassword()), 2068,
                        1);
            }
            // Registered before open() so it is in place for the first page.
            HeaderEvent headerEvent = new HeaderEvent(context, baseFont.getBaseFont(), file.getName(), logDataList, loggerStopData, currentTime);
            writer.setPageEvent(headerEvent);
            document.open();
            // tpl is static and shared by all HeaderEvent instances. Each export replaces the
            // value the previous one set. It is assigned after open() and before any table is
            // added.
            HeaderEvent.tpl = writer.getDirectContent().createTemplate(100, 100);
            PdfPTable infoTableLeft = new PdfPTable(12);
            infoTableLeft.getDefaultCell().setBorder(0);
            infoTableLeft.getDefaultCell().setBorderWidth(0.8f);
            infoTableLeft.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            PdfPTable headerTable = new PdfPTable(12);
            headerTable.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            headerTable.getDefaultCell().setBorder(0);

            // 18 columns are six groups of time, temperature and humidity, matching the 3 cells
            // added per reading.
            PdfPTable dataTable = new PdfPTable(18);
            dataTable.setWidths(new int[]{6, 5, 5, 6, 5, 5,
                    6, 5, 5, 6, 5, 5,
                    6, 5, 5, 6, 5, 5});

            Phrase nullParagraph1 = new Phrase("", new Font(baseFont.getBaseFont(), 16));
            PdfPCell ke3Null1 = new PdfPCell(nullParagraph1);
            ke3Null1.setBorder(0);
            ke3Null1.setBorderWidth(1f);
            ke3Null1.setHorizontalAlignment(0);
            ke3Null1.setColspan(10);
            ke3Null1.setRowspan(1);
            headerTable.addCell(ke3Null1);

            String deviceMAC = loggerStopData.getMac(); //Device MAC
            String deviceName = loggerStopData.getLoggerName(); //Device Name
            String deviceSerialNum = loggerStopData.getLoggerSerial();  //Device Serial Number


            String probeSensorType;

            if (loggerStopData.getProbeType() == 0) {
                probeSensorType = context.getString(R.string.logger_temp_prob0);
            } else {
                probeSensorType = context.getString(R.string.logger_temp_prob1);
            }

            String devicePower = loggerStopData.getLoggerDuration();
            int logRecord = loggerStopData.getLoggerCount();  //Logging Records

            int recording = loggerStopData.getStartType();

            //Start Delay
            String startAfter = loggerStopData.getStartDelay();

            //转换设备已有的开始延时字符串，以便于与导出到PDF上的开始延时一致
            if (startAfter.equals(context.getString(R.string.logger_start_no_delay))) {
                startAfter = context.getString(R.string.logger_start_delay_no);
            }

            String scaneType = loggerStopData.getStopTypeSet(); //Stop Mode Set

            //处理Stop Type字符串显示
            if (!TextUtils.isEmpty(scaneType)) {
                // Only one trailing "+" is removed: "A+B+" becomes "A+B", and "A++" becomes "A+".
                // Null or empty values are left as they are.
                if (scaneType.contains("+")) {
                    if (scaneType.substring(scaneType.length() - 1, scaneType.length()).equals("+")) {
                        scaneType = scaneType.substring(0, scaneType.length() - 1);
                    }
                }
            }


            //End Logging Mode
            String endLoggingMode = "";
            int loggerStopType = loggerStopData.getStopType();
            // Stop types outside 0 to 5 leave this empty, and the stop time cell then shows the
            // last log time alone.
            if (loggerStopType == 0) {
                endLoggingMode = context.getString(R.string.logger_stop_manual);
            } else if (loggerStopType == 1) {
                endLoggingMode = context.getString(R.string.logger_stop_max_capacity);
            } else if (loggerStopType == 2) {
                endLoggingMode = context.getString(R.string.logger_stop_timing);
            } else if (loggerStopType == 3) {
                endLoggingMode = context.getString(R.string.logger_stop_temporary);
            } else if (loggerStopType == 4) {
                endLoggingMode = context.getString(R.string.logger_stop_software);
            } else if (loggerStopType == 5) {
                endLoggingMode = context.getString(R.string.logger_stop_low_voltage);
            }

            String setTimeBase = loggerStopData.getTimeZone(); //Setting Time Base

            String screenBackLightColor = loggerStopData.getLoggerInterval();//Log Interval

            String cycleConfiguration = "";
            // The cycle and multiple-switch lines reuse the same enable/disable strings.
            if (loggerStopData.isLogCycle()) {
                cycleConfiguration = context.getString(R.string.logger_export_cycle_enable);
            } else {
                cycleConfiguration = context.getString(R.string.logger_export_cycle_disable);
            }

            String multipleSwitch = "";
            if (loggerStopData.isLogMulSw()) {
                multipleSwitch = context.getString(R.string.logger_export_cycle_enable);
            } else {
                multipleSwitch = context.getString(R.string.logger_export_cycle_disable);
            }

            String alarmTypeString = loggerStopData.getAlarmType();
            String unit = loggerStopData.getUnit();

            String firstTime = "--";
            String lastTime = "--";
            // Start and stop times are the first and last entries of logDataList. Both stay "--"
            // when the list is null or empty.
            if (logDataList != null && logDataList.size() > 0) {
                firstTime = logDataList.get(0).getLogTime();
                lastTime = logDataList.get(logDataList.size() - 1).getLogTime();
            }

            String minTemp = loggerStopData.getMinTemp();
            String maxTemp = loggerStopData.getMaxTemp();
            String avgTemp = loggerStopData.getAvgTemp();
            String MKTtemp = loggerStopData.getMktTemp();

            String minHum = "";
            String maxHum = "";
            String avgHum = "";
            int deviceProbeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
            // Humidity parts are added only for multi-probe loggers: "25.1" and "/60.2" give
            // "25.1/60.2". Otherwise they stay empty and the summary shows temperature alone.
            if (deviceProbeNum > 1) {
                minHum = "/" + loggerStopData.getMinHum();
                maxHum = "/" + loggerStopData.getMaxHum();
                avgHum = "/" + loggerStopData.getAvgHum();
            }

            //获取报警限制线
            //temp
            String th3Limit = loggerStopData.getHigh3TempLimit();
            String th2Limit = loggerStopData.getHigh2TempLimit();
            String th1Limit = loggerStopData.getHigh1TempLimit();
            String tl2Limit = loggerStopData.getLow2TempLimit();
            String tl1Limit = loggerStopData.getLow1TempLimit();

            // A limit string containing "--" counts as unset. It is replaced by -400 or 400, so
            // the colour tests never fire for readings between those values.
            double tl1LimitF;
            if (tl1Limit.contains("--")) {
                tl1LimitF = -400;
            } else {
                tl1LimitF = ConfigAlarmLimitUtil.getDoubleAlarmLimit(tl1Limit, loggerStopData.getUnit());
            }

            double th1LimitF;
            if (th1Limit.contains("--")) {
                th1LimitF = 400;
            } else {
                th1LimitF = ConfigAlarmLimitUtil.getDoubleAlarmLimit(th1Limit, loggerStopData.getUnit());
            }

            //humidity
            String tl1HumLimit = loggerStopData.getLow1HumLimit();
            String th1HumLimit = loggerStopData.getHigh1HumLimit();

            double tl1HumLimitF;
            if (tl1HumLimit.contains("--")) {
                tl1HumLimitF = -400;
            } else {
                // For humidity probes the second-channel limits are parsed with "%RH". Otherwise
                // the second probe is another temperature channel and uses the logger's unit.
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    tl1HumLimitF = ConfigAlarmLimitUtil.getDoubleAlarmLimit(tl1HumLimit, "%RH");
                } else {
                    tl1HumLimitF = ConfigAlarmLimitUtil.getDoubleAlarmLimit(tl1HumLimit, loggerStopData.getUnit());
                }
            }

            double th1HumLimitF;
            if (th1HumLimit.contains("--")) {
                th1HumLimitF = 400;
            } else {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    th1HumLimitF = ConfigAlarmLimitUtil.getDoubleAlarmLimit(th1HumLimit, "%RH");
                } else {
                    th1HumLimitF = ConfigAlarmLimitUtil.getDoubleAlarmLimit(th1HumLimit, loggerStopData.getUnit());
                }
            }


            List<DataDetail> dataDetailList = loggerStopData.getDataDetails();

            int th3StatusType = loggerStopData.getTh3Status();
            String th3Delay = loggerStopData.getHigh3TempLimitDelay();
            int th2StatusType = loggerStopData.getTh2Status();
            String th2Delay = loggerStopData.getHigh2TempLimitDelay();
            int th1StatusType = loggerStopData.getTh1Status();
            String th1Delay = loggerStopData.getHigh1TempLimitDelay();
            int tl1StatusType = loggerStopData.getTl1Status();
            String tl1Delay = loggerStopData.getLow1TempLimitDelay();
            int tl2StatusType = loggerStopData.getTl2Status();
            String tl2Delay = loggerStopData.getLow1TempLimitDelay();
            int hh1StatusType = loggerStopData.getHh1Status();
            String hh1Delay = loggerStopData.getHigh1HumLimitDelay();
            int hl1StatusType = loggerStopData.getHl1Status();
            String hl1Delay = loggerStopData.getLow1HumLimitDelay();


            //添加中间的状态图标
            if (!loggerStopData.getAlarmType().equals(context.getString(R.string.logger_no_alarm))) {
                Image ok;

                // The OK icon needs th1, tl1, hh1 and hl1 status all 0. The th2, th3 and tl2
                // statuses never affect which icon is chosen.
                if (th1StatusType == 0 && tl1StatusType == 0 && hh1StatusType == 0 && hl1StatusType == 0) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Both icons are re-encoded to JPEG at quality 100 before being handed to
                    // ex1.r0.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    ok = Image.getInstance(bos.toByteArray());
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    ok = Image.getInstance(bos.toByteArray());
                }
                ok.scaleAbsolute(40f, 40f);
                PdfPCell cell0ok = new PdfPCell(ok);
                cell0ok.setBorder(0);
                cell0ok.setBorderWidth(1f);
                cell0ok.setHorizontalAlignment(2);
                cell0ok.setColspan(2);
                cell0ok.setRowspan(3);
                headerTable.addCell(cell0ok);
            }


            //定义一个空cell
            Phrase nullParagraph0 = new Phrase("", new Font(baseFont.getBaseFont(), 16));
            PdfPCell ke3Null0 = new PdfPCell(nullParagraph0);
            ke3Null0.setBorder(0);
            ke3Null0.setBorderWidth(1f);
            ke3Null0.setHorizontalAlignment(0);
            ke3Null0.setColspan(10);
            ke3Null0.setRowspan(1);
            headerTable.addCell(ke3Null0);

            //标题
            String headTitle = context.getString(R.string.logger_export_title);
            String headTime = context.getString(R.string.logger_export_time);
            Phrase titleParagraph = new Phrase("");
            Chunk chunk1 = new Chunk(headTitle + "  ", fontTitle3);
            Chunk chunk2 = new Chunk(headTime + currentTime, fontTitle4);

            titleParagraph.add(chunk1);
            titleParagraph.add(chunk2);
            PdfPCell header1 = new PdfPCell(titleParagraph);
            header1.setBorder(2);
            header1.setPaddingBottom(5f);
            header1.setBorderWidth(1f);
            header1.setHorizontalAlignment(0);
            header1.setColspan(10);
            header1.setRowspan(1);
            headerTable.addCell(header1);

            headerTable.getDefaultCell().setColspan(12);
            headerTable.addCell(new Phrase("", fontTitle2));


            /*左边部分*/
            /*设备信息*/
            infoTableLeft.getDefaultCell().setColspan(12);
            infoTableLeft.addCell(new Phrase(" ", fontTitleEmpty));
            infoTableLeft.getDefaultCell().setBorder(0);
            infoTableLeft.getDefaultCell().setHorizontalAlignment(0);
            infoTableLeft.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_device_information), fontTitle1));
            infoTableLeft.getDefaultCell().setBorder(0);
            infoTableLeft.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            //Device Type
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_device_type), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty()), fontTitle));

            //Probe Type
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_prob_type), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);

            // A two-probe logger without a humidity probe lists the temperature label twice.
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    infoTableLeft.addCell(new Phrase(context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_dap) + probeSensorType, fontTitle));
                } else {
                    infoTableLeft.addCell(new Phrase(context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_tem) + probeSensorType, fontTitle));
                }
            } else {
                infoTableLeft.addCell(new Phrase(context.getString(R.string.prob_para_tem) + probeSensorType, fontTitle));
            }

            //Serial
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_serial), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(deviceSerialNum, fontTitle));

            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(" ", fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(" ", fontTitle));

            //Trip Information
            infoTableLeft.getDefaultCell().setColspan(12);
            infoTableLeft.addCell(new Phrase(" ", fontTitleEmpty));
            infoTableLeft.getDefaultCell().setBorder(0);
            infoTableLeft.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_trip_information), fontTitle1));
            infoTableLeft.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            //添加trip信息
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_trip_id) + "  " + loggerStopData.getTripId(), fontTitle));
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_trip_description) + "  " + loggerStopData.getTripInformation(), fontTitle));


            //Config Information
            infoTableLeft.getDefaultCell().setColspan(12);
            infoTableLeft.addCell(new Phrase(" ", fontTitleEmpty));
            infoTableLeft.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_config_information), fontTitle1));
            infoTableLeft.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            //Start Type
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_start_mode), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            // Start type 0 and 1 have their own labels. Every other value shows
            // dialog_logger_item_2.
            if (recording == 0) {
                infoTableLeft.addCell(new Phrase(context.getString(R.string.dialog_logger_item_1), fontTitle));
            } else if (recording == 1) {
                infoTableLeft.addCell(new Phrase(context.getString(R.string.content_button_press), fontTitle));
            } else {
                infoTableLeft.addCell(new Phrase(context.getString(R.string.dialog_logger_item_2), fontTitle));
            }
            //Interval of record
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_log_interval), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(screenBackLightColor, fontTitle));

            //Start Delay
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_start_delay), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(startAfter, fontTitle));

            //Cycle Configuration
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_cycle_switch), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(cycleConfiguration, fontTitle));

            //Time Base
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_time_base), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(setTimeBase, fontTitle));


            //Stop Mode Set
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_stop_mode), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(scaneType, fontTitle));

            //Multiple Switch
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_config_mul_sw) + ":", fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(multipleSwitch, fontTitle));

            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(" ", fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(" ", fontTitle));

            //Mark Event
            infoTableLeft.getDefaultCell().setColspan(12);
            infoTableLeft.addCell(new Phrase(" ", fontTitleEmpty));
            infoTableLeft.getDefaultCell().setBorder(0);
            infoTableLeft.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_mark_event), fontTitle1));
            infoTableLeft.getDefaultCell().setBorder(0);
            infoTableLeft.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
            infoTableLeft.getDefaultCell().setColspan(6);

            // Mark entries whose temperature and humidity are both 0 or below get a blank cell in
            // place of their time and value.
            if (dataDetailList.size() > 0) {
                for (int i = 0; i < dataDetailList.size(); i++) {
                    DataDetail dataDetail = dataDetailList.get(i);
                    // The text depends on probe count: one probe shows only temperature. A
                    // humidity probe adds "/value %RH", and a second temperature probe repeats the
                    // logger unit.
                    if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) <= 1) {
                        if (dataDetail.getTemperature() > 0 || dataDetail.getHumidity() > 0) {
                            infoTableLeft.addCell(new Phrase(dataDetail.getLogTime() + "    " +
                                    dataDetail.getTemperature() + " " + unit, fontTitleGreen));
                        } else {
                            infoTableLeft.addCell(new Phrase("     ", fontTitleGreen));
                        }
                    } else {
                        if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                            if (dataDetail.getTemperature() > 0 || dataDetail.getHumidity() > 0) {
                                infoTableLeft.addCell(new Phrase(dataDetail.getLogTime() + "    " +
                                        dataDetail.getTemperature() + " " + unit + "/" +
                                        dataDetail.getHumidity() + " " + "%RH", fontTitleGreen));
                            } else {
                                infoTableLeft.addCell(new Phrase("     ", fontTitleGreen));
                            }
                        } else {
                            if (dataDetail.getTemperature() > 0 || dataDetail.getHumidity() > 0) {
                                infoTableLeft.addCell(new Phrase(dataDetail.getLogTime() + "    " +
                                        dataDetail.getTemperature() + " " + unit + "/" +
                                        dataDetail.getHumidity() + " " + unit, fontTitleGreen));
                            } else {
                                infoTableLeft.addCell(new Phrase("     ", fontTitleGreen));
                            }

                        }
                    }
                }
            } else {
                infoTableLeft.addCell(new Phrase("N/A", fontTitle));
                infoTableLeft.addCell(new Phrase(" ", fontTitle));
            }

            // The filler count depends only on the parity of the mark list. An odd count gets
            // three filler cells and an even count gets two. An empty list also gets two, after
            // its "N/A" and blank cells.
            int span = 2;
            if (dataDetailList.size() % 2 == 1) {
                span = 3;
            }

            for (int i = 0; i < span; i++) {
                infoTableLeft.addCell(new Phrase(" ", fontTitleEmpty));
            }

            infoTableLeft.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_alarm_zone), fontTitle1));
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_allow_time), fontTitle1));
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.content_alarm_type), fontTitle1));
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_total_time), fontTitle1));
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_violations), fontTitle1));
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_status), fontTitle1));
            infoTableLeft.getDefaultCell().setBorder(0);
            infoTableLeft.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            //如果导出多线报警
            if (alarmTypeString.equals(context.getString(R.string.logger_multiple_alarm))) {
                // High 3, high 2 and low 2 lines appear only when their limit is set. High 1, the
                // normal line and low 1 are always written in this branch.
                if (!th3Limit.contains("--")) {
                    Font fontTemp;
                    String status;
                    // Only status 0 reads "OK". Any other value is shown as "Alarm" in the alarm
                    // font.
                    if(th3StatusType==0){
                        fontTemp = fontAlarm;
                        status="OK";
                    }else{
                        fontTemp = fontTempAlarm;
                        status="Alarm";
                    }

                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_high_3) + "  " + th3Limit, fontTemp));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(th3Delay, fontTemp));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(loggerStopData.getHigh3TempLimitType(), fontTemp));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(loggerStopData.getTh3StatusDuration(), fontTemp));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(loggerStopData.getTh3StatusCount() + "", fontTemp));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(status, fontTemp));
                }

                if (!th2Limit.contains("--")) {
                    Font fontTemp;
                    String status;
                    if (th2StatusType == 0) {
                        fontTemp = fontAlarm;
                        status = "OK";
                    } else {
                        fontTemp = fontTempAlarm;
                        status = "Alarm";
                    }
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_high_2) + "  " + th2Limit, fontTemp));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(th2Delay, fontTemp));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(loggerStopData.getHigh2TempLimitType(), fontTemp));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(loggerStopData.getTh2StatusDuration(), fontTemp));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(loggerStopData.getTh2StatusCount() + "", fontTemp));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(status, fontTemp));
                }

                Font fontTemp;
                String status;

                if (th1StatusType == 0) {
                    fontTemp = fontAlarm;
                    status = "OK";
                } else {
                    fontTemp = fontTempAlarm;
                    status = "Alarm";
                }
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_high_1) + "  " + th1Limit, fontTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(th1Delay, fontTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getHigh1TempLimitType(), fontTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getTh1StatusDuration(), fontTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getTh1StatusCount() + "", fontTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(status, fontTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_normal), fontAlarm));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_normal_delay), fontAlarm));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getNormalTempStatusDuration(), fontAlarm));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(" ", fontAlarm));


                // Low lines use fontHumAlarm and high lines use fontTempAlarm, for temperature and
                // humidity alike.
                Font fontAlarmLowTemp;
                String alarmLow;

                if (tl1StatusType == 0) {
                    fontAlarmLowTemp = fontAlarm;
                    alarmLow = "OK";
                } else {
                    fontAlarmLowTemp = fontHumAlarm;
                    alarmLow = "Alarm";
                }

                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_low_1) + "  " + tl1Limit, fontAlarmLowTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(tl1Delay, fontAlarmLowTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getLow1TempLimitType(), fontAlarmLowTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getTl1StatusDuration(), fontAlarmLowTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getTl1StatusCount() + "", fontAlarmLowTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(alarmLow, fontAlarmLowTemp));


                if (!tl2Limit.contains("--")) {
                    Font fontAlarmLowTemp0;
                    String alarmLow0;

                    if (tl2StatusType == 0) {
                        fontAlarmLowTemp0 = fontAlarm;
                        alarmLow0 = "OK";
                    } else {
                        fontAlarmLowTemp0 = fontHumAlarm;
                        alarmLow0 = "Alarm";
                    }

                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_low_2) + "  " + tl2Limit, fontAlarmLowTemp0));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(tl2Delay, fontAlarmLowTemp0));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(loggerStopData.getLow2TempLimitType(), fontAlarmLowTemp0));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(loggerStopData.getTl2StatusDuration(), fontAlarmLowTemp0));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(loggerStopData.getTl2StatusCount() + "", fontAlarmLowTemp0));
                    infoTableLeft.getDefaultCell().setColspan(2);
                    infoTableLeft.addCell(new Phrase(alarmLow0, fontAlarmLowTemp0));

                }

                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                    // Humidity lines need both humidity limits set. Six blank cells, the same
                    // count as one alarm line, are written before them.
                    if (!tl1HumLimit.contains("--") && !th1HumLimit.contains("--")) {

                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));


                        Font fontAlarmHighTemp;
                        String alarmHigh;

                        if (hh1StatusType == 0) {
                            fontAlarmHighTemp = fontAlarm;
                            alarmHigh = "OK";
                        } else {
                            fontAlarmHighTemp = fontTempAlarm;
                            alarmHigh = "Alarm";
                        }

                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_high_1_hum) + "  " + th1HumLimit, fontAlarmHighTemp));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(hh1Delay, fontAlarmHighTemp));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getHigh1HumLimitType(), fontAlarmHighTemp));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getHh1StatusDuration(), fontAlarmHighTemp));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getHh1StatusCount() + "", fontAlarmHighTemp));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(alarmHigh, fontAlarmHighTemp));


                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_normal), fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_normal_delay), fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getNormalHumStatusDuration(), fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));

                        Font fontAlarmLowHum;
                        String alarmLowHum;

                        if (hl1StatusType == 0) {
                            fontAlarmLowHum = fontAlarm;
                            alarmLowHum = "OK";
                        } else {
                            fontAlarmLowHum = fontHumAlarm;
                            alarmLowHum = "Alarm";
                        }

                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_low_1_hum) + "  " + tl1HumLimit, fontAlarmLowHum));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(hl1Delay, fontAlarmLowHum));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getLow1HumLimitType(), fontAlarmLowHum));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getHl1StatusDuration(), fontAlarmLowHum));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getHl1StatusCount() + "", fontAlarmLowHum));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(alarmLowHum, fontAlarmLowHum));
                    }

                }
            } else if (alarmTypeString.equals(context.getString(R.string.logger_single_alarm))) {
                Font fontTemp;
                String status;

                if (th1StatusType == 0) {
                    fontTemp = fontAlarm;
                    status = "OK";
                } else {
                    fontTemp = fontTempAlarm;
                    status = "Alarm";
                }
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_high_1) + "  " + th1Limit, fontTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(th1Delay, fontTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getHigh1TempLimitType(), fontTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getTh1StatusDuration(), fontTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getTh1StatusCount() + "", fontTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(status, fontTemp));

                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_normal), fontAlarm));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_normal_delay), fontAlarm));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getNormalTempStatusDuration(), fontAlarm));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(" ", fontAlarm));

                Font fontAlarmLowTemp;
                String alarmLow;

                if (tl1StatusType == 0) {
                    fontAlarmLowTemp = fontAlarm;
                    alarmLow = "OK";
                } else {
                    fontAlarmLowTemp = fontHumAlarm;
                    alarmLow = "Alarm";
                }

                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_low_1) + "  " + tl1Limit, fontAlarmLowTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(tl1Delay, fontAlarmLowTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getLow1TempLimitType(), fontAlarmLowTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getTl1StatusDuration(), fontAlarmLowTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(loggerStopData.getTl1StatusCount() + "", fontAlarmLowTemp));
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(alarmLow, fontAlarmLowTemp));

                // Same humidity rule as in the multiple-alarm branch: more than one probe and both
                // limits set.
                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                    //如果有报警线
                    if (!tl1HumLimit.contains("--") && !th1HumLimit.contains("--")) {

                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));


                        Font fontAlarmHighTemp;
                        String alarmHigh;

                        if (hh1StatusType == 0) {
                            fontAlarmHighTemp = fontAlarm;
                            alarmHigh = "OK";
                        } else {
                            fontAlarmHighTemp = fontTempAlarm;
                            alarmHigh = "Alarm";
                        }

                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_high_1_hum) + "  " + th1HumLimit, fontAlarmHighTemp));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(hh1Delay, fontAlarmHighTemp));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getHigh1HumLimitType(), fontAlarmHighTemp));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getHh1StatusDuration(), fontAlarmHighTemp));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getHh1StatusCount() + "", fontAlarmHighTemp));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(alarmHigh, fontAlarmHighTemp));


                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_normal), fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_normal_delay), fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getNormalHumStatusDuration(), fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(" ", fontAlarm));

                        Font fontAlarmLowHum;
                        String alarmLowHum;

                        if (hl1StatusType == 0) {
                            fontAlarmLowHum = fontAlarm;
                            alarmLowHum = "OK";
                        } else {
                            fontAlarmLowHum = fontHumAlarm;
                            alarmLowHum = "Alarm";
                        }

                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_low_1_hum) + "  " + tl1HumLimit, fontAlarmLowHum));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(hl1Delay, fontAlarmLowHum));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getLow1HumLimitType(), fontAlarmLowHum));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getHl1StatusDuration(), fontAlarmLowHum));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(loggerStopData.getHl1StatusCount() + "", fontAlarmLowHum));
                        infoTableLeft.getDefaultCell().setColspan(2);
                        infoTableLeft.addCell(new Phrase(alarmLowHum, fontAlarmLowHum));
                    }
                }
            } else {
                // Without alarm lines, these fixed cells stand in for the alarm section.
                infoTableLeft.getDefaultCell().setColspan(2);
                infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_no_alarm), fontAlarm));
                infoTableLeft.getDefaultCell().setColspan(12);
                infoTableLeft.addCell(new Phrase("", fontAlarm));
                infoTableLeft.getDefaultCell().setColspan(12);
                infoTableLeft.addCell(new Phrase("", fontAlarm));
                infoTableLeft.addCell(new Phrase("", fontAlarm));
                infoTableLeft.addCell(new Phrase("", fontAlarm));
                infoTableLeft.addCell(new Phrase("", fontAlarm));
                infoTableLeft.addCell(new Phrase("", fontAlarm));
            }


            //Summary
            infoTableLeft.getDefaultCell().setColspan(12);
            infoTableLeft.addCell(new Phrase(" ", fontTitleEmpty));
            infoTableLeft.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_summary), fontTitle1));
            infoTableLeft.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

            //最高的温度
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_highest), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(maxTemp + maxHum, fontTitle));

            //添加Start Time
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_start_time), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(firstTime, fontTitle));

            //最低的温度
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_lowest), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(minTemp + minHum, fontTitle));

            //添加Stop Time
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_stop_time), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            // The end mode is appended to the last log time with no separator.
            infoTableLeft.addCell(new Phrase(lastTime + endLoggingMode, fontTitle));


            //平均温度
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_average), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(avgTemp + avgHum, fontTitle));

            //添加Working Time
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_elapsed_time), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(devicePower, fontTitle));

            //MKT Temp
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_mkt), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(MKTtemp, fontTitle));

            //添加Logging Records
            infoTableLeft.getDefaultCell().setColspan(2);
            infoTableLeft.addCell(new Phrase(context.getString(R.string.logger_export_data_point), fontTitle));
            infoTableLeft.getDefaultCell().setColspan(4);
            infoTableLeft.addCell(new Phrase(logRecord + "", fontTitle));

            /*填充记录数据*/
            dataTable.getDefaultCell().setFixedHeight(7.8f);
            dataTable.getDefaultCell().setPadding(0);

            // Header cells follow the 6,5,5 width pattern: positions with i % 3 == 1 take the time
            // label, i % 3 == 2 the unit, and i % 3 == 0 "%RH". The "%RH" heading appears on
            // single-probe loggers too.
            for (int i = 1; i <= 18; i++) {
                if (i % 3 == 1) {
                    PdfPCell cellHead = new PdfPCell(new Phrase(context.getString(R.string.logger_export_logging_time), fontTitleSmall));
                    cellHead.setPadding(0.5f);
                    cellHead.setHorizontalAlignment(1);
                    cellHead.setFixedHeight(7.7f);
                    cellHead.setBorder(7);
                    dataTable.addCell(cellHead);
                } else if (i % 3 == 2) {
                    PdfPCell cellHead = new PdfPCell(new Phrase(unit, fontTitleSmall));
                    cellHead.setPadding(0.5f);
                    cellHead.setHorizontalAlignment(1);
                    cellHead.setFixedHeight(7.7f);
                    cellHead.setBorder(3);
                    dataTable.addCell(cellHead);
                } else {
                    PdfPCell cellHead = new PdfPCell(new Phrase("%RH", fontTitleSmall));
                    cellHead.setPadding(0.5f);
                    cellHead.setHorizontalAlignment(1);
                    cellHead.setFixedHeight(7.7f);
                    cellHead.setBorder(11);
                    dataTable.addCell(cellHead);
                }
            }

            dataTable.setHeaderRows(1);

            //每600个数据一组，每组100行6列
            for (int j = 0; j < logDataList.size(); j += 600) {
                for (int i = 0; i <= 99; i++) {
                    for (int z = 1; z <= 6; z++) {
                        // Within each 600-entry block, readings are laid out group by group. Group
                        // z holds entries j+(z-1)*100 up to j+(z-1)*100+99, and row i takes the
                        // i-th entry of each group. For j=600, i=5, z=3 the index is
                        // 600+5+200=805.
                        int count = j + i + (z - 1) * 100;

                        if (count < logDataList.size()) {
                            //防止越界操作
                            DataDetail dataDetail = logDataList.get(count);
                            double originTempKey = dataDetail.getTemperature();
                            double originHumKey = dataDetail.getHumidity();
                            int noworring = dataDetail.getMark();
                            int err1 = dataDetail.getErrorProbe1();
                            int err2 = dataDetail.getErrorProbe2();


                            Font fontTempKey;
                            Font fontHumKey;

                            // The colour priority is: a mark (getMark() == 1) wins over any limit,
                            // then temperature above high 1, then temperature below low 1.
                            // Humidity is tested only when temperature is inside both limits and
                            // the logger has more than one probe, so at most one of the two value
                            // cells is coloured.
                            if (noworring == 1) {
                                fontTempKey = fontTempGreenSmall;
                                fontHumKey = fontTitleSmall; //Normal
                            } else if (originTempKey > th1LimitF) {
                                fontTempKey = fontTempRedSmall;
                                fontHumKey = fontTitleSmall; //Normal
                            } else if (originTempKey < tl1LimitF) {
                                fontTempKey = fontTempBlueSmall;
                                fontHumKey = fontTitleSmall; //Normal
                            } else {
                                fontTempKey = fontTitleSmall; //Normal
                                fontHumKey = fontTitleSmall; //Normal

                                //先根据温度做报警判断在根据湿度做报警判断
                                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                                    if (originHumKey > th1HumLimitF) {
                                        fontTempKey = fontTitleSmall; //Normal
                                        fontHumKey = fontTempRedSmall;
                                    } else if (originHumKey < tl1HumLimitF) {
                                        fontTempKey = fontTitleSmall; //Normal
                                        fontHumKey = fontTempBlueSmall;
                                    } else {
                                        fontTempKey = fontTitleSmall; //Normal
                                        fontHumKey = fontTitleSmall; //Normal
                                    }

                                } else {
                                    fontTempKey = fontTitleSmall; //Normal
                                    fontHumKey = fontTitleSmall; //Normal
                                }
                            }

                            //每600个数据更新一个日期
                            String fullDate = "";
                            // The first entry of every block shows the date even when the day has
                            // not changed, so each block opens with a date.
                            if (count % 600 == 0) {
                                fullDate = dataDetail.getLogTime().substring(0, 10);
                            } else {
                                //判断上一个Index对应数据的时间对应的日期是不是跟这个的相同，
                                //如果相同，就只显示时间，否则就显示日期
                                if (count - 1 >= 0) {
                                    DataDetail dataDetail2 = logDataList.get(count - 1);
                                    String preDate = dataDetail2.getLogTime().substring(0, 10);
                                    String curDate = dataDetail.getLogTime().substring(0, 10);

                                    // Only the previous entry in list order is compared. For row 0
                                    // of groups 2 to 6 that is the last entry of the group before.
                                    // On a day change the cell shows the date in place of this
                                    // reading's time.
                                    if (preDate.equals(curDate)) {
                                        // For a log time in the form "yyyy-MM-dd HH:mm:ss",
                                        // characters 10 to 18 are the separating space plus the
                                        // time, e.g. " 08:30:00".
                                        fullDate = dataDetail.getLogTime().substring(10, 19);
                                    } else {
                                        fullDate = dataDetail.getLogTime().substring(0, 10);
                                    }
                                } else {
                                    fullDate = dataDetail.getLogTime().substring(10, 19);
                                }
                            }
                            PdfPCell cell1 = new PdfPCell(new Phrase(fullDate, fontTitleSmall));
                            cell1.setPadding((float) 0.5);
                            cell1.setHorizontalAlignment(2);
                            cell1.setFixedHeight(7.7f);
                            //如果是第一行或者最后一行就画实线
                            if (i == 0) {
                                cell1.setBorder(5);
                            } else if (i == 99) {
                                cell1.setBorder(6);
                            } else {
                                cell1.setBorder(4);
                            }
                            dataTable.addCell(cell1);


                            PdfPCell cell2;

                            // A nonzero probe-1 error shows "NC" in place of the temperature, even
                            // though a colour was already chosen for it.
                            if (err1 > 0) {
                                cell2 = new PdfPCell(new Phrase("   NC", fontNCSmall));
                            } else {
                                cell2 = new PdfPCell(new Phrase("   " + originTempKey, fontTempKey));
                            }

                            if (i == 0) {
                                cell2.setBorder(1);
                            } else if (i == 99) {
                                cell2.setBorder(2);
                            } else {
                                cell2.setBorder(0);
                            }

                            cell2.setPadding((float) 0.5);
                            cell2.setHorizontalAlignment(1);
                            cell2.setFixedHeight(7.7f);
                            dataTable.addCell(cell2);

                            PdfPCell cell3;
                            // Single-probe loggers always show "N/A" in the humidity column,
                            // whatever getErrorProbe2() holds.
                            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                                if (err2 > 0) {
                                    cell3 = new PdfPCell(new Phrase("   NC", fontNCSmall));
                                } else {
                                    cell3 = new PdfPCell(new Phrase("   " + originHumKey, fontHumKey));
                                }
                            } else {
                                cell3 = new PdfPCell(new Phrase("   N/A", fontTitleSmall));
                            }

                            cell3.setPadding((float) 0.5);
                            if (i == 0) {
                                cell3.setBorder(9);
                            } else if (i == 99) {
                                cell3.setBorder(10);
                            } else {
                                cell3.setBorder(8);
                            }
                            cell3.setHorizontalAlignment(1);
                            dataTable.addCell(cell3);
                        } else {
                            //添加空格
                            for (int k = 0; k < 3; k++) {
                                PdfPCell cell = new PdfPCell(new Phrase("", fontTitleSmall));
                                cell.setFixedHeight(7.7f);
                                cell.setPadding((float) 0.5);
                                if (i == 0) {
                                    if (k == 0) {
                                        cell.setBorder(5);
                                    } else if (k == 2) {
                                        cell.setBorder(9);
                                    } else {
                                        cell.setBorder(1);
                                    }
                                } else if (i == 99) {
                                    if (k == 0) {
                                        cell.setBorder(6);
                                    } else if (k == 2) {
                                        cell.setBorder(10);
                                    } else {
                                        cell.setBorder(2);
                                    }
                                } else {
                                    if (k == 0) {
                                        cell.setBorder(4);
                                    } else if (k == 2) {
                                        cell.setBorder(8);
                                    } else {
                                        cell.setBorder(0);
                                    }
                                }
                                dataTable.addCell(cell);
                            }
                        }
                    }
                }
            }
            // Add order sets page order: header, info table, optional image, and the reading table
            // last.
            document.add(headerTable);
            document.add(infoTableLeft);
            if (image != null) {
                int h = 400;
                // The image height is 350 whenever the alarm section is present, and 400 when the
                // alarm type equals the localized "no alarm" text. The width is always 500.
                if (!loggerStopData.getAlarmType().equals(context.getString(R.string.logger_no_alarm))) {
                    h = 350;
                }

                // The image is read from its file and re-encoded as JPEG at quality 100 before
                // being added.
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(image));
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                Image img = Image.getInstance(bos.toByteArray());
                img.scaleAbsolute(500f, h);
                img.setAbsolutePosition(50f, 30);
                document.add(img);
            }
            //加入Page
            document.newPage();
            // The reading table is added after the page call, so it never shares a page with the
            // summary.
            document.add(dataTable);
            document.close();
            return true;
        } catch (Exception e) {
            // Only e.toString() is logged. The caller sees just false, and the file keeps whatever
            // was written.
            AppLogger.e("ExportPDFUtil", e.toString());
            return false;
        }
    }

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
            Font alarmFont = new Font(bf.getBaseFont(), 6, 0, new BaseColor(255, 0, 0));
            Font alarmFont1 = new Font(bf.getBaseFont(), 6, 0, new BaseColor(0, 0, 255));
            Font headFont = new Font(bf.getBaseFont(), 6);
            // The 4.5-point fonts are for the data table: red is above the high limit, blue below
            // the low limit, green a marked record, gray a disconnected probe.
            Font headFontRed = new Font(bf.getBaseFont(), 4.5f, 0, new BaseColor(255, 0, 0));
            Font headFontBlue = new Font(bf.getBaseFont(), 4.5f, 0, new BaseColor(0, 0, 255));
            Font headFontGreen = new Font(bf.getBaseFont(), 4.5f, 0, new BaseColor(34, 139, 34));
            Font headFontBlack = new Font(bf.getBaseFont(), 4.5f);
            Font headFontGray = new Font(bf.getBaseFont(), 4.5f, 0, new BaseColor(155, 155, 155));


            Font bodyFont = new Font(bf.getBaseFont(), 7);
            Font bodyFontGreen = new Font(bf.getBaseFont(), 7, 0, new BaseColor(34, 139, 34));
            Font bold12 = new Font(bf.getBaseFont(), 10);
            // This 1-point font only draws the thin spacer rows between info sections.
            Font bodyFontYe = new Font(bf.getBaseFont(), 1);
            Font info_font = new Font(bf.getBaseFont(), 20, 3);
            Font info2_font = new Font(bf.getBaseFont(), 10);
            Font font = new Font(bf.getBaseFont(), 26, 0, new BaseColor(0, 0, 255));
            Font font1 = new Font(bf.getBaseFont(), 10, 0, new BaseColor(0, 0, 255));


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
            PdfPTable infoTable = new PdfPTable(12);
            infoTable.getDefaultCell().setBorder(0);
            infoTable.getDefaultCell().setBorderWidth(0.8f);
            infoTable.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});

            //summary
            PdfPTable summaryTable = new PdfPTable(12);
            summaryTable.setWidths(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            summaryTable.getDefaultCell().setBorder(0);

            Paragraph pg1 = new Paragraph("", new Font(bf.getBaseFont(), 16));
            PdfPCell cell1 = new PdfPCell(pg1);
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
            PdfPCell checkCell = new PdfPCell(checkCellImg);
            checkCell.setBorder(0);
            checkCell.setBorderWidth(1.0f);
            checkCell.setHorizontalAlignment(2);
            checkCell.setColspan(2);
            // Rowspan 3 places the icon next to cell1, cell01 and stopCell, the three 10-column
            // cells.
            checkCell.setRowspan(3);
            summaryTable.addCell(checkCell);

            Paragraph pg01 = new Paragraph("", new Font(bf.getBaseFont(), 16));
            PdfPCell cell01 = new PdfPCell(pg01);
            cell01.setBorder(0);
            cell01.setBorderWidth(1.0f);
            cell01.setHorizontalAlignment(0);
            cell01.setColspan(10);
            cell01.setRowspan(1);
            summaryTable.addCell(cell01);


            Paragraph pg = new Paragraph("");
            pg.add(new Chunk(context.getString(R.string.logger_export_title) + "  ", font));
            pg.add(new Chunk(context.getString(R.string.logger_export_time) + currentTime, font1));
            PdfPCell stopCell = new PdfPCell(pg);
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
            infoTable.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_device_information), bold12));

            infoTable.getDefaultCell().setBorder(0);
            infoTable.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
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
            infoTable.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_config_information), bold12));

            infoTable.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));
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
            infoTable.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));


            //set alarm
            infoTable.getDefaultCell().setColspan(6);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_alarm_zone), bold12));
            infoTable.getDefaultCell().setColspan(3);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_allow_time), bold12));
            infoTable.getDefaultCell().setColspan(3);
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_status), bold12));

            infoTable.getDefaultCell().setBorder(0);
            infoTable.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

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
            infoTable.getDefaultCell().setBackgroundColor(new BaseColor(155, 155, 155));
            infoTable.addCell(new Paragraph(context.getString(R.string.logger_export_summary), bold12));
            infoTable.getDefaultCell().setBackgroundColor(new BaseColor(255, 255, 255));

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
            PdfPTable dataTable;
            // Probe type 5 switches to the five-column group layout below. All other types use
            // groups of time, temperature and humidity.
            if (loggerStopData.getProbeType() != 5) {
                // six column groups of time, temperature and humidity, 100 rows per page
                dataTable = new PdfPTable(18);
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
                        PdfPCell dataCell = new PdfPCell(new Paragraph(context.getString(R.string.logger_export_logging_time), headFontBlack));
                        dataCell.setPadding(0.5f);
                        dataCell.setHorizontalAlignment(1);
                        dataCell.setFixedHeight(7.7f);
                        dataCell.setBorder(7);
                        dataTable.addCell(dataCell);
                    } else if (i % 3 == 2) {
                        PdfPCell phoneCell = new PdfPCell(new Paragraph(unit, headFontBlack));
                        phoneCell.setPadding(0.5f);
                        phoneCell.setHorizontalAlignment(1);
                        phoneCell.setFixedHeight(7.7f);
                        phoneCell.setBorder(3);
                        dataTable.addCell(phoneCell);
                    } else {
                        PdfPCell phoneCell = new PdfPCell(new Paragraph("%RH", headFontBlack));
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
                            PdfPCell phoneCell;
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

                                phoneCell = new PdfPCell(new Paragraph(strTem, headFontBlack));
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

                                phoneCell = new PdfPCell(paragraph);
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
                                phoneCell = new PdfPCell(paragraph);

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
                                    phoneCell = new PdfPCell(new Paragraph("", headFontBlack));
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
                dataTable = new PdfPTable(15);
                // 15 columns = 3 groups × (time, CH1 temperature, CH1 humidity, CH2 temperature,
                // CH2 humidity).
                dataTable.setWidths(new int[]{8, 6, 6, 6, 6, 8, 6, 6, 6, 6, 8, 6, 6, 6, 6});
                dataTable.getDefaultCell().setFixedHeight(7.8f);
                dataTable.getDefaultCell().setPadding(0.0f);

                for (int i = 1; i <= 15; i++) {
                    if (i % 5 == 1) {
                        PdfPCell dataCell = new PdfPCell(new Paragraph(context.getString(R.string.logger_export_logging_time), headFontBlack));
                        dataCell.setPadding(0.5f);
                        dataCell.setHorizontalAlignment(1);
                        dataCell.setFixedHeight(7.7f);
                        dataCell.setBorder(7);
                        dataTable.addCell(dataCell);
                    } else if (i % 5 == 2) {
                        PdfPCell phoneCell = new PdfPCell(new Paragraph(headCh1 + unit, headFontBlack));
                        phoneCell.setPadding(0.5f);
                        phoneCell.setHorizontalAlignment(1);
                        phoneCell.setFixedHeight(7.7f);
                        phoneCell.setBorder(3);
                        dataTable.addCell(phoneCell);
                    } else if (i % 5 == 3) {
                        PdfPCell phoneCell = new PdfPCell(new Paragraph(headCh1 + "%RH", headFontBlack));
                        phoneCell.setPadding(0.5f);
                        phoneCell.setHorizontalAlignment(1);
                        phoneCell.setFixedHeight(7.7f);
                        phoneCell.setBorder(3);
                        dataTable.addCell(phoneCell);
                    } else if (i % 5 == 4) {
                        PdfPCell phoneCell = new PdfPCell(new Paragraph(headCh2 + unit, headFontBlack));
                        phoneCell.setPadding(0.5f);
                        phoneCell.setHorizontalAlignment(1);
                        phoneCell.setFixedHeight(7.7f);
                        phoneCell.setBorder(3);
                        dataTable.addCell(phoneCell);
                    } else {
                        PdfPCell phoneCell = new PdfPCell(new Paragraph(headCh2 + "%RH", headFontBlack));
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
                            PdfPCell phoneCell;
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

                                phoneCell = new PdfPCell(new Paragraph(strTem, headFontBlack));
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

                                phoneCell = new PdfPCell(paragraph);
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
                                phoneCell = new PdfPCell(paragraph);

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

                                phoneCell = new PdfPCell(paragraph);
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

                                phoneCell = new PdfPCell(paragraph);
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
                                    phoneCell = new PdfPCell(new Paragraph("", headFontBlack));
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
                String lastChar = mStopType.substring(mStopType.length() - 1, mStopType.length());
                if (lastChar.equals("+")) {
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
            BlankParagraphCell3.setPaddingBottom(5);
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

    public ExportPDFUtil(Context context, File file, LoggerStopData loggerStopData) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
    }

    /**
     * Only this constructor sets logDataList and image; haveAlarm stays false.
     */
    public ExportPDFUtil(Context context, File file, LoggerStopData loggerStopData, List<DataDetail> dataList, File image) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.logDataList = dataList;
        this.image = image;
    }

    public ExportPDFUtil(Context context, File file, LoggerStopData loggerStopData, NFCAlarmLimit nfcAlarmLimit, boolean haveAlarm) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.nfcAlarmLimit = nfcAlarmLimit;
        this.haveAlarm = haveAlarm;
    }

    /**
     * The image argument goes into temImage, not image, as in the NfcFmshBean and alert
     * constructors; image stays null here.
     */
    public ExportPDFUtil(Context context, File file, LoggerStopData loggerStopData, NFCAlarmLimit nfcAlarmLimit, boolean haveAlarm, List<NfcDataDetail> dataList, File image) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.nfcAlarmLimit = nfcAlarmLimit;
        this.haveAlarm = haveAlarm;
        this.dataList = dataList;
        this.temImage = image;
    }

    public ExportPDFUtil(Context context, File file, NfcFmshBean nfcFmshBean, List<NfcFmshBean.NfcFmshData> nfcFmshDataList, File temImage) {
        this.context = context;
        this.file = file;
        this.nfcFmshBean = nfcFmshBean;
        this.nfcFmshDataList = nfcFmshDataList;
        this.temImage = temImage;
    }

    /**
     * havaAlarm is stored as haveAlarm; loggerStopData stays null on this path.
     */
    public ExportPDFUtil(Context context, File file, NFCAlertConfigBean nfcAlertConfigBean, NFCAlertStatisticsBean nfcAlertStatistics, List<NFCAlertDataBean> nfcAlertDataList, List<ConfigItem.AlarmStatus> alertAlarmStatusList, boolean havaAlarm, File temImage) {
        this.context = context;
        this.file = file;
        this.nfcAlertConfigBean = nfcAlertConfigBean;
        this.nfcAlertStatisticsBean = nfcAlertStatistics;
        this.nfcAlertDataList = nfcAlertDataList;
        this.alertAlarmStatusList = alertAlarmStatusList;
        this.haveAlarm = havaAlarm;
        this.temImage = temImage;
    }


}
