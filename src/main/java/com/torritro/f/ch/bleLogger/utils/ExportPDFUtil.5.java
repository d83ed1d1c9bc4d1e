package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertConfigBean;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertStatisticsBean;
import com.torritro.f.ch.nfc.alert.recyclerView.ConfigItem;
import com.torritro.f.ch.nfc.model.NfcDataDetail;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseColor;
import unnamed.ByteUtils;
import unnamed.Chunk;
import unnamed.Document;
import unnamed.Font;
import unnamed.FontFactory;
import unnamed.Image;
import unnamed.PageSize;
import unnamed.Phrase;
import unnamed.PdfPCell;
import unnamed.PdfPTable;
import unnamed.PdfWriter;

public class ExportPDFUtil {


    //PDF本地存储目录
    private File file;
    //Context
    private Context context;
    //LoggerStopData
    private LoggerStopData loggerStopData;
    //是否存在超出报警点
    private boolean haveAlarm;
    //加载的List数据
    private List<NfcDataDetail> dataList;
    //统计图
    private File temImage;

    //NFC

    private NFCAlertConfigBean nfcAlertConfigBean;
    private List<NFCAlertDataBean> nfcAlertDataList;
    private NFCAlertStatisticsBean nfcAlertStatisticsBean;
    private List<ConfigItem.AlarmStatus> alertAlarmStatusList;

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
            Document document = new Document(PageSize.k, 5, 5, 30, 30);
            // 设置表格字体
            Font bfChinese = FontFactory.b(context.getResources().getString(R.raw.yahei), "Identity-H", true);

            Font font6Red = new Font(bfChinese.c(), 6, 0, new BaseColor(255, 0, 0));
            Font font6Blue = new Font(bfChinese.c(), 6, 0, new BaseColor(0, 0, 255));

            Font font6 = new Font(bfChinese.c(), 6);
            Font font7 = new Font(bfChinese.c(), 7);
            Font font10Weight = new Font(bfChinese.c(), 10);
            Font font1 = new Font(bfChinese.c(), 1);
            Font font10 = new Font(bfChinese.c(), 10);
            Font font8 = new Font(bfChinese.c(), 8);
            Font font7Weight = new Font(bfChinese.c(), 7);

            Font font26Title = new Font(bfChinese.c(), 26, 0, new BaseColor(0, 0, 255));
            Font font10Title = new Font(bfChinese.c(), 10, 0, new BaseColor(0, 0, 255));

            // 导出时间
            String time = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            // 建立一个书写器(Writer)与document对象关联
            PdfWriter writer = PdfWriter.b0(document, new FileOutputStream(file));
            // 增加页眉事件
            writer.E0(new HeaderEvent(context, bfChinese.c(), file.getName(), dataList, loggerStopData, time, "nfc"));

            // 要打开创建的文档
            document.open();

