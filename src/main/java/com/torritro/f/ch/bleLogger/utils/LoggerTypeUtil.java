/*
 * Maps logger device type codes, held as "0x"-prefixed four-digit hex strings, to display names
 * and probe properties. getType builds such a code from two raw bytes. The other static methods
 * compare that string with the constants here, so a code matches only when its prefix and letter
 * case are the same as theirs. The lookups keep no state between calls.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.text.TextUtils;

import com.torritro.f.ch.util.log.AppLogger;

import unnamed.ByteUtils;

public class LoggerTypeUtil {
    /**
     * Equal to 0x55, the custom type value that getDeviceType(String, int, int) checks for TI2S.
     */
    public static final int CUSTOM_TYPE_SHANGHAI_WEICHUANG = 85;
    protected static final String LOG_TAG = "LoggerTypeUtil";
    public static final String DEVICE_TYPE_LOGET1B = "0x0103";
    public static final String DEVICE_TYPE_LOGET1BTH = "0x0104";
    public static final String DEVICE_TYPE_RC19N = "0x0014";
    public static final String DEVICE_TYPE_RC17N = "0x1011";
    public static final String DEVICE_TYPE_LOGET5BT = "0xB032";
    public static final String DEVICE_TYPE_LOGET5BTH = "0xB033";
    public static final String DEVICE_TYPE_LOGET5BTE = "0xB034";
    public static final String DEVICE_TYPE_LOGET5BTEH = "0xB035";
    public static final String DEVICE_TYPE_LOGET8 = "0x3308";
    public static final String DEVICE_TYPE_BLOGB100H = "0xB1A0";
    public static final String DEVICE_TYPE_TLOGB100 = "0xC0A1";
    public static final String DEVICE_TYPE_TLOGB100H = "0xC1A1";
    public static final String DEVICE_TYPE_TLOGB100E = "0xC3A1";
    public static final String DEVICE_TYPE_TLOGB100EH = "0xC4A1";
    public static final String DEVICE_TYPE_TLOGB100EC = "0xC5A1";
    public static final String DEVICE_TYPE_TLOGB100EL = "0xC6A1";
    public static final String DEVICE_TYPE_TI1S = "0xC211";
    public static final String DEVICE_TYPE_TI2S = "0xC221";
    public static final String DEVICE_TYPE_TI3S = "0xC231";
    public static final String DEVICE_TYPE_TI3X = "0xC232";
    public static final String DEVICE_TYPE_TI3PLUS = "0xC233";
    /**
     * Integer forms of string codes: 49713, 49714 and 49715 are 0xC231, 0xC232 and 0xC233, and
     * 49729 below is 0xC241.
     */
    public static final int DEVICE_TYPE_CODE_TI3S = 49713;
    public static final int DEVICE_TYPE_CODE_TI3X = 49714;
    public static final int DEVICE_TYPE_CODE_TI3PLUS = 49715;
    public static final String DEVICE_TYPE_ELI_ALERT = "0xC240";
    public static final String STR_DEVICE_TYPE_ELI_ALERT_WHO = "0xC241";
    public static final int DEVICE_TYPE_ELI_ALERT_WHO = 49729;
    public static final String DEVICE_TYPE_GSP6PRO = "0xD006";
    public static final String DEVICE_TYPE_GSP6PRO_INK = "0xD00B";
    public static final String DEVICE_TYPE_DR230 = "0xE001";
    public static final String DEVICE_TYPE_DR230_FLT = "0xE002";

    /**
     * Returns "LogEt 8 BLE" for a null or empty code and for any code without a case, which
     * includes DEVICE_TYPE_LOGET8. occasion matters only for TI2S, where 2 gives "EliTag-3S" and
     * any other value gives "EliTag-2S".
     */
    public static String getDeviceType(String strType, int occasion){
        String deviceType = "LogEt 8 BLE";
        if(TextUtils.isEmpty(strType)){
            return deviceType;
        }
        // A String switch matches with equals, so "0xc211" would not hit the TI1S case.
        switch (strType){
            case DEVICE_TYPE_LOGET1B:
                deviceType = "LogEt 1B";
                break;
            case DEVICE_TYPE_LOGET1BTH:
                deviceType = "LogEt 1B TH";
                break;
            case DEVICE_TYPE_LOGET5BT:
                deviceType = "LogEt 5B T";
                break;
            case DEVICE_TYPE_LOGET5BTH:
                deviceType = "LogEt 5B TH";
                break;
            case DEVICE_TYPE_RC17N:
                deviceType = "RC-17N";
                break;
            case DEVICE_TYPE_RC19N:
                deviceType = "RC-19N";
                break;
            case DEVICE_TYPE_LOGET5BTE:
                deviceType = "LogEt 5B TE";
                break;
            case DEVICE_TYPE_LOGET5BTEH:
                deviceType = "LogEt 5B TEH";
                break;
            case DEVICE_TYPE_BLOGB100H:
                deviceType = "Blog B100EH";
                break;
            case DEVICE_TYPE_TLOGB100:
                deviceType = "Tlog B100";
                break;
            case DEVICE_TYPE_TLOGB100H:
                deviceType = "Tlog B100H";
                break;
            case DEVICE_TYPE_TLOGB100E:
                deviceType = "Tlog B100E";
                break;
            case DEVICE_TYPE_TLOGB100EH:
                deviceType = "Tlog B100EH";
                break;
            case DEVICE_TYPE_TLOGB100EC:
                deviceType = "Tlog B100EC";
                break;
            case DEVICE_TYPE_TLOGB100EL:
                deviceType = "Tlog B100EL";
                break;
            case DEVICE_TYPE_TI1S:
                deviceType = "EliTag-1S";
                break;
            case DEVICE_TYPE_TI2S:
                deviceType =  occasion == 2?"EliTag-3S":"EliTag-2S";
                break;
            case DEVICE_TYPE_TI3S:
                deviceType =  "TI-3S";
                break;
            case DEVICE_TYPE_TI3X:
                deviceType =  "EliTag-3X";
                break;
            case DEVICE_TYPE_TI3PLUS:
                deviceType =  "TI-3Plus";
                break;
            case DEVICE_TYPE_ELI_ALERT:
                deviceType = "EliTag Alert";
                break;
            case STR_DEVICE_TYPE_ELI_ALERT_WHO:
                deviceType = "EliTag Alert WHO";
                break;
            case DEVICE_TYPE_GSP6PRO:
                deviceType = "GSP-6Pro";
                break;
            case DEVICE_TYPE_GSP6PRO_INK:
                deviceType = "GSP-6 Pro Ink";
                break;
            case DEVICE_TYPE_DR230:
                deviceType = "DR-230";
                break;
            case DEVICE_TYPE_DR230_FLT:
                deviceType = "DR-230-FLT";
                break;
        }
        return deviceType;
    }

    // raw[0] 为低字节，交换字节顺序后转为十六进制类型字符串
    public static String getType(byte[] raw){
        // raw needs at least two bytes; bytes past index 1 are only logged. For example, raw
        // {0x03, 0x01} is reordered to {0x01, 0x03}, which gives the LOGET1B code when ByteUtils
        // renders it as 0103.
        String type = "0x"+ ByteUtils.toHexString(new byte[] {raw[1],raw[0]});
        AppLogger.d(LOG_TAG,"getType -> raw="+ByteUtils.formatBytes(raw)+", type="+type);
        return type;
    }

    /**
     * True for ten codes: the four LogEt 5B variants and the six Tlog B100 variants. BLOGB100H is
     * not among them. deviceType must not be null, since equals is called on it.
     */
    public static boolean isLogEt5Or100(String deviceType){
        return deviceType.equals(LoggerTypeUtil.DEVICE_TYPE_LOGET5BT)
                || deviceType.equals(LoggerTypeUtil.DEVICE_TYPE_LOGET5BTH)
                || deviceType.equals(LoggerTypeUtil.DEVICE_TYPE_LOGET5BTE)
                || deviceType.equals(LoggerTypeUtil.DEVICE_TYPE_LOGET5BTEH)
                || deviceType.equals(LoggerTypeUtil.DEVICE_TYPE_TLOGB100E)
                || deviceType.equals(LoggerTypeUtil.DEVICE_TYPE_TLOGB100EH)
                || deviceType.equals(LoggerTypeUtil.DEVICE_TYPE_TLOGB100)
                || deviceType.equals(LoggerTypeUtil.DEVICE_TYPE_TLOGB100H)
                || deviceType.equals(LoggerTypeUtil.DEVICE_TYPE_TLOGB100EC)
                || deviceType.equals(LoggerTypeUtil.DEVICE_TYPE_TLOGB100EL);
    }

    /**
     * A null or empty type gives 1 whatever the probe type. Otherwise, the six listed model codes
     * or probe types 3, 5, 7 and 11 give 2, probe types 6 and 8 give 3, and anything else gives 1.
     * The first test wins, so a listed model with probe type 6 still gives 2.
     */
    public static int getDeviceProbeNum(String deviceType,int probeType){
        if(TextUtils.isEmpty(deviceType)){
            return 1;
        }
        if(deviceType.equals(DEVICE_TYPE_TLOGB100H)
                ||deviceType.equals(DEVICE_TYPE_TLOGB100EH)
                || deviceType.equals(DEVICE_TYPE_BLOGB100H)
                || deviceType.equals(DEVICE_TYPE_LOGET1BTH)
                ||deviceType.equals(DEVICE_TYPE_LOGET5BTEH)
                || deviceType.equals(DEVICE_TYPE_LOGET5BTH)
                ||probeType == 3
                ||probeType == 5
                ||probeType == 7
                ||probeType == 11){
            return  2;
        } else  if(probeType == 6|| probeType == 8){
            return 3;
        }
        return 1;
    }

    /**
     * Only probe types 7 and 8 return false. Every other value, including unknown ones, returns
     * true.
     */
    public static boolean isHumidityProbe(int probeType) {
        return !(probeType == 8 || probeType == 7);
    }

    // 判断是温度探头还是湿度探头
    public static int getDeviceProbeType(String deviceType, int type) {
        if (!TextUtils.isEmpty(deviceType)) {
            if (deviceType.equals(DEVICE_TYPE_TLOGB100H)
                    || deviceType.equals(DEVICE_TYPE_TLOGB100EH) || deviceType.equals(DEVICE_TYPE_BLOGB100H)) {
                return 3;
            }
            if (deviceType.equals(DEVICE_TYPE_GSP6PRO) || deviceType.equals(DEVICE_TYPE_GSP6PRO_INK)) {
                return type;
            }
        }
        return 10;
    }

    /**
     * Only TI2S with customType 0x55 is renamed to "TI-2S". Every other case, including TI2S with
     * another custom type, falls back to the two-argument lookup, where occasion still applies.
     */
    public static String getDeviceType(String strType, int occasion, int customType) {
         if (DEVICE_TYPE_TI2S.equals(strType)) {
             if (customType == 0x55) {
                 return "TI-2S";
             }
         }
        return getDeviceType(strType, occasion);
    }

}
