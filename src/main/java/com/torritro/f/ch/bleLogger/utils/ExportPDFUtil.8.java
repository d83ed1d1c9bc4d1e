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

import unnamed.a40;
import unnamed.d15;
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

/**
 * Builds a PDF report for one logger stop: header, device/trip/config/mark/alarm/summary table,
 * optional chart image, then the reading table. createPDF reads all five fields.
 */
public class ExportPDFUtil {
    private Context context;
    private List<DataDetail> logDataList;
    private LoggerStopData loggerStopData;
    private File file;
    private File image;


    /**
     * Returns true only when every step completes. Any exception is logged and turned into false,
     * including a null getter value or a log time shorter than 19 characters.
     */
    public boolean createPDF() {
        try {
            lw0 document = new lw0(ra3.k, 5, 5, 30, 30);
            vh1 baseFont = yh1.b(context.getResources().getString(R.raw.yahei), "Identity-H", true);//可以实现中文显示
            vh1 fontTempAlarm = new vh1(baseFont.c(), 6, 0, new yn(255, 0, 0));
            vh1 fontHumAlarm = new vh1(baseFont.c(), 6, 0, new yn(0, 0, 255));
            vh1 fontAlarm = new vh1(baseFont.c(), 6);
            vh1 fontTempRedSmall = new vh1(baseFont.c(), 4.5f, 0, new yn(255, 0, 0));
            vh1 fontTempBlueSmall = new vh1(baseFont.c(), 4.5f, 0, new yn(0, 0, 255));
            vh1 fontTempGreenSmall = new vh1(baseFont.c(), 4.5f, 0, new yn(34, 139, 34));
            vh1 fontTitleSmall = new vh1(baseFont.c(), 4.5f);
            vh1 fontNCSmall = new vh1(baseFont.c(), 4.5f, 0, new yn(155, 155, 155));
            vh1 fontTitle = new vh1(baseFont.c(), 7);
            vh1 fontTitleGreen = new vh1(baseFont.c(), 7, 0, new yn(34, 139, 34));
            vh1 fontTitle1 = new vh1(baseFont.c(), 10);
            vh1 fontTitleEmpty = new vh1(baseFont.c(), 1);
            new vh1(baseFont.c(), 20.0f, 3);
            vh1 fontTitle2 = new vh1(baseFont.c(), 10);
            vh1 fontTitle3 = new vh1(baseFont.c(), 26, 0, new yn(0, 0, 255));
            vh1 fontTitle4 = new vh1(baseFont.c(), 10, 0, new yn(0, 0, 255));

            int gmtTimeEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(loggerStopData.getTimeZone());
            // This adds the whole-hour part to the minute part as a fraction of an hour: 5 and 30
            // give 5.5. The same offset produces the report time shown in the header and title.
            float timeZoneOffset = ConfigTimeZoneUtil.getIntTimezone1(loggerStopData.getTimeZone()) + gmtTimeEnd / 60.0f;

            String currentTime = DateUtils.getCurrentTimeGMT(timeZoneOffset, "yyyy-MM-dd HH:mm:ss");

            // Creating the stream truncates any existing file before the report is built. A later
            // exception therefore leaves an empty or partial file at this path.
            pf3 writer = pf3.b0(document, new FileOutputStream(file));
            // Applied only when the flag is exactly 1. The same password string is passed for both
            // arguments.
            if (loggerStopData.getPasswordFlag() == 1) {
                writer.D0(d15.E(loggerStopData.getPassword()),
                        d15.E(loggerStopData.getPassword()), 2068,
                        1);
            }
            // Registered before open() so it is in place for the first page.
            HeaderEvent headerEvent = new HeaderEvent(context, baseFont.c(), file.getName(), logDataList, loggerStopData, currentTime);
            writer.E0(headerEvent);
            document.open();
            // tpl is static and shared by all HeaderEvent instances. Each export replaces the
            // value the previous one set. It is assigned after open() and before any table is
            // added.
            HeaderEvent.tpl = writer.V().S(100, 100);
            oe3 infoTableLeft = new oe3(12);
            infoTableLeft.A().P(0);
            infoTableLeft.A().R(0.8f);
            infoTableLeft.z0(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            oe3 headerTable = new oe3(12);
            headerTable.z0(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            headerTable.A().P(0);

            // 18 columns are six groups of time, temperature and humidity, matching the 3 cells
            // added per reading.
            oe3 dataTable = new oe3(18);
            dataTable.z0(new int[]{6, 5, 5, 6, 5, 5,
                    6, 5, 5, 6, 5, 5,
                    6, 5, 5, 6, 5, 5});

            jb3 nullParagraph1 = new jb3("", new vh1(baseFont.c(), 16));
            ke3 ke3Null1 = new ke3(nullParagraph1);
            ke3Null1.P(0);
            com.torritro.f.ch.R(1f);
            ke3Null1.B0(0);
            ke3Null1.y0(10);
            ke3Null1.G0(1);
            headerTable.c(ke3Null1);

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
                ex1 ok;

                // The OK icon needs th1, tl1, hh1 and hl1 status all 0. The th2, th3 and tl2
                // statuses never affect which icon is chosen.
                if (th1StatusType == 0 && tl1StatusType == 0 && hh1StatusType == 0 && hl1StatusType == 0) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_ok);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Both icons are re-encoded to JPEG at quality 100 before being handed to
                    // ex1.r0.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    ok = ex1.r0(bos.toByteArray());
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    ok = ex1.r0(bos.toByteArray());
                }
                ok.V0(40f, 40f);
                ke3 cell0ok = new ke3(ok);
                cell0ok.P(0);
                com.torritro.f.ch.R(1f);
                cell0ok.B0(2);
                cell0ok.y0(2);
                cell0ok.G0(3);
                headerTable.c(cell0ok);
            }


            //定义一个空cell
            jb3 nullParagraph0 = new jb3("", new vh1(baseFont.c(), 16));
            ke3 ke3Null0 = new ke3(nullParagraph0);
            ke3Null0.P(0);
            com.torritro.f.ch.R(1f);
            ke3Null0.B0(0);
            ke3Null0.y0(10);
            ke3Null0.G0(1);
            headerTable.c(ke3Null0);

            //标题
            String headTitle = context.getString(R.string.logger_export_title);
            String headTime = context.getString(R.string.logger_export_time);
            jb3 titleParagraph = new jb3("");
            a40 chunk1 = new a40(headTitle + "  ", fontTitle3);
            a40 chunk2 = new a40(headTime + currentTime, fontTitle4);

            titleParagraph.t(chunk1);
            titleParagraph.t(chunk2);
            ke3 header1 = new ke3(titleParagraph);
            header1.P(2);
            header1.E0(5f);
            com.torritro.f.ch.R(1f);
            header1.B0(0);
            header1.y0(10);
            header1.G0(1);
            headerTable.c(header1);

            headerTable.A().y0(12);
            headerTable.j(new jb3("", fontTitle2));


            /*左边部分*/
            /*设备信息*/
            infoTableLeft.A().y0(12);
            infoTableLeft.j(new jb3(" ", fontTitleEmpty));
            infoTableLeft.A().P(0);
            infoTableLeft.A().B0(0);
            infoTableLeft.A().O(new yn(155, 155, 155));
            infoTableLeft.j(new jb3(context.getString(R.string.logger_device_information), fontTitle1));
            infoTableLeft.A().P(0);
            infoTableLeft.A().O(new yn(255, 255, 255));

            //Device Type
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_device_type), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty()), fontTitle));

            //Probe Type
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_prob_type), fontTitle));
            infoTableLeft.A().y0(4);

            // A two-probe logger without a humidity probe lists the temperature label twice.
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    infoTableLeft.j(new jb3(context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_dap) + probeSensorType, fontTitle));
                } else {
                    infoTableLeft.j(new jb3(context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_tem) + probeSensorType, fontTitle));
                }
            } else {
                infoTableLeft.j(new jb3(context.getString(R.string.prob_para_tem) + probeSensorType, fontTitle));
            }

            //Serial
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_serial), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(deviceSerialNum, fontTitle));

            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(" ", fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(" ", fontTitle));

            //Trip Information
            infoTableLeft.A().y0(12);
            infoTableLeft.j(new jb3(" ", fontTitleEmpty));
            infoTableLeft.A().P(0);
            infoTableLeft.A().O(new yn(155, 155, 155));
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_trip_information), fontTitle1));
            infoTableLeft.A().O(new yn(255, 255, 255));

            //添加trip信息
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_trip_id) + "  " + loggerStopData.getTripId(), fontTitle));
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_trip_description) + "  " + loggerStopData.getTripInformation(), fontTitle));


            //Config Information
            infoTableLeft.A().y0(12);
            infoTableLeft.j(new jb3(" ", fontTitleEmpty));
            infoTableLeft.A().O(new yn(155, 155, 155));
            infoTableLeft.j(new jb3(context.getString(R.string.logger_config_information), fontTitle1));
            infoTableLeft.A().O(new yn(255, 255, 255));

            //Start Type
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_start_mode), fontTitle));
            infoTableLeft.A().y0(4);
            // Start type 0 and 1 have their own labels. Every other value shows
            // dialog_logger_item_2.
            if (recording == 0) {
                infoTableLeft.j(new jb3(context.getString(R.string.dialog_logger_item_1), fontTitle));
            } else if (recording == 1) {
                infoTableLeft.j(new jb3(context.getString(R.string.content_button_press), fontTitle));
            } else {
                infoTableLeft.j(new jb3(context.getString(R.string.dialog_logger_item_2), fontTitle));
            }
            //Interval of record
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_log_interval), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(screenBackLightColor, fontTitle));

            //Start Delay
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_start_delay), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(startAfter, fontTitle));

            //Cycle Configuration
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_cycle_switch), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(cycleConfiguration, fontTitle));

            //Time Base
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_time_base), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(setTimeBase, fontTitle));


            //Stop Mode Set
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_stop_mode), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(scaneType, fontTitle));

            //Multiple Switch
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_config_mul_sw) + ":", fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(multipleSwitch, fontTitle));

            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(" ", fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(" ", fontTitle));

            //Mark Event
            infoTableLeft.A().y0(12);
            infoTableLeft.j(new jb3(" ", fontTitleEmpty));
            infoTableLeft.A().P(0);
            infoTableLeft.A().O(new yn(155, 155, 155));
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_mark_event), fontTitle1));
            infoTableLeft.A().P(0);
            infoTableLeft.A().O(new yn(255, 255, 255));
            infoTableLeft.A().y0(6);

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
                            infoTableLeft.j(new jb3(dataDetail.getLogTime() + "    " +
                                    dataDetail.getTemperature() + " " + unit, fontTitleGreen));
                        } else {
                            infoTableLeft.j(new jb3("     ", fontTitleGreen));
                        }
                    } else {
                        if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                            if (dataDetail.getTemperature() > 0 || dataDetail.getHumidity() > 0) {
                                infoTableLeft.j(new jb3(dataDetail.getLogTime() + "    " +
                                        dataDetail.getTemperature() + " " + unit + "/" +
                                        dataDetail.getHumidity() + " " + "%RH", fontTitleGreen));
                            } else {
                                infoTableLeft.j(new jb3("     ", fontTitleGreen));
                            }
                        } else {
                            if (dataDetail.getTemperature() > 0 || dataDetail.getHumidity() > 0) {
                                infoTableLeft.j(new jb3(dataDetail.getLogTime() + "    " +
                                        dataDetail.getTemperature() + " " + unit + "/" +
                                        dataDetail.getHumidity() + " " + unit, fontTitleGreen));
                            } else {
                                infoTableLeft.j(new jb3("     ", fontTitleGreen));
                            }

                        }
                    }
                }
            } else {
                infoTableLeft.j(new jb3("N/A", fontTitle));
                infoTableLeft.j(new jb3(" ", fontTitle));
            }

            // The filler count depends only on the parity of the mark list. An odd count gets
            // three filler cells and an even count gets two. An empty list also gets two, after
            // its "N/A" and blank cells.
            int span = 2;
            if (dataDetailList.size() % 2 == 1) {
                span = 3;
            }

            for (int i = 0; i < span; i++) {
                infoTableLeft.j(new jb3(" ", fontTitleEmpty));
            }

            infoTableLeft.A().O(new yn(155, 155, 155));
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_alarm_zone), fontTitle1));
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_allow_time), fontTitle1));
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.content_alarm_type), fontTitle1));
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_total_time), fontTitle1));
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_violations), fontTitle1));
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_status), fontTitle1));
            infoTableLeft.A().P(0);
            infoTableLeft.A().O(new yn(255, 255, 255));

            //如果导出多线报警
            if (alarmTypeString.equals(context.getString(R.string.logger_multiple_alarm))) {
                // High 3, high 2 and low 2 lines appear only when their limit is set. High 1, the
                // normal line and low 1 are always written in this branch.
                if (!th3Limit.contains("--")) {
                    vh1 fontTemp;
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

                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(context.getString(R.string.logger_export_high_3) + "  " + th3Limit, fontTemp));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(th3Delay, fontTemp));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(loggerStopData.getHigh3TempLimitType(), fontTemp));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(loggerStopData.getTh3StatusDuration(), fontTemp));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(loggerStopData.getTh3StatusCount() + "", fontTemp));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(status, fontTemp));
                }

                if (!th2Limit.contains("--")) {
                    vh1 fontTemp;
                    String status;
                    if (th2StatusType == 0) {
                        fontTemp = fontAlarm;
                        status = "OK";
                    } else {
                        fontTemp = fontTempAlarm;
                        status = "Alarm";
                    }
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(context.getString(R.string.logger_export_high_2) + "  " + th2Limit, fontTemp));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(th2Delay, fontTemp));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(loggerStopData.getHigh2TempLimitType(), fontTemp));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(loggerStopData.getTh2StatusDuration(), fontTemp));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(loggerStopData.getTh2StatusCount() + "", fontTemp));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(status, fontTemp));
                }

                vh1 fontTemp;
                String status;

                if (th1StatusType == 0) {
                    fontTemp = fontAlarm;
                    status = "OK";
                } else {
                    fontTemp = fontTempAlarm;
                    status = "Alarm";
                }
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(context.getString(R.string.logger_export_high_1) + "  " + th1Limit, fontTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(th1Delay, fontTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getHigh1TempLimitType(), fontTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getTh1StatusDuration(), fontTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getTh1StatusCount() + "", fontTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(status, fontTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(context.getString(R.string.logger_export_normal), fontAlarm));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(context.getString(R.string.logger_export_normal_delay), fontAlarm));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(" ", fontAlarm));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getNormalTempStatusDuration(), fontAlarm));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(" ", fontAlarm));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(" ", fontAlarm));


                // Low lines use fontHumAlarm and high lines use fontTempAlarm, for temperature and
                // humidity alike.
                vh1 fontAlarmLowTemp;
                String alarmLow;

                if (tl1StatusType == 0) {
                    fontAlarmLowTemp = fontAlarm;
                    alarmLow = "OK";
                } else {
                    fontAlarmLowTemp = fontHumAlarm;
                    alarmLow = "Alarm";
                }

                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(context.getString(R.string.logger_export_low_1) + "  " + tl1Limit, fontAlarmLowTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(tl1Delay, fontAlarmLowTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getLow1TempLimitType(), fontAlarmLowTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getTl1StatusDuration(), fontAlarmLowTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getTl1StatusCount() + "", fontAlarmLowTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(alarmLow, fontAlarmLowTemp));


                if (!tl2Limit.contains("--")) {
                    vh1 fontAlarmLowTemp0;
                    String alarmLow0;

                    if (tl2StatusType == 0) {
                        fontAlarmLowTemp0 = fontAlarm;
                        alarmLow0 = "OK";
                    } else {
                        fontAlarmLowTemp0 = fontHumAlarm;
                        alarmLow0 = "Alarm";
                    }

                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(context.getString(R.string.logger_export_low_2) + "  " + tl2Limit, fontAlarmLowTemp0));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(tl2Delay, fontAlarmLowTemp0));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(loggerStopData.getLow2TempLimitType(), fontAlarmLowTemp0));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(loggerStopData.getTl2StatusDuration(), fontAlarmLowTemp0));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(loggerStopData.getTl2StatusCount() + "", fontAlarmLowTemp0));
                    infoTableLeft.A().y0(2);
                    infoTableLeft.j(new jb3(alarmLow0, fontAlarmLowTemp0));

                }

                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                    // Humidity lines need both humidity limits set. Six blank cells, the same
                    // count as one alarm line, are written before them.
                    if (!tl1HumLimit.contains("--") && !th1HumLimit.contains("--")) {

                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));


                        vh1 fontAlarmHighTemp;
                        String alarmHigh;

                        if (hh1StatusType == 0) {
                            fontAlarmHighTemp = fontAlarm;
                            alarmHigh = "OK";
                        } else {
                            fontAlarmHighTemp = fontTempAlarm;
                            alarmHigh = "Alarm";
                        }

                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(context.getString(R.string.logger_export_high_1_hum) + "  " + th1HumLimit, fontAlarmHighTemp));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(hh1Delay, fontAlarmHighTemp));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getHigh1HumLimitType(), fontAlarmHighTemp));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getHh1StatusDuration(), fontAlarmHighTemp));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getHh1StatusCount() + "", fontAlarmHighTemp));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(alarmHigh, fontAlarmHighTemp));


                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(context.getString(R.string.logger_export_normal), fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(context.getString(R.string.logger_export_normal_delay), fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getNormalHumStatusDuration(), fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));

                        vh1 fontAlarmLowHum;
                        String alarmLowHum;

                        if (hl1StatusType == 0) {
                            fontAlarmLowHum = fontAlarm;
                            alarmLowHum = "OK";
                        } else {
                            fontAlarmLowHum = fontHumAlarm;
                            alarmLowHum = "Alarm";
                        }

                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(context.getString(R.string.logger_export_low_1_hum) + "  " + tl1HumLimit, fontAlarmLowHum));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(hl1Delay, fontAlarmLowHum));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getLow1HumLimitType(), fontAlarmLowHum));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getHl1StatusDuration(), fontAlarmLowHum));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getHl1StatusCount() + "", fontAlarmLowHum));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(alarmLowHum, fontAlarmLowHum));
                    }

                }
            } else if (alarmTypeString.equals(context.getString(R.string.logger_single_alarm))) {
                vh1 fontTemp;
                String status;

                if (th1StatusType == 0) {
                    fontTemp = fontAlarm;
                    status = "OK";
                } else {
                    fontTemp = fontTempAlarm;
                    status = "Alarm";
                }
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(context.getString(R.string.logger_export_high_1) + "  " + th1Limit, fontTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(th1Delay, fontTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getHigh1TempLimitType(), fontTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getTh1StatusDuration(), fontTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getTh1StatusCount() + "", fontTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(status, fontTemp));

                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(context.getString(R.string.logger_export_normal), fontAlarm));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(context.getString(R.string.logger_export_normal_delay), fontAlarm));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(" ", fontAlarm));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getNormalTempStatusDuration(), fontAlarm));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(" ", fontAlarm));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(" ", fontAlarm));

                vh1 fontAlarmLowTemp;
                String alarmLow;

                if (tl1StatusType == 0) {
                    fontAlarmLowTemp = fontAlarm;
                    alarmLow = "OK";
                } else {
                    fontAlarmLowTemp = fontHumAlarm;
                    alarmLow = "Alarm";
                }

                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(context.getString(R.string.logger_export_low_1) + "  " + tl1Limit, fontAlarmLowTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(tl1Delay, fontAlarmLowTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getLow1TempLimitType(), fontAlarmLowTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getTl1StatusDuration(), fontAlarmLowTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(loggerStopData.getTl1StatusCount() + "", fontAlarmLowTemp));
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(alarmLow, fontAlarmLowTemp));

                // Same humidity rule as in the multiple-alarm branch: more than one probe and both
                // limits set.
                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                    //如果有报警线
                    if (!tl1HumLimit.contains("--") && !th1HumLimit.contains("--")) {

                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));


                        vh1 fontAlarmHighTemp;
                        String alarmHigh;

                        if (hh1StatusType == 0) {
                            fontAlarmHighTemp = fontAlarm;
                            alarmHigh = "OK";
                        } else {
                            fontAlarmHighTemp = fontTempAlarm;
                            alarmHigh = "Alarm";
                        }

                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(context.getString(R.string.logger_export_high_1_hum) + "  " + th1HumLimit, fontAlarmHighTemp));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(hh1Delay, fontAlarmHighTemp));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getHigh1HumLimitType(), fontAlarmHighTemp));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getHh1StatusDuration(), fontAlarmHighTemp));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getHh1StatusCount() + "", fontAlarmHighTemp));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(alarmHigh, fontAlarmHighTemp));


                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(context.getString(R.string.logger_export_normal), fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(context.getString(R.string.logger_export_normal_delay), fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getNormalHumStatusDuration(), fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(" ", fontAlarm));

                        vh1 fontAlarmLowHum;
                        String alarmLowHum;

                        if (hl1StatusType == 0) {
                            fontAlarmLowHum = fontAlarm;
                            alarmLowHum = "OK";
                        } else {
                            fontAlarmLowHum = fontHumAlarm;
                            alarmLowHum = "Alarm";
                        }

                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(context.getString(R.string.logger_export_low_1_hum) + "  " + tl1HumLimit, fontAlarmLowHum));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(hl1Delay, fontAlarmLowHum));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getLow1HumLimitType(), fontAlarmLowHum));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getHl1StatusDuration(), fontAlarmLowHum));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(loggerStopData.getHl1StatusCount() + "", fontAlarmLowHum));
                        infoTableLeft.A().y0(2);
                        infoTableLeft.j(new jb3(alarmLowHum, fontAlarmLowHum));
                    }
                }
            } else {
                // Without alarm lines, these fixed cells stand in for the alarm section.
                infoTableLeft.A().y0(2);
                infoTableLeft.j(new jb3(context.getString(R.string.logger_export_no_alarm), fontAlarm));
                infoTableLeft.A().y0(12);
                infoTableLeft.j(new jb3("", fontAlarm));
                infoTableLeft.A().y0(12);
                infoTableLeft.j(new jb3("", fontAlarm));
                infoTableLeft.j(new jb3("", fontAlarm));
                infoTableLeft.j(new jb3("", fontAlarm));
                infoTableLeft.j(new jb3("", fontAlarm));
                infoTableLeft.j(new jb3("", fontAlarm));
            }


            //Summary
            infoTableLeft.A().y0(12);
            infoTableLeft.j(new jb3(" ", fontTitleEmpty));
            infoTableLeft.A().O(new yn(155, 155, 155));
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_summary), fontTitle1));
            infoTableLeft.A().O(new yn(255, 255, 255));

            //最高的温度
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_highest), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(maxTemp + maxHum, fontTitle));

            //添加Start Time
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_start_time), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(firstTime, fontTitle));

            //最低的温度
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_lowest), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(minTemp + minHum, fontTitle));

            //添加Stop Time
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_stop_time), fontTitle));
            infoTableLeft.A().y0(4);
            // The end mode is appended to the last log time with no separator.
            infoTableLeft.j(new jb3(lastTime + endLoggingMode, fontTitle));


            //平均温度
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_average), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(avgTemp + avgHum, fontTitle));

            //添加Working Time
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_elapsed_time), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(devicePower, fontTitle));

            //MKT Temp
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_mkt), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(MKTtemp, fontTitle));

            //添加Logging Records
            infoTableLeft.A().y0(2);
            infoTableLeft.j(new jb3(context.getString(R.string.logger_export_data_point), fontTitle));
            infoTableLeft.A().y0(4);
            infoTableLeft.j(new jb3(logRecord + "", fontTitle));

            /*填充记录数据*/
            dataTable.A().A0(7.8f);
            dataTable.A().D0(0);

            // Header cells follow the 6,5,5 width pattern: positions with i % 3 == 1 take the time
            // label, i % 3 == 2 the unit, and i % 3 == 0 "%RH". The "%RH" heading appears on
            // single-probe loggers too.
            for (int i = 1; i <= 18; i++) {
                if (i % 3 == 1) {
                    ke3 cellHead = new ke3(new jb3(context.getString(R.string.logger_export_logging_time), fontTitleSmall));
                    cellHead.D0(0.5f);
                    cellHead.B0(1);
                    cellHead.A0(7.7f);
                    cellHead.P(7);
                    dataTable.c(cellHead);
                } else if (i % 3 == 2) {
                    ke3 cellHead = new ke3(new jb3(unit, fontTitleSmall));
                    cellHead.D0(0.5f);
                    cellHead.B0(1);
                    cellHead.A0(7.7f);
                    cellHead.P(3);
                    dataTable.c(cellHead);
                } else {
                    ke3 cellHead = new ke3(new jb3("%RH", fontTitleSmall));
                    cellHead.D0(0.5f);
                    cellHead.B0(1);
                    cellHead.A0(7.7f);
                    cellHead.P(11);
                    dataTable.c(cellHead);
                }
            }

            dataTable.m0(1);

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


                            vh1 fontTempKey;
                            vh1 fontHumKey;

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
                            ke3 cell1 = new ke3(new jb3(fullDate, fontTitleSmall));
                            cell1.D0((float) 0.5);
                            cell1.B0(2);
                            cell1.A0(7.7f);
                            //如果是第一行或者最后一行就画实线
                            if (i == 0) {
                                cell1.P(5);
                            } else if (i == 99) {
                                cell1.P(6);
                            } else {
                                cell1.P(4);
                            }
                            dataTable.c(cell1);


                            ke3 cell2;

                            // A nonzero probe-1 error shows "NC" in place of the temperature, even
                            // though a colour was already chosen for it.
                            if (err1 > 0) {
                                cell2 = new ke3(new jb3("   NC", fontNCSmall));
                            } else {
                                cell2 = new ke3(new jb3("   " + originTempKey, fontTempKey));
                            }

                            if (i == 0) {
                                cell2.P(1);
                            } else if (i == 99) {
                                cell2.P(2);
                            } else {
                                cell2.P(0);
                            }

                            cell2.D0((float) 0.5);
                            cell2.B0(1);
                            cell2.A0(7.7f);
                            dataTable.c(cell2);

                            ke3 cell3;
                            // Single-probe loggers always show "N/A" in the humidity column,
                            // whatever getErrorProbe2() holds.
                            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                                if (err2 > 0) {
                                    cell3 = new ke3(new jb3("   NC", fontNCSmall));
                                } else {
                                    cell3 = new ke3(new jb3("   " + originHumKey, fontHumKey));
                                }
                            } else {
                                cell3 = new ke3(new jb3("   N/A", fontTitleSmall));
                            }

                            cell3.D0((float) 0.5);
                            if (i == 0) {
                                cell3.P(9);
                            } else if (i == 99) {
                                cell3.P(10);
                            } else {
                                cell3.P(8);
                            }
                            cell3.B0(1);
                            dataTable.c(cell3);
                        } else {
                            //添加空格
                            for (int k = 0; k < 3; k++) {
                                ke3 cell = new ke3(new jb3("", fontTitleSmall));
                                cell.A0(7.7f);
                                cell.D0((float) 0.5);
                                if (i == 0) {
                                    if (k == 0) {
                                        cell.P(5);
                                    } else if (k == 2) {
                                        cell.P(9);
                                    } else {
                                        cell.P(1);
                                    }
                                } else if (i == 99) {
                                    if (k == 0) {
                                        cell.P(6);
                                    } else if (k == 2) {
                                        cell.P(10);
                                    } else {
                                        cell.P(2);
                                    }
                                } else {
                                    if (k == 0) {
                                        cell.P(4);
                                    } else if (k == 2) {
                                        cell.P(8);
                                    } else {
                                        cell.P(0);
                                    }
                                }
                                dataTable.c(cell);
                            }
                        }
                    }
                }
            }
            // Add order sets page order: header, info table, optional image, and the reading table
            // last.
            document.c(headerTable);
            document.c(infoTableLeft);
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
                ex1 img = ex1.r0(bos.toByteArray());
                img.V0(500f, h);
                img.Y0(50f, 30);
                document.c(img);
            }
            //加入Page
            document.a();
            // The reading table is added after the page call, so it never shares a page with the
            // summary.
            document.c(dataTable);
            document.close();
            return true;
        } catch (Exception e) {
            // Only e.toString() is logged. The caller sees just false, and the file keeps whatever
            // was written.
            AppLogger.e("ExportPDFUtil", e.toString());
            return false;
        }
    }


}
