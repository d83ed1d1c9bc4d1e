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

import unnamed.a40;
import unnamed.ex1;
import unnamed.jb3;
import unnamed.ke3;
import unnamed.lw0;
import unnamed.oe3;
import unnamed.pf3;
import unnamed.ra3;
import unnamed.vh1;
import unnamed.yh1;
import unnamed.yn;

public class ExportPDFUtil {
    private boolean haveAlarm;
    private List<NfcFmshBean.NfcFmshData> nfcFmshDataList = new ArrayList<>();
    private Context context;
    private File file;
    private List<NfcDataDetail> dataList;

    private NFCAlarmLimit nfcAlarmLimit;
    private LoggerStopData loggerStopData;
    private List<DataDetail> logDataList;
    private File image;
    private File temImage;
    private File humImage;
    private NfcFmshBean nfcFmshBean;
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
            lw0 document = new lw0(ra3.k, 5, 5, 30, 30);
            // "Identity-H" is the PDF identity horizontal encoding, which lets the embedded font
            // cover Chinese text.
            vh1 bfChinese = yh1.b(context.getResources().getString(R.raw.yahei), "Identity-H", true);

            vh1 FontRed = new vh1(bfChinese.c(), 6, 0, new yn(255, 0, 0));
            vh1 FontBlue = new vh1(bfChinese.c(), 6, 0, new yn(0, 0, 255));
            vh1 smallFont = new vh1(bfChinese.c(), 6);

            vh1 normalFont = new vh1(bfChinese.c(), 7);
            vh1 titleFont = new vh1(bfChinese.c(), 10);
            vh1 titleFontSpacer = new vh1(bfChinese.c(), 1);
            vh1 blackFont = new vh1(bfChinese.c(), 10);
            vh1 lowNormalFont = new vh1(bfChinese.c(), 8);
            vh1 tempFont = new vh1(bfChinese.c(), 26, 0, new yn(0, 0, 255));
            vh1 cellValueFont = new vh1(bfChinese.c(), 10, 0, new yn(0, 0, 255));


            // The same timestamp goes to the header event and to the title line at 247, so both
            // show the same time.
            String dateStr = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            pf3 writer = pf3.b0(document, new FileOutputStream(file));
            // The header event is registered on the writer before document.open().
            HeaderEvent headerEvent = new HeaderEvent(context, bfChinese.c(), file.getName(), nfcFmshDataList, nfcFmshBean, dateStr, "nfc_fmsh");
            writer.E0(headerEvent);
            document.open();

            // tpl is static, so every HeaderEvent instance shares it, and each export overwrites
            // it.
            HeaderEvent.tpl = writer.V().S(100, 100);


            //table
            oe3 mainTable = new oe3(12);
            mainTable.A().P(0);
            // 设置cell的边框宽度
            mainTable.A().R(0.8f);
            mainTable.z0(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            // logo header
            oe3 headerTable = new oe3(12);
            headerTable.z0(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            headerTable.A().P(0);


            jb3 phrase;//table的单元格内容
            ke3 cell;//table单元
            ex1 image;//图片

            phrase = new jb3("", new vh1(bfChinese.c(), 16));//字体

            cell = new ke3(phrase);

            cell.P(0);//cell的边框

            com.torritro.f.ch.R(1);//cell的边框宽度
            //设置当前cell中内容的水平对齐
            cell.B0(0);
            cell.y0(10);
            cell.G0(1);
            headerTable.c(cell);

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
                    image = ex1.r0(stream.toByteArray());
                } else {
                    Bitmap header_image = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    header_image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    image = ex1.r0(stream.toByteArray());
                }
                image.V0(40, 40);//图片的长宽
                cell = new ke3(image);
                cell.P(0);//cell的边框
                //设置当前cell中内容的水平对齐
                cell.B0(2);
                cell.I0(6);
                cell.y0(2);
                cell.G0(4);
                cell.E0(13);
                headerTable.c(cell);
            } else {
                // With alarms off, the OK icon is always used, whatever the readings.
                Bitmap header_image = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                header_image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                image = ex1.r0(stream.toByteArray());
            }

            image.V0(40, 40);//图片的长宽
            cell = new ke3(image);
            cell.P(0);//cell的边框
            com.torritro.f.ch.R(1);//cell的边框宽度
            //设置当前cell中内容的水平对齐
            cell.B0(2);
            cell.y0(2);
            cell.G0(3);
            headerTable.c(cell);

            //空格
            phrase = new jb3("", new vh1(bfChinese.c(), 16));//字体
            cell = new ke3(phrase);
            cell.P(0);//cell的边框
            com.torritro.f.ch.R(1);//cell的边框宽度
            //设置当前cell中内容的水平对齐
            cell.B0(0);
            cell.y0(10);
            cell.G0(1);
            headerTable.c(cell);

