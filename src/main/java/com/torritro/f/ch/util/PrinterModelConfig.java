/*
 * Recognizes the MHT-P11 printer model from its Bluetooth name, tolerant of case and separators.
 */
package com.torritro.f.ch.util;

import java.util.Locale;

/**
 * 蓝牙打印机型号判断
 */
public class PrinterModelConfig {

    /**
     * 是否为 MHT-P11 打印机（按蓝牙名称判断，不区分大小写）
     */
    public static boolean isMhtP11(String deviceName) {
        if (deviceName == null) {
            return false;
        }
        // Root locale keeps uppercasing stable across device languages; example: "mht p11_A"
        // becomes "MHTP11A", which matches.
        String name = deviceName.toUpperCase(Locale.ROOT).replace("-", "").replace("_", "").replace(" ", "");
        return name.contains("MHTP11");
    }
}