            // 加载当前页数占位符
            HeaderEvent.tpl = writer.V().S(100f, 100f);
            // 添加表格
            // 设置表格的列数为12
            PdfPTable table = new PdfPTable(12);
            table.A().P(0);
            table.A().R(0.8f);
            table.z0(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});

            // 表头
            PdfPTable tableHead = new PdfPTable(12);
            tableHead.z0(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            tableHead.A().P(0);

            Font fontLine = new Font(bfChinese.c(), 16);
            PdfPCell line = new PdfPCell(new Phrase("", fontLine));
            line.P(0);
            com.torritro.f.ch.R(1.0f);
            line.B0(0);
            line.y0(10);
            line.G0(1);
            tableHead.c(line);

            String sn = nfcAlertConfigBean.getDeviceSN();
            // The type lookup receives the converted device type with a "0x" prefix.
            String strDeviceType = LoggerTypeUtil.getDeviceType("0x" + ByteUtils.y(nfcAlertConfigBean.getDeviceType()), 0);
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
                icon = Image.r0(bitmapData);

            } else {
                //有报警
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bitmapData = baos.toByteArray();
                icon = Image.r0(bitmapData);
            }
            icon.V0(40, 40);
            PdfPCell iconCell = new PdfPCell(icon);
            iconCell.P(0);
            com.torritro.f.ch.R(1.0f);
            iconCell.B0(2);
            iconCell.y0(2);
            iconCell.G0(3);
            tableHead.c(iconCell);


            Font fontLine2 = new Font(bfChinese.c(), 16);
            PdfPCell line2 = new PdfPCell(new Phrase("", fontLine2));
            line2.P(0);
            com.torritro.f.ch.R(1.0f);
            line2.B0(0);
            line2.y0(10);
            line2.G0(1);
            tableHead.c(line2);



            Phrase phraseTitle = new Phrase("");
            Chunk gameTitleText = new Chunk(context.getString(R.string.logger_export_title) + "  ", font26Title);
            Chunk gameTitleTimeText = new Chunk(context.getString(R.string.logger_export_time) + time, font10Title);
            phraseTitle.t(gameTitleText);
            phraseTitle.t(gameTitleTimeText);
            PdfPCell pdfPCellTitle = new PdfPCell(phraseTitle);
            pdfPCellTitle.P(2);
            pdfPCellTitle.E0(5.0f);
            com.torritro.f.ch.R(1.0f);
            pdfPCellTitle.B0(0);
            pdfPCellTitle.y0(10);
            pdfPCellTitle.G0(1);
            tableHead.c(pdfPCellTitle);


            // 表格空行
            tableHead.A().y0(12);
            tableHead.j(new Phrase("", font10));
            // A blank phrase in the 1-point font serves as a thin spacer before each grey section
            // heading.
            table.A().y0(12);
            table.j(new Phrase(" ", font1));
            table.A().P(0);
            table.A().B0(0);
            table.A().O(new BaseColor(155, 155, 155));
            table.j(new Phrase(context.getString(R.string.logger_device_information), font10Weight));

            table.A().P(0);
            table.A().O(new BaseColor(255, 255, 255));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.logger_device_type), font7));
            table.A().y0(4);
            table.j(new Phrase(strDeviceType, font7));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.logger_prob_type), font7));
            table.A().y0(4);
            table.j(new Phrase(context.getString(R.string.prob_para_tem) + strTemProbType, font7));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.logger_export_serial), font7));
            table.A().y0(4);
            table.j(new Phrase(sn, font7));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.content_timezone) + ":", font7));
            table.A().y0(4);
            table.j(new Phrase(timeZone, font7));
            table.A().y0(12);
            table.j(new Phrase(" ", font1));
            table.A().O(new BaseColor(155, 155, 155));
            table.j(new Phrase(context.getString(R.string.logger_config_information), font10Weight));
            table.A().O(new BaseColor(255, 255, 255));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.logger_export_log_interval), font7));
            table.A().y0(4);
            table.j(new Phrase(interval, font7));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.logger_export_start_delay), font7));
            table.A().y0(4);
            table.j(new Phrase(tempStartLog, font7));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.stop_by_button) + ":", font7));
            table.A().y0(4);
            table.j(new Phrase(strButtonStop, font7));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.nfc_data_storage_type) + ":", font7));
            table.A().y0(4);
            table.j(new Phrase(NfcDataStorageTypeUtil.getStrDataStorageType(context, nfcAlertConfigBean.getDataMode()), font7));
            table.A().y0(12);
            table.j(new Phrase(" ", font1));
            table.A().O(new BaseColor(155, 155, 155));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.logger_export_alarm_zone), font7Weight));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.logger_export_allow_time), font7Weight));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.content_alarm_type), font7Weight));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.logger_export_total_time), font7Weight));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.content_logger_started), font7Weight));
            table.A().y0(1);
            table.j(new Phrase(context.getString(R.string.logger_export_violations), font7Weight));
            table.A().y0(1);
            table.j(new Phrase(context.getString(R.string.logger_export_status), font7Weight));
            table.A().P(0);
            table.A().O(new BaseColor(255, 255, 255));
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
                    table.A().y0(2);
                    // Alarms are numbered from 1 by their position in alertAlarmStatusList. The
                    // first-alarm section below uses the same position.
                    table.j(new Phrase(context.getString(R.string.alarm) + (i + 1) + "：" + mode + "  " + lowThresholdStr, color));
                    table.A().y0(2);
                    table.j(new Phrase(DateUtils.getDurationTimeDifference2(context, item.getTimeThreshold()), color));
                    table.A().y0(2);
                    table.j(new Phrase(highLimitType, color));
                    table.A().y0(2);
                    table.j(new Phrase(DateUtils.getDurationTimeDifference2(context, item.getOverTotalTime()), color));
                    table.A().y0(2);
                    table.j(new Phrase(startAlarmTimeStr, color));
                    table.A().y0(1);
                    PdfPCell alarmCell = new PdfPCell(new Phrase(item.getOverCount() + "", color));
                    alarmCell.B0(1);
                    alarmCell.P(0);
                    table.c(alarmCell);
                    table.A().y0(1);
                    PdfPCell alarmCell2 = new PdfPCell(new Phrase(violations, color));
                    alarmCell2.B0(1);
                    alarmCell2.P(0);
                    table.c(alarmCell2);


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
                table.A().y0(2);
                table.j(new Phrase(context.getString(R.string.logger_export_no_alarm), font6));
                table.A().y0(12);
                table.j(new Phrase("", font6));
                table.A().y0(12);
                table.j(new Phrase("", font6));
                table.j(new Phrase("", font6));
                table.j(new Phrase("", font6));
                table.j(new Phrase("", font6));
                table.j(new Phrase("", font6));
            }

            // This section lists only triggered alarms but keeps their original position i, so
            // numbers can skip. For example, if alarms 1 and 3 triggered, the rows read 1 and 3,
            // matching the table above.
            if (haveAlarm) {
                table.A().y0(12);
                table.j(new Phrase(" ", font1));
                table.A().O(new BaseColor(155, 155, 155));
                table.A().y0(2);
                table.j(new Phrase(context.getString(R.string.logger_export_alarm_zone), font8));
                table.A().y0(8);
                table.j(new Phrase(context.getString(R.string.nfc_alarm_first_statics_file), font8));
                table.A().y0(2);
                table.j(new Phrase(" ", font8));
                table.A().P(0);
                table.A().O(new BaseColor(255, 255, 255));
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
                        table.A().y0(2);
                        table.j(new Phrase(context.getString(R.string.alarm) + (i + 1) + "：" + mode + "  " + lowThresholdStr, lowColor));
                        table.A().y0(8);
                        // Shows the temperature at the moment the alarm started, followed by that
                        // start time.
                        table.j(new Phrase(item.getStartTemper() + strTemp + " @ " + item.getStartTime(), lowColor));
                        table.A().y0(2);
                        table.j(new Phrase(" ", lowColor));

                    }
                }
            }


            table.A().y0(12);
            table.j(new Phrase(" ", font1));
            table.A().O(new BaseColor(155, 155, 155));
            table.j(new Phrase(context.getString(R.string.logger_export_summary), font10Weight));
            table.A().O(new BaseColor(255, 255, 255));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.logger_export_highest), font7));
            table.A().y0(4);
            table.j(new Phrase(high, font7));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.logger_export_lowest), font7));
            table.A().y0(4);
            table.j(new Phrase(low, font7));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.content_logging_count) + ":", font7));
            table.A().y0(4);
            table.j(new Phrase(dataCount + "", font7));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.nfc_sampling_duration), font7));
            table.A().y0(4);
            table.j(new Phrase(duration, font7));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.content_logger_started_colon), font7));
            table.A().y0(4);
            table.j(new Phrase(nfcAlertStatisticsBean.getStartRecordTimeStr(), font7));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.logger_export_stop_time), font7));
            table.A().y0(4);
            table.j(new Phrase(nfcAlertStatisticsBean.getStopRecordTimeStr(), font7));
            table.A().y0(2);
            table.j(new Phrase(context.getString(R.string.nfc_work_status), font7));
            table.A().y0(4);
            table.j(new Phrase(getWorkStatusStr(context, nfcAlertConfigBean.getRecorderStatus()), font7));
            table.A().y0(2);
            table.j(new Phrase(" ", font7));
            table.A().y0(4);
            table.j(new Phrase(" ", font7));

            // The order of these document.c calls is the order of the content in the PDF: header,
            // main table, chart, then the data table.
            document.c(tableHead);

            document.c(table);
            // 增加统计图
            if (temImage != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(temImage));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bitmapData = baos.toByteArray();
                Image gifImage = Image.r0(bitmapData);
                gifImage.V0(500, 350);
                gifImage.Y0(50, 30);
                document.c(gifImage);
            }


            // The per-record data table is produced only when there are records. Otherwise the PDF
            // ends after the chart.
            if (nfcAlertDataList != null && !nfcAlertDataList.isEmpty()) {

                //表格数据告警数据
                document.a();
                Font font4_5Red = new Font(bfChinese.c(), 4.5f, 0, new BaseColor(255, 0, 0));
                Font font4_5Blue = new Font(bfChinese.c(), 4.5f, 0, new BaseColor(0, 0, 255));
                Font font4_5Green = new Font(bfChinese.c(), 4.5f, 0, new BaseColor(34, 139, 34));
                Font font4_5 = new Font(bfChinese.c(), 4.5f);
                Font font4_5Dard = new Font(bfChinese.c(), 4.5f, 0, new BaseColor(155, 155, 155));

                //红
                Font font4_5Red1 = new Font(bfChinese.c(), 4.5f, 0, new BaseColor(190, 50, 41));
                //橙
                Font font4_5Orange = new Font(bfChinese.c(), 4.5f, 0, new BaseColor(233, 114, 46));
                //蓝色
                Font font4_5Blue1 = new Font(bfChinese.c(), 4.5f, 0, new BaseColor(107, 134, 237));
                //紫
                Font font4_5Puer = new Font(bfChinese.c(), 4.5f, 0, new BaseColor(120, 21, 245));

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
                tableData.z0(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
                tableData.A().A0(7.8f);
                tableData.A().D0(0f);
                PdfPCell pdfPCell = null;
                // Odd i gives a time header and even i a temperature header, producing five header
                // pairs that match the five data pairs per row.
                for (int i = 1; i <= 10; i++) {
                    if (i % 2 == 1) {
                        pdfPCell = new PdfPCell(new Phrase(context.getString(R.string.logger_export_logging_time), font4_5));
                        pdfPCell.D0(0.5f);
                        pdfPCell.B0(1);
                        pdfPCell.A0(7.7f);
                        pdfPCell.P(7);

                    } else {
                        pdfPCell = new PdfPCell(new Phrase(context.getString(R.string.logger_graph_temperature) + "(" + strTemp + ")", font4_5));
                        pdfPCell.D0(0.5f);
                        pdfPCell.B0(1);
                        pdfPCell.A0(7.7f);
                        pdfPCell.P(11);
                    }
                    tableData.c(pdfPCell);
                }
                tableData.m0(1);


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
                                tem.D0(0.5f);
                                tem.B0(1);
                                tem.A0(7.7f);
                                // The first and last rows of each 100-row block take different
                                // values from the middle rows. The temperature cells and the
                                // padding cells below follow the same three cases.
                                if (row2 == 0) {
                                    tem.P(5);
                                } else if (row2 == (100 - 1)) {
                                    tem.P(6);
                                } else {
                                    tem.P(4);
                                }
                                tableData.c(tem);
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
                                temp.D0(0.5f);
                                if (row2 == 0) {
                                    temp.P(9);
                                } else if (row2 == (100 - 1)) {
                                    temp.P(10);
                                } else {
                                    temp.P(8);
                                }
                                temp.B0(1);
                                tableData.c(temp);
                            } else {
                                //长度不够补齐
                                for (int row22 = 0; row22 < 2; row22++) {
                                    PdfPCell tempEmpty = new PdfPCell(new Phrase("", font4_5));
                                    tempEmpty.A0(7.7f);
                                    tempEmpty.D0(0.5f);
                                    if (row2 == 0) {
                                        if (row22 == 0) {
                                            tempEmpty.P(5);
                                        } else if (row22 == 1) {
                                            tempEmpty.P(9);
                                        } else {
                                            tempEmpty.P(1);
                                        }
                                    } else if (row2 == (100 - 1)) {
                                        if (row22 == 0) {
                                            tempEmpty.P(6);
                                        } else if (row22 == 1) {
                                            tempEmpty.P(10);
                                        } else {
                                            tempEmpty.P(2);
                                        }
                                    } else {
                                        if (row22 == 0) {
                                            tempEmpty.P(4);
                                        } else if (row22 == 1) {
                                            tempEmpty.P(8);
                                        } else {
                                            tempEmpty.P(0);
                                        }
                                    }
                                    tableData.c(tempEmpty);
                                }
                            }
                        }
                    }
                }
                document.c(tableData);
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

}
