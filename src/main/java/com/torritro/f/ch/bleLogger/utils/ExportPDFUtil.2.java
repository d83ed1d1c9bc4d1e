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

public class ExportPDFUtil {

    private File file;
    private Context context;

    private List<DataDetail> logDataList;
    private LoggerStopData loggerStopData;

    /**
     * Needs context, file, logDataList and loggerStopData set first. Any exception, including a
     * null field, a null decoded bitmap or an I/O failure, is logged and gives false; true means
     * close() was reached.
     */
    public boolean createNfcPDF() {
        try {
            lw0 document = new lw0(ra3.k, 5, 5, 30, 30);
            // "Identity-H" is the PDF horizontal identity encoding for multi-byte glyph ids, so
            // the Chinese text from the string resources can be written with this base.
            vh1 bfChinese = yh1.b(context.getResources().getString(R.raw.yahei), "Identity-H", true);
            vh1 fontRedSmall = new vh1(bfChinese.c(), 6.0f, 0, new yn(255, 0, 0));
            vh1 fontBlueSmall = new vh1(bfChinese.c(), 6.0f, 0, new yn(0, 0, 255));
            vh1 fontBlackSmall = new vh1(bfChinese.c(), 6.0f);
            vh1 fontBlackSmallBold = new vh1(bfChinese.c(), 7.0f);
            vh1 fontBlackMiddleBold = new vh1(bfChinese.c(), 10.0f);
            vh1 fontLine = new vh1(bfChinese.c(), 1.0f);
            vh1 fontTable = new vh1(bfChinese.c(), 10.0f);
            vh1 fontTitle = new vh1(bfChinese.c(), 26.0f, 0, new yn(0, 0, 255));
            vh1 fontDate = new vh1(bfChinese.c(), 10.0f, 0, new yn(0, 0, 255));
            // Read once and passed to both HeaderEvent and the title cell, so the two show the
            // same timestamp.
            String timeNow = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            //获得书写器实例,并传入文件输出流
            pf3 writer = pf3.b0(document, new FileOutputStream(file));
            // Only a flag of exactly 1 protects the file. The logger password is passed as both
            // arguments.
            if (loggerStopData.getPasswordFlag() == 1) {
                //用记录仪密码加密文档
                writer.D0(d15.E(loggerStopData.getPassword()), d15.E(loggerStopData.getPassword()), 2068, 1);
            }
            // Registered before document.open(), so the event is in place before the first page
            // starts.
            writer.E0(new HeaderEvent(context, bfChinese.c(), file.getName(), logDataList, loggerStopData, timeNow));
            document.open();
            // Set only after open(). It is a static field, so every export writes the same slot.
            HeaderEvent.tpl = writer.V().S(100, 100);
            oe3 table = new oe3(12);//新建12列的表格
            table.A().P(0);
            table.A().R(0.8f);
            // Twelve widths of 10, one per column, so all columns are equal. Changing the column
            // count means changing this array too.
            table.z0(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});

            oe3 table2 = new oe3(12);//新建12列的表格
            table2.z0(new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
            table2.A().P(0);
            jb3 tableParagraph1 = new jb3("", new vh1(bfChinese.c(), 16));
            ke3 cell = new ke3(tableParagraph1);
            cell.P(0);
            com.torritro.f.ch.R(1f);
            cell.B0(0);
            cell.y0(10);
            //设定列跨度
            cell.G0(1);
            table2.c(cell);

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
            ex1 show = null;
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
                show = ex1.r0(datas);
            } else {
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logger_export_alarm);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] datas = baos.toByteArray();
                show = ex1.r0(datas);
            }


            show.V0(40, 40);
            cell = new ke3(show);
            cell.P(0);
            com.torritro.f.ch.R(1f);
            cell.B0(2);
            cell.y0(2);
            //设定列跨度
            cell.G0(3);
            table2.c(cell);

            tableParagraph1 = new jb3("", new vh1(bfChinese.c(), 16));
            cell = new ke3(tableParagraph1);
            cell.P(0);
            com.torritro.f.ch.R(1f);
            cell.B0(0);
            cell.y0(10);

            cell.G0(1);
            table2.c(cell);

            tableParagraph1 = new jb3("");
            tableParagraph1.t(new a40(context.getString(R.string.logger_export_title) + "  ", fontTitle));
            tableParagraph1.t(new a40(context.getString(R.string.logger_export_time) + timeNow, fontDate));

            cell = new ke3(tableParagraph1);
            cell.P(2);
            cell.E0(5f);
            com.torritro.f.ch.R(1f);
            cell.B0(0);
            cell.y0(10);

            cell.G0(1);
            table2.c(cell);

            table2.A().y0(12);
            jb3 paragraph = new jb3("", fontTable);
            table2.j(paragraph);

            table.A().y0(12);
            jb3 paragraphA = new jb3(" ", fontLine);
            table.j(paragraphA);

            // Gray header rows use 155,155,155. Rows after a header are white only because the
            // colour is set back to 255,255,255 before them.
            table.A().P(0);
            table.A().B0(0);
            table.A().O(new yn(155, 155, 155));
            paragraphA = new jb3(context.getString(R.string.logger_device_information), fontBlackMiddleBold);
            table.j(paragraphA);

            table.A().P(0);
            table.A().O(new yn(255, 255, 255));
            table.A().y0(2);
            // The y0 values in each row total 12, the column count: 2 + 4 for a label/value pair,
            // two pairs per row.
            paragraphA = new jb3(context.getString(R.string.logger_device_type), fontBlackSmallBold);
            table.j(paragraphA);
            table.A().y0(4);

            String name = LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty());
            paragraphA = new jb3(name, fontBlackSmallBold);
            table.j(paragraphA);

            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_prob_type), fontBlackSmallBold);
            table.j(paragraphA);
            table.A().y0(4);
            String sampleTempStr = context.getString(R.string.prob_para_tem);
            paragraphA = new jb3(sampleTempStr + probeType, fontBlackSmallBold);
            table.j(paragraphA);

            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_serial), fontBlackSmallBold);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(deviceSerial, fontBlackSmallBold);
            table.j(paragraphA);

            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.firmware_version) + "：", fontBlackSmallBold);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(loggerStopData.getProtocolVersion(), fontBlackSmallBold);
            table.j(paragraphA);

            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_time_base), fontBlackSmallBold);
            table.j(paragraphA);
            table.A().y0(4);
            String timeZone = loggerStopData.getTimeZone();
            paragraphA = new jb3(timeZone, fontBlackSmallBold);
            table.j(paragraphA);

            table.A().y0(2);
            // Blank pair that fills the third row. The five pairs above total 30, and this makes
            // it 36 = 3 × 12.
            paragraphA = new jb3(" ", fontBlackSmallBold);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(" ", fontBlackSmallBold);
            table.j(paragraphA);

            // Blank row built with fontLine, used between sections.
            table.A().y0(12);
            paragraphA = new jb3(" ", fontLine);
            table.j(paragraphA);

            table.A().O(new yn(155, 155, 155));
            paragraphA = new jb3(context.getString(R.string.logger_config_information), fontBlackMiddleBold);
            table.j(paragraphA);

            table.A().O(new yn(255, 255, 255));
            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_start_mode), fontBlackSmallBold);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(context.getString(R.string.content_button_press), fontBlackSmallBold);
            table.j(paragraphA);

            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_log_interval), fontBlackSmallBold);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(intervalTime, fontBlackSmallBold);
            table.j(paragraphA);

            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_start_delay), fontBlackSmallBold);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(loginType, fontBlackSmallBold);
            table.j(paragraphA);

            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.nfc_logger_led) + "：", fontBlackSmallBold);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(ledStatus, fontBlackSmallBold);
            table.j(paragraphA);

            table.A().y0(12);
            paragraphA = new jb3(" ", fontLine);
            table.j(paragraphA);

            table.A().O(new yn(155, 155, 155));
            // Alarm header row: 2 + 2 + 2 + 2 + 4 = 12. The high, normal and low rows below follow
            // the same split.
            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_alarm_zone), fontBlackMiddleBold);
            table.j(paragraphA);
            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_allow_time), fontBlackMiddleBold);
            table.j(paragraphA);
            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.content_alarm_type), fontBlackMiddleBold);
            table.j(paragraphA);
            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_violations), fontBlackMiddleBold);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(context.getString(R.string.logger_export_status), fontBlackMiddleBold);
            table.j(paragraphA);

            table.A().P(0);
            table.A().O(new yn(255, 255, 255));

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

            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_high_1) + "  " + lowLimit, fontRedSmall);
            table.j(paragraphA);
            table.A().y0(2);
            paragraphA = new jb3(allAllowZone, fontRedSmall);
            table.j(paragraphA);
            table.A().y0(2);
            paragraphA = new jb3(loggerStopData.getHigh1TempLimitType(), fontRedSmall);
            table.j(paragraphA);
            table.A().y0(2);
            paragraphA = new jb3(loggerStopData.getTh1StatusCount() + "", fontRedSmall);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(str, fontRedSmall);
            table.j(paragraphA);

            table.A().y0(2);
            // The normal row always uses fontBlackSmall, whatever the alarm state.
            paragraphA = new jb3(context.getString(R.string.logger_export_normal), fontBlackSmall);
            table.j(paragraphA);
            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_normal_delay), fontBlackSmall);
            table.j(paragraphA);
            table.A().y0(2);
            paragraphA = new jb3(" ", fontBlackSmall);
            table.j(paragraphA);
            table.A().y0(2);
            paragraphA = new jb3(" ", fontBlackSmall);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(" ", fontBlackSmall);
            table.j(paragraphA);

            str = "OK";
            if (show3 == 0) {
                // Same rule for the low row: blue only when show3 is nonzero.
                fontBlueSmall = fontBlackSmall;
                str = "OK";
            } else {
                str = "Alarm";
            }

            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_low_1) + "  " + highLimit, fontBlueSmall);
            table.j(paragraphA);
            table.A().y0(2);
            paragraphA = new jb3(allAllowZone2, fontBlueSmall);
            table.j(paragraphA);
            table.A().y0(2);
            paragraphA = new jb3(loggerStopData.getLow1TempLimitType(), fontBlueSmall);
            table.j(paragraphA);
            table.A().y0(2);
            paragraphA = new jb3(loggerStopData.getTl1StatusCount() + "", fontBlueSmall);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(str, fontBlueSmall);
            table.j(paragraphA);

            table.A().y0(12);
            paragraphA = new jb3(" ", fontLine);
            table.j(paragraphA);

            table.A().O(new yn(155, 155, 155));
            paragraphA = new jb3(context.getString(R.string.logger_export_summary), fontBlackMiddleBold);
            table.j(paragraphA);

            table.A().O(new yn(255, 255, 255));
            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_highest), fontBlackSmallBold);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(maxTemp, fontBlackSmallBold);
            table.j(paragraphA);

            table.A().y0(2);
            paragraphA = new jb3(context.getString(R.string.logger_export_lowest), fontBlackSmallBold);
            table.j(paragraphA);
            table.A().y0(4);
            paragraphA = new jb3(sampleTemp, fontBlackSmallBold);
            table.j(paragraphA);

            // table2 goes in first, so the title block is above the data tables.
            document.c(table2);
            document.c(table);

            // The document is finished only here. A return before this point leaves the output
            // file incomplete.
            document.close();
            return true;
        } catch (Exception e) {
            AppLogger.e("ExportPDFUtil", e.toString());
            return false;
        }
    }

}