            String outTitle = context.getString(R.string.logger_export_title) + "  ";
            String timeTitle = context.getString(R.string.logger_export_time) + dateStr;
            jb3 phrase2 = new jb3("");
            phrase2.t(new a40(outTitle, tempFont));
            phrase2.t(new a40(timeTitle, cellValueFont));


            cell = new ke3(phrase2);
            cell.P(2);//cell的边框
            cell.E0(5);
            com.torritro.f.ch.R(1);//cell的边框宽度
            //设置当前cell中内容的水平对齐
            cell.B0(0);
            cell.y0(10);
            cell.G0(1);
            headerTable.c(cell);
             /*
            ------------------------------------------------------ 表格头部结束
             */
            headerTable.A().y0(12);
            headerTable.j(new jb3("", blackFont));

            /*
            ------------------------------------------------------ 表格主体部分开始
             */

            //空格
            mainTable.A().y0(12);

            mainTable.j(new jb3(" ", titleFontSpacer));
            mainTable.A().P(0);
            //表头
            mainTable.A().B0(0);
            mainTable.A().O(new yn(155, 155, 155));
            mainTable.j(new jb3(context.getString(R.string.logger_device_information), titleFont));
            mainTable.A().P(0);
            mainTable.A().O(new yn(255, 255, 255));


            //表格第一行
            //设备类型
            mainTable.A().y0(2);
            mainTable.j(new jb3(context.getString(R.string.logger_device_type), normalFont));
            mainTable.A().y0(4);
            mainTable.j(new jb3(LoggerTypeUtil.getDeviceType(nfcFmshBean.getTypeCode(), 0), normalFont));
            //探头类型
            mainTable.A().y0(2);
            mainTable.j(new jb3(context.getString(R.string.logger_prob_type), normalFont));
            mainTable.A().y0(4);
            mainTable.j(new jb3(context.getString(R.string.prob_para_tem) + probType, normalFont));

            mainTable.A().y0(2);
            mainTable.j(new jb3(context.getString(R.string.logger_export_serial), normalFont));
            mainTable.A().y0(4);
            mainTable.j(new jb3(sn, normalFont));

            mainTable.A().y0(2);
            mainTable.j(new jb3(" ", normalFont));
            mainTable.A().y0(4);
            mainTable.j(new jb3(" ", normalFont));
            //换行
            mainTable.A().y0(12);
            mainTable.j(new jb3(" ", titleFontSpacer));

            //表头
            mainTable.A().O(new yn(155, 155, 155));
            mainTable.j(new jb3(context.getString(R.string.logger_config_information), titleFont));
            mainTable.A().O(new yn(255, 255, 255));
            //第 i 行
            mainTable.A().y0(2);
            mainTable.j(new jb3(context.getString(R.string.logger_export_start_delay), normalFont));
            mainTable.A().y0(4);
            mainTable.j(new jb3(delay, normalFont));

            mainTable.A().y0(2);
            mainTable.j(new jb3(context.getString(R.string.logger_export_log_interval), normalFont));
            mainTable.A().y0(4);
            mainTable.j(new jb3(interval, normalFont));

            mainTable.A().y0(2);
            mainTable.j(new jb3(context.getString(R.string.logger_export_time_base), normalFont));
            mainTable.A().y0(4);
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

            mainTable.j(new jb3(timeZone, normalFont));
            //空一列
            mainTable.A().y0(2);
            mainTable.j(new jb3(" ", normalFont));
            mainTable.A().y0(4);
            mainTable.j(new jb3(" ", normalFont));
            //换行
            mainTable.A().y0(12);
            mainTable.j(new jb3(" ", titleFontSpacer));


            //表头
            mainTable.A().O(new yn(155, 155, 155));
            mainTable.A().y0(2);
            mainTable.j(new jb3(context.getString(R.string.logger_export_alarm_zone), lowNormalFont));
            mainTable.A().y0(10);
            mainTable.j(new jb3(context.getString(R.string.logger_export_status), lowNormalFont));

