/*
 * Builds a whole ESC/POS receipt in memory and sends it to a Bluetooth printer in one write. The
 * two short printTable overloads pass null for the parts they lack and the full one skips each
 * empty part, printing in order: bold centered company name, subtitle, one line per probe limit,
 * print time, a dashed rule, header row with a rule, the data rows, a closing rule, then the FEED
 * command. write then sends the bytes through the port stored in the printer instance.
 */
package com.torritro.f.ch.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.print.sdk.IPrinterPort;
import com.android.print.sdk.PrinterInstance;
import com.torritro.f.ch.bean.ProbeBeanPrint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.List;

/**
 * 蓝牙小票打印（ESC/POS）：标题、探头上下限、打印时间，再按表头和各行（列之间用 ";" 分隔）打印数据表
 */
public class PrintUtils {

    /**
     * 32 dashes, used as the divider width between sections.
     */
    private static final String LINE = "--------------------------------";
    private static final byte[] INIT = {0x1B, 0x40};
    private static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0x00};
    private static final byte[] ALIGN_CENTER = {0x1B, 0x61, 0x01};
    private static final byte[] BOLD_ON = {0x1B, 0x45, 0x01};
    private static final byte[] BOLD_OFF = {0x1B, 0x45, 0x00};
    private static final byte[] FEED = {0x1B, 0x64, 0x04};

    /**
     * 记录仪数据：小标题和数据表
     *
     * @param isChinese 为 true 时按 GBK 编码（中文打印机），否则按 UTF-8
     */
    public static void printTable(Context context, PrinterInstance printer, boolean isChinese, String subDesc,
                                  List<String> tabHeaders, List<String> tabRows) throws IOException {
        printTable(context, printer, isChinese, null, subDesc, null, null, tabHeaders, tabRows);
    }

    /**
     * 设备数据：小标题、探头上下限、打印时间和数据表
     */
    public static void printTable(Context context, PrinterInstance printer, boolean isChinese, String subDesc,
                                  List<ProbeBeanPrint> probes, String printTime,
                                  List<String> tabHeaders, List<String> tabRows) throws IOException {
        printTable(context, printer, isChinese, null, subDesc, probes, printTime, tabHeaders, tabRows);
    }

    /**
     * 运单数据：公司名称、小标题、探头上下限、打印时间和数据表
     */
    public static void printTable(Context context, PrinterInstance printer, boolean isChinese, String companyName,
                                  String subDesc, List<ProbeBeanPrint> probes, String printTime,
                                  List<String> tabHeaders, List<String> tabRows) throws IOException {
        // The charset must match the printer's font: GBK for Chinese printers, UTF-8 otherwise;
        // the ESC/POS commands are raw bytes and unaffected.
        Charset charset = Charset.forName(isChinese ? "GBK" : "UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // INIT comes first so styles left over from an earlier print do not carry into this one.
        out.write(INIT);
        if (!TextUtils.isEmpty(companyName)) {
            out.write(ALIGN_CENTER);
            out.write(BOLD_ON);
            out.write((companyName + "\n").getBytes(charset));
            // Bold is switched off right after the name so the following lines print normally.
            out.write(BOLD_OFF);
        }
        // Set even when there is no company name, so later lines are left aligned either way.
        out.write(ALIGN_LEFT);
        if (!TextUtils.isEmpty(subDesc)) {
            out.write((subDesc + "\n").getBytes(charset));
        }
        if (probes != null) {
            for (ProbeBeanPrint probe : probes) {
                StringBuilder line = new StringBuilder(probe.getName() == null ? "" : probe.getName());
                // Limits are printed only if one of them is non-empty; a probe with neither gets
                // just its name.
                if (!TextUtils.isEmpty(probe.getLowerLimit()) || !TextUtils.isEmpty(probe.getUpperLimit())) {
                    // Example: name "T1", lower "-20", upper null, type "X" gives "T1: -20~--X";
                    // an empty but non-null limit prints nothing in its place.
                    line.append(": ").append(probe.getLowerLimit() == null ? "--" : probe.getLowerLimit())
                            .append("~").append(probe.getUpperLimit() == null ? "--" : probe.getUpperLimit());
                    if (!TextUtils.isEmpty(probe.getType())) {
                        line.append(probe.getType());
                    }
                }
                out.write((line + "\n").getBytes(charset));
            }
        }
        if (!TextUtils.isEmpty(printTime)) {
            out.write((printTime + "\n").getBytes(charset));
        }
        out.write((LINE + "\n").getBytes(charset));
        if (tabHeaders != null && !tabHeaders.isEmpty()) {
            // Header cells are joined with two spaces, matching the spacing used for row cells
            // below.
            out.write((TextUtils.join("  ", tabHeaders) + "\n").getBytes(charset));
            out.write((LINE + "\n").getBytes(charset));
        }
        if (tabRows != null) {
            for (String row : tabRows) {
                // Each row is one line, with ";" separators turned into two spaces, so "a;b;c"
                // prints as "a  b  c"; rows must not be null.
                out.write((row.replace(";", "  ") + "\n").getBytes(charset));
            }
        }
        out.write((LINE + "\n").getBytes(charset));
        out.write(FEED);
        // The receipt goes out in a single write, so nothing reaches the printer if building it
        // throws.
        write(printer, out.toByteArray());
    }

    /**
     * 通过打印机实例当前使用的端口发送数据（与连接 MHT-P11 时替换端口用的是同一个字段）
     */
    private static void write(PrinterInstance printer, byte[] data) throws IOException {
        IPrinterPort port;
        try {
            // The port is kept in a private field named "d" with no public accessor, so it is read
            // by reflection; if the field cannot be found or read, the failure surfaces as an
            // IOException.
            Field portField = PrinterInstance.class.getDeclaredField("d");
            portField.setAccessible(true);
            port = (IPrinterPort) portField.get(printer);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IOException("printer port unavailable", e);
        }
        // A null port means no connection has been set up on this printer instance.
        if (port == null) {
            throw new IOException("printer not connected");
        }
        // Only a negative return is treated as failure; any other count counts as sent.
        if (port.write(data) < 0) {
            throw new IOException("write to printer failed");
        }
    }
}
