/*
 * Converts time fields between byte arrays and "yyyy-MM-dd HH:mm:ss" text. In the byte layout,
 * index 0 holds the year as an offset from 2000, index 1 the month and index 3 the day, with hour,
 * minute and second at indexes 4 to 6. The encoders leave index 2 at 0, and the 8-byte arrays add
 * a timezone byte at index 7. The set methods fill arrays from a string that DateUtils formats,
 * reading it at fixed character positions, and the two get methods decode arrays back to text.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.text.TextUtils;

import com.torritro.f.ch.util.log.AppLogger;

import java.text.ParseException;

import unnamed.ByteUtils;

public class ConfigDateUtil {

    public static String getStartTimeStr(byte[] timeByte) {
        // Each field is padded to two digits by prefixing 0 below 10, so a minute byte of 7
        // becomes "07". The year is byte 0 plus 2000.
        String year = String.valueOf(2000 + ByteUtils.byteToInt(timeByte[0]));
        int monthInt = ByteUtils.byteToInt(timeByte[1]);
        String month = "";
        if (monthInt < 10) {
            month = "0" + monthInt;
        } else {
            month = monthInt + "";
        }
        String.valueOf(ByteUtils.byteToInt(timeByte[2]));
        int dayInt = ByteUtils.byteToInt(timeByte[3]);
        String day = "";
        if (dayInt < 10) {
            day = "0" + dayInt;
        } else {
            day = dayInt + "";
        }
        int hourInt = ByteUtils.byteToInt(timeByte[4]);
        String hour = "";
        if (hourInt < 10) {
            hour = "0" + hourInt;
        } else {
            hour = hourInt + "";
        }
        int minuteInt = ByteUtils.byteToInt(timeByte[5]);
        String minute = "";
        if (minuteInt < 10) {
            minute = "0" + minuteInt;
        } else {
            minute = minuteInt + "";
        }
        int secondInt = ByteUtils.byteToInt(timeByte[6]);
        String second = "";
        if (secondInt < 10) {
            second = "0" + secondInt;
        } else {
            second = secondInt + "";
        }
        String startTimeStr = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
        return startTimeStr;
    }

    /**
     * The year goes into the array as given and getStartTimeStr adds 2000, so it must be passed as
     * the offset. Every value is narrowed to a byte.
     */
    public static String getTimeStr(int year, int month, int date, int hourOfDay, int minutes, int seconds) {
        byte[] timeByte = new byte[7];
        timeByte[0] = (byte) year;
        timeByte[1] = (byte) month;
        timeByte[2] = (byte) 0;
        timeByte[3] = (byte) date;
        timeByte[4] = (byte) hourOfDay;
        timeByte[5] = (byte) minutes;
        timeByte[6] = (byte) seconds;
        return getStartTimeStr(timeByte);
    }

    public static byte[] setNfcTime(String strTimeZone) {
        byte[] byteTime = new byte[8];
        int timezoneEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(strTimeZone);
        //单独处理年月日时分秒时区
        String date = "";
        // The substrings below depend on DateUtils returning exactly the yyyy-MM-dd HH:mm:ss
        // layout: characters 2 to 3 are the two-digit year, 5 to 6 the month, and so on. An empty
        // result leaves every byte 0.
        date = DateUtils.getNowDateByTimezone("yyyy-MM-dd HH:mm:ss", strTimeZone);
        if (!TextUtils.isEmpty(date)) {
            byteTime[0] = ByteUtils.intToByte(Integer.parseInt(date.substring(2, 4)));//年
            byteTime[1] = ByteUtils.intToByte(Integer.parseInt(date.substring(5, 7)));//月
            byteTime[3] = ByteUtils.intToByte(Integer.parseInt(date.substring(8, 10)));//日
            byteTime[4] = ByteUtils.intToByte(Integer.parseInt(date.substring(11, 13)));//小时
            byteTime[5] = ByteUtils.intToByte(Integer.parseInt(date.substring(14, 16)));//分
            byteTime[6] = ByteUtils.intToByte(Integer.parseInt(date.substring(17, 19)));//秒
            byteTime[7] = ByteUtils.intToByte(timezoneEnd);//时区
        }
        return byteTime;
    }

    public static byte[] setTime(String strTimeZone) {
        // Logs the input, the two timezone parts and the resulting date at error level through
        // AppLogger.
        AppLogger.e("ConfigDateUtil","timezone -> "+strTimeZone);
        byte[] byteTime = new byte[8];
        int timezoneEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(strTimeZone);
        int timezone1 = ConfigTimeZoneUtil.getIntTimezone1(strTimeZone);

        // The value from getIntTimezoneEnd is divided by 60 below and takes the sign of
        // getIntTimezone1, which is added whole. With timezone1 -3 and timezoneEnd 30, local is
        // -30/60 + -3 = -3.5.
        int signedTimezoneEnd = timezoneEnd;
        if (timezone1 < 0) {
            signedTimezoneEnd = -timezoneEnd;
        }
        AppLogger.e("ConfigDateUtil","timezoneEnd -> "+timezoneEnd +" "+timezone1);
        float local = (float) signedTimezoneEnd / 60f + (float) (timezone1);
        String date = DateUtils.getCurrentTimeGMT(local, "yyyy-MM-dd HH:mm:ss");
        AppLogger.e("ConfigDateUtil","setTime -> "+date);
        if (!TextUtils.isEmpty(date)) {
            byteTime[0] = ByteUtils.intToByte(Integer.parseInt(date.substring(2, 4)));//年
            byteTime[1] = ByteUtils.intToByte(Integer.parseInt(date.substring(5, 7)));//月
            byteTime[3] = ByteUtils.intToByte(Integer.parseInt(date.substring(8, 10)));//日
            byteTime[4] = ByteUtils.intToByte(Integer.parseInt(date.substring(11, 13)));//小时
            byteTime[5] = ByteUtils.intToByte(Integer.parseInt(date.substring(14, 16)));//分
            byteTime[6] = ByteUtils.intToByte(Integer.parseInt(date.substring(17, 19)));//秒
            // This byte stores the unsigned timezoneEnd, so the sign is not written here.
            byteTime[7] = ByteUtils.intToByte(timezoneEnd);//时区
        }
        return byteTime;
    }

    public static byte[] setTimedStart(String timedStart) {
        // Unlike the other setters, this array has 7 bytes and no timezone byte.
        byte[] byteTime = new byte[7];
        //对yyyy-MM-dd HH:mm时间进行修复填充秒数
        try {
            // Parsing at minute precision and then formatting with seconds adds the seconds field,
            // so the same fixed character positions apply. A ParseException is printed and the
            // array is returned with every byte 0.
            long longTimedStart = DateUtils.stringToLong(timedStart, "yyyy-MM-dd HH:mm");
            String date = DateUtils.formatDate(longTimedStart, "yyyy-MM-dd HH:mm:ss");
            if (!TextUtils.isEmpty(date)) {
                byteTime[0] = ByteUtils.intToByte(Integer.parseInt(date.substring(2, 4)));//年
                byteTime[1] = ByteUtils.intToByte(Integer.parseInt(date.substring(5, 7)));//月
                byteTime[3] = ByteUtils.intToByte(Integer.parseInt(date.substring(8, 10)));//日
                byteTime[4] = ByteUtils.intToByte(Integer.parseInt(date.substring(11, 13)));//小时
                byteTime[5] = ByteUtils.intToByte(Integer.parseInt(date.substring(14, 16)));//分
                byteTime[6] = ByteUtils.intToByte(Integer.parseInt(date.substring(17, 19)));//秒
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return byteTime;
    }

    /**
     * Decodes the same layout as getStartTimeStr and produces the same text.
     */
    public static String getTimeStr(byte[] timeByte) {
        String year = String.valueOf(2000 + ByteUtils.byteToInt(timeByte[0]));
        int monthInt = ByteUtils.byteToInt(timeByte[1]);
        String month = "";
        if (monthInt < 10) {
            month = "0" + monthInt;
        } else {
            month = monthInt + "";
        }
        String.valueOf(ByteUtils.byteToInt(timeByte[2]));
        int dayInt = ByteUtils.byteToInt(timeByte[3]);
        String day = "";
        if (dayInt < 10) {
            day = "0" + dayInt;
        } else {
            day = dayInt + "";
        }
        int hourInt = ByteUtils.byteToInt(timeByte[4]);
        String hour = "";
        if (hourInt < 10) {
            hour = "0" + hourInt;
        } else {
            hour = hourInt + "";
        }
        int minuteInt = ByteUtils.byteToInt(timeByte[5]);
        String minute = "";
        if (minuteInt < 10) {
            minute = "0" + minuteInt;
        } else {
            minute = minuteInt + "";
        }
        int secondInt = ByteUtils.byteToInt(timeByte[6]);
        String second = "";
        if (secondInt < 10) {
            second = "0" + secondInt;
        } else {
            second = secondInt + "";
        }
        String startTimeStr = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
        return startTimeStr;
    }

}