            //根据是否开启报警
            mainTable.A().P(0);
            mainTable.A().O(new yn(255, 255, 255));
            if (isAlarm.equals(context.getString(R.string.logger_single_alarm))) {
                String limitHH;
                String limitLL;
                vh1 font;
                // The upper-limit row is drawn in FontRed only when some reading went above the
                // limit.
                if (highWarn.equals("OK")) {
                    font = smallFont;
                } else {
                    font = FontRed;
                }

                mainTable.A().y0(2);
                // The limit is printed from the float, so 8 appears as "8.0" followed by the unit.
                limitHH = "H1：" + context.getString(R.string.nfc_export_limit_up) + "  " + nfcFmshBean.getUpperLimit() + nfcFmshBean.getTempUnit();
                mainTable.j(new jb3(limitHH, font));
                mainTable.A().y0(10);
                mainTable.j(new jb3(highWarn, font));
                mainTable.A().B0(0);

                mainTable.A().y0(2);
                mainTable.j(new jb3(context.getString(R.string.logger_export_normal), smallFont));
                mainTable.A().y0(10);
                mainTable.j(new jb3(context.getString(R.string.logger_export_normal_delay), smallFont));

                // The lower-limit row is drawn in FontBlue only when some reading went below the
                // limit.
                if (lowWarn.equals("OK")) {
                    font = smallFont;
                } else {
                    font = FontBlue;
                }

                mainTable.A().y0(2);
                limitLL = "L1：" + context.getString(R.string.nfc_export_limit_low) + "  " + nfcFmshBean.getLowerLimit() + nfcFmshBean.getTempUnit();
                mainTable.j(new jb3(limitLL, font));
                mainTable.A().y0(10);
                mainTable.j(new jb3(lowWarn, font));
            } else {
                mainTable.A().B0(0);
                mainTable.A().y0(2);
                mainTable.j(new jb3(context.getString(R.string.logger_export_no_alarm), blackFont));
                mainTable.A().y0(10);
                mainTable.j(new jb3("", smallFont));

                mainTable.A().y0(12);
                mainTable.j(new jb3("", smallFont));
            }

            mainTable.A().y0(12);
            mainTable.j(new jb3(" ", titleFontSpacer));
            //统计信息标头
            mainTable.A().O(new yn(155, 155, 155));
            mainTable.j(new jb3(context.getString(R.string.logger_export_summary), titleFont));
            mainTable.A().O(new yn(255, 255, 255));

            //一行重要信息
            mainTable.A().y0(2);
            mainTable.j(new jb3(context.getString(R.string.logger_export_highest), normalFont));
            mainTable.A().y0(4);
            mainTable.j(new jb3(maxTemp, normalFont));

            mainTable.A().y0(2);
            mainTable.j(new jb3(context.getString(R.string.logger_export_lowest), normalFont));
            mainTable.A().y0(4);
            mainTable.j(new jb3(minTemp, normalFont));

            //一行重要信息
            mainTable.A().y0(2);
            mainTable.j(new jb3(context.getString(R.string.content_logger_started_colon), normalFont));
            mainTable.A().y0(4);
            mainTable.j(new jb3(nfcFmshBean.getStartTime(), normalFont));
            mainTable.A().y0(2);

            // Status 1 means recording, so the label reads last sampling time. Every other status
            // labels the same value as the stop time.
            if (nfcFmshBean.getStatus() == 1) {//记录中则显示最后采集点的时间
                mainTable.j(new jb3(context.getString(R.string.nfc_last_sampling_time), normalFont));
            } else {               //否则显示停止时间
                mainTable.j(new jb3(context.getString(R.string.logger_export_stop_time), normalFont));
            }

            mainTable.A().y0(4);

            // The stop or last-sampling time is always taken from the last list entry. An empty
            // list throws here, the catch below turns that into false, and no rows are written.
            mainTable.j(new jb3(nfcFmshDataList.get(nfcFmshDataList.size() - 1).getLogTime(), normalFont));


            mainTable.A().y0(2);
            mainTable.j(new jb3(context.getString(R.string.logger_export_data_point), normalFont));
            mainTable.A().y0(4);
            // The count is the raw list size, so "NC" entries are included.
            mainTable.j(new jb3(nfcFmshDataList.size() + "", normalFont));

            mainTable.A().y0(2);
            mainTable.j(new jb3(context.getString(R.string.nfc_work_status), normalFont));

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
            mainTable.A().y0(4);
            mainTable.j(new jb3(status, normalFont));

            document.c(headerTable);
            document.c(mainTable);

