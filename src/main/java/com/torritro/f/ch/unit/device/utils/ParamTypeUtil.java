/*
 * Maps a parameter type name to a form field prefix by exact, case-sensitive match. Null, and
 * unknown names such as "int" or "STRING", fall back to "stringParam".
 */
package com.torritro.f.ch.unit.device.utils;

/**
 * 老平台设置设备参数时，按参数类型（INT/LONG/ENUM/DATETIME...）取表单字段前缀：前缀.key、前缀.value
 */
public class ParamTypeUtil {

    public static String getParamType(String type) {
        if (type == null) {
            return "stringParam";
        }
        switch (type) {
            case "INT":
            case "CHAR":
            case "ENUM":
                return "intParam";
            case "LONG":
                return "longParam";
            case "FLOAT":
            case "DOUBLE":
                return "doubleParam";
            case "DATETIME":
            case "DATE":
            case "TIME":
                return "dateParam";
            default:
                return "stringParam";
        }
    }
}