            //图标
            if (temImage != null) {
                // The chart file is decoded and re-encoded as JPEG at quality 100 before being
                // placed.
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(temImage));
                ByteArrayOutputStream temImageBitmap = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, temImageBitmap);
                ex1 imgS = ex1.r0(temImageBitmap.toByteArray());
                imgS.V0(500, 350);//图片的长宽
                imgS.Y0(50, 30);
                document.c(imgS);
            }

            document.a();
            vh1 resultFont = new vh1(bfChinese.c(), 4.5f, 0, new yn(255, 0, 0));
            vh1 resultFontBlue = new vh1(bfChinese.c(), 4.5f, 0, new yn(0, 0, 255));
            new vh1(bfChinese.c(), 4.5f, 0, new yn(34, 139, 34));
            vh1 resultFontSmallGreen = new vh1(bfChinese.c(), 4.5f);
            vh1 resultFontBlackSmall = new vh1(bfChinese.c(), 4.5f, 0, new yn(155, 155, 155));

            oe3 logTable = new oe3(10);
            logTable.z0(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            logTable.A().A0(7.8f);
            logTable.A().D0(0f);

            ke3 cellCommon;
            // The header row alternates a time heading (odd i) with a temperature-plus-unit
            // heading (even i), giving 5 pairs for the 10 columns.
            for (int i = 1; i <= 10; i++) {
                if (i % 2 == 1) {
                    cellCommon = new ke3(new jb3(context.getString(R.string.logger_export_logging_time), resultFontSmallGreen));
                    cellCommon.D0(0.5f);
                    cellCommon.B0(1);
                    cellCommon.A0(7.7f);
                    cellCommon.P(7);
                } else {
                    cellCommon = new ke3(new jb3(context.getString(R.string.logger_graph_temperature) + nfcFmshBean.getTempUnit(), resultFontSmallGreen));
                    cellCommon.D0(0.5f);
                    cellCommon.B0(1);
                    cellCommon.A0(7.7f);
                    cellCommon.P(11);
                }
                logTable.c(cellCommon);
            }

            logTable.m0(1);

            int blockSize = 500;
            int columnSize = 5;
            int rowSize = 100;

            //每块500条数据，分5列，每列100行，每列由时间和温度两个单元格组成
            ke3 cellT;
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

                            cellT = new ke3(new jb3(timeStamp1 + "", resultFontSmallGreen));
                            cellT.D0(0.5f);
                            cellT.B0(1);
                            cellT.A0(7.7f);

                            // Row 0 and row 99 of every block get their own P values, which differ
                            // from the middle rows. The blank filler cells below follow the same
                            // three-way split, so their values must change together with these.
                            if (i == 0) {
                                cellT.P(5);
                            } else if (i == (rowSize - 1)) {
                                cellT.P(6);
                            } else {
                                cellT.P(4);
                            }
                            logTable.c(cellT);

                            float tempLog1 = dataDetail1.getTemp();
                            ke3 cellC1;
                            // Readings at or below -100 are shown as "NC" and take no alarm
                            // colour. This matches the -100 cut-off used for the summary and the
                            // alarm scan.
                            if (tempLog1 <= -100.0f) {
                                cellC1 = new ke3(new jb3("NC", resultFontBlackSmall));
                            } else {
                                vh1 font = resultFontSmallGreen;
                                // Above the upper limit uses resultFont, built with (255,0,0).
                                // Below the lower limit uses resultFontBlue. A reading equal to
                                // either limit keeps the default font.
                                if (tempLog1 > nfcFmshBean.getUpperLimit()) {
                                    font = resultFont;
                                } else if (tempLog1 < nfcFmshBean.getLowerLimit()) {
                                    font = resultFontBlue;
                                }
                                cellC1 = new ke3(new jb3("   " + tempLog1, font));
                            }
                            cellC1.D0(0.5f);
                            if (i == 0) {
                                cellC1.P(9);
                            } else if (i == (rowSize - 1)) {
                                cellC1.P(10);
                            } else {
                                cellC1.P(8);
                            }
                            cellC1.B0(1);
                            logTable.c(cellC1);
                        } else {
                            // Positions past the end of the list get two blank cells, a time and a
                            // temperature, so every row still has 10 cells and the columns stay
                            // aligned.
                            for (int a = 0; a < 2 ; a++) {
                                ke3 cellD = new ke3(new jb3("", resultFontSmallGreen));
                                cellD.A0(7.7f);
                                cellD.D0(0.5f);
                                if (i == 0) {
                                    if (a == 0) {
                                        cellD.P(5);
                                    } else {
                                        cellD.P(9);
                                    }
                                } else if (i == (rowSize - 1)) {
                                    if (a == 0) {
                                        cellD.P(6);
                                    } else {
                                        cellD.P(10);
                                    }
                                } else {
                                    if (a == 0) {
                                        cellD.P(4);
                                    } else {
                                        cellD.P(8);
                                    }
                                }
                                logTable.c(cellD);
                            }
                        }
                    }
                }
            }
            document.c(logTable);
            document.close();
            return true;
        } catch (Exception e) {
            AppLogger.e("ExportPDFUtil", e.toString());
            return result;
        }
    }


}
