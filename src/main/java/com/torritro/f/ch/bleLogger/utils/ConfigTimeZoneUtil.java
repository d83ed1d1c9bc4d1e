/*
 * Converts time zone offsets between three forms: GMT/UTC strings such as GMT+05:30, small integer
 * indexes where values above 12 stand for negative hours (24 minus the index), and raw bytes, some
 * of which pack the index into five bits. createGmtOffsetString builds offset strings from
 * milliseconds. The getIntTimezone methods parse strings back into hours or indexes, and the
 * getTimeZoneStr methods format indexes and bytes for display. All methods are static and share no
 * state apart from two public index constants.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.text.TextUtils;

import java.util.TimeZone;

import unnamed.ByteUtils;

public class ConfigTimeZoneUtil {

    /**
     * Left-pads value with zeros up to count digits; a longer number is written in full, not cut,
     * so count 2 with value 5 gives "05" and with 123 gives "123".
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * Creates a GMT+00:00 string.
     * @param includeGmt if true, include GMT at the front (eg. GMT+03:00). Otherwise,
     *                   just creates +03:00
     * @param includeMinuteSeparator if true, include a separator between hours and minutes
     *                               (eg GMT+03:00 vs GMT+0300)
     * @param offsetMillis the offset in milliseconds
     * @return the constructed string.
     */
    public static String createGmtOffsetString(boolean includeGmt,
                                               boolean includeMinuteSeparator, int offsetMillis) {
        // Integer division truncates toward zero, so leftover seconds are dropped and the sign is
        // kept for the check below; -12600000 ms gives -210 minutes.
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        // A capacity of 9 fits the longest form built here, "GMT+hh:mm".
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        // Hours and minutes come from the absolute minute count: 210 gives 03 and 30, so -12600000
        // ms ends as "GMT-03:30", or "-0330" without prefix and separator.
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }




    /**
     * 获取当前Gmt
     */
    public static String getCurrentTimeZoneGMT() {
        TimeZone currentTimeZone = TimeZone.getDefault();

        // getRawOffset is the zone's standard offset, so a daylight saving shift in effect now is
        // not part of the returned string.
        int currentDSTmillis = currentTimeZone.getRawOffset();

        return createGmtOffsetString(true, true, currentDSTmillis);

    }




    /**
     * 时区获取到Int
     */
    public static int getIntTimezone(byte timeZone) {
        int timezone = 0;
        // Returns whatever ByteUtils.toUnsignedInt yields for the byte, with no mapping of indexes
        // above 12 to negative hours; getByteTimezone casts the other way.
        timezone = ByteUtils.toUnsignedInt(timeZone);
        return timezone;
    }


    /**
     * 时区变为十进制，利用String
     */
    public static int getIntTimezone1(String timezone) {
        int timezone1 = 0;
        // Null, empty or strings with none of the four prefixes return 0; the GMT prefixes are
        // tested before the UTC ones.
        if (!TextUtils.isEmpty(timezone)) {

            // Reads only the two characters after the prefix, so minutes are ignored: "GMT+05:30"
            // becomes "05:30", then "05", then 5. Those two characters must be digits, otherwise
            // parseInt throws NumberFormatException.
            if (timezone.contains("GMT+")) {

                String timezonestr = timezone.replace("GMT+", "");
                timezonestr = timezonestr.substring(0, 2);
                String firstNum = timezonestr.substring(0, 1);
                if (firstNum.equals("0")) {
                    timezonestr = timezonestr.substring(1, 2);
                    timezone1 = Integer.parseInt(timezonestr);
                } else {
                    timezone1 = Integer.parseInt(timezonestr);
                }

            } else if (timezone.contains("GMT-")) {

                // A minus prefix gives a negative hour count, so "GMT-03:00" returns -3 and
                // "UTC-11:00" returns -11.
                String timezonestr = timezone.replace("GMT-", "");
                timezonestr = timezonestr.substring(0, 2);
                String firstNum = timezonestr.substring(0, 1);
                if (firstNum.equals("0")) {
                    timezonestr = timezonestr.substring(1, 2);
                    timezone1 = -Integer.parseInt(timezonestr);
                } else {
                    timezone1 = -Integer.parseInt(timezonestr);
                }

            }  else if (timezone.contains("UTC+")) {

                String timezonestr = timezone.replace("UTC+", "");
                timezonestr = timezonestr.substring(0, 2);
                String firstNum = timezonestr.substring(0, 1);
                if (firstNum.equals("0")) {
                    timezonestr = timezonestr.substring(1, 2);
                    timezone1 = Integer.parseInt(timezonestr);
                } else {
                    timezone1 = Integer.parseInt(timezonestr);
                }

            } else if (timezone.contains("UTC-")) {

                String timezonestr = timezone.replace("UTC-", "");
                timezonestr = timezonestr.substring(0, 2);
                String firstNum = timezonestr.substring(0, 1);
                if (firstNum.equals("0")) {
                    timezonestr = timezonestr.substring(1, 2);
                    timezone1 = -Integer.parseInt(timezonestr);
                } else {
                    timezone1 = -Integer.parseInt(timezonestr);
                }

            }
        }

        return timezone1;

    }

    /**
     *  String变为int
     */
    public static int getIntTimezone(String timezone) {
        // Parses the same two hour digits as getIntTimezone1, but returns the index form used by
        // getTimeZoneStr instead of signed hours.
        int timezone1 = 0;
        if (!TextUtils.isEmpty(timezone)) {

            // Eastern offsets keep their hour value, so "UTC+08:00" gives 8.
            if (timezone.contains("GMT+")) {

                String timezonestr = timezone.replace("GMT+", "");
                timezonestr = timezonestr.substring(0, 2);
                String firstNum = timezonestr.substring(0, 1);
                if (firstNum.equals("0")) {
                    timezonestr = timezonestr.substring(1, 2);
                    timezone1 = Integer.parseInt(timezonestr);
                } else {
                    timezone1 = Integer.parseInt(timezonestr);
                }

            } else if (timezone.contains("GMT-")) {

                // A western offset becomes 24 minus its hours: "GMT-05:00" gives 19, which
                // getTimeZoneStr(int, int) turns back into "GMT-05".
                String timezonestr = timezone.replace("GMT-", "");
                timezonestr = timezonestr.substring(0, 2);
                String firstNum = timezonestr.substring(0, 1);
                if (firstNum.equals("0")) {
                    timezonestr = timezonestr.substring(1, 2);
                    timezone1 = 24 - Integer.parseInt(timezonestr);
                } else {
                    timezone1 = 24 - Integer.parseInt(timezonestr);
                }

            }  else if (timezone.contains("UTC+")) {

                String timezonestr = timezone.replace("UTC+", "");
                timezonestr = timezonestr.substring(0, 2);
                String firstNum = timezonestr.substring(0, 1);
                if (firstNum.equals("0")) {
                    timezonestr = timezonestr.substring(1, 2);
                    timezone1 = Integer.parseInt(timezonestr);
                } else {
                    timezone1 = Integer.parseInt(timezonestr);
                }

            } else if (timezone.contains("UTC-")) {

                String timezonestr = timezone.replace("UTC-", "");
                timezonestr = timezonestr.substring(0, 2);
                String firstNum = timezonestr.substring(0, 1);
                if (firstNum.equals("0")) {
                    timezonestr = timezonestr.substring(1, 2);
                    timezone1 = 24 - Integer.parseInt(timezonestr);
                } else {
                    timezone1 = 24 - Integer.parseInt(timezonestr);
                }

            }
        }

        return timezone1;
    }



    /**
     *  String变为int
     */
    public static int getIntTimezoneEnd(String timezone) {

        if (TextUtils.isEmpty(timezone)) {
            return 0;
        }

        // Strings without GMT or UTC anywhere in them return 0.
        if (timezone.contains("GMT") || timezone.contains("UTC")) {


            // Takes the last two characters as the minute value: "GMT+05:30" gives 30 and
            // "GMT+05:00" gives 0. A string ending in non-digits makes parseInt throw, and one
            // shorter than two characters makes substring throw.
            String laststr = timezone.substring(timezone.length() - 2, timezone.length());

            if("00".equals(laststr)){
                return 0;
            }else{
                return Integer.parseInt(laststr);
            }

        }

        return 0;

    }


    /**
     * 时区变为String显示 nfc数值
     */
    public static String getTimeZoneNfcStr(byte hour, byte timeZone) {

        // The hour byte is zero-padded to two digits and fills the part after the colon in the
        // result.
        int hourInt = ByteUtils.toUnsignedInt(hour);
        String hourStr;
        if (hourInt < 10) {
            hourStr = "0" + hourInt;
        } else {
            hourStr = "" + hourInt;
        }


        String timeZoneStr = "GMT+00";

        String timeZonesTwoByte = ByteUtils.toBinary(timeZone);

        // Keeps characters 3 to 7 of the binary text. If toBinary gives eight digits, most
        // significant first, these are the low five bits, an index from 0 to 31, and the top three
        // bits are ignored.
        timeZonesTwoByte = timeZonesTwoByte.substring(3, 8);

        int selectedIndexTimeZone = ByteUtils.parseRadix(timeZonesTwoByte, 2);

        // Indexes above 12 mean negative offsets of 24 minus the index: index 19 with hour byte 30
        // gives "GMT-05:30", while index 8 gives "GMT+08:30".
        if (selectedIndexTimeZone > 12) {

            int offsetHours = 24 - selectedIndexTimeZone;

            if (offsetHours < 10) {
                timeZoneStr = "GMT-0" + offsetHours;
            } else {
                timeZoneStr = "GMT-" + offsetHours;
            }

        } else {

            if (selectedIndexTimeZone < 10) {
                timeZoneStr = "GMT+0" + selectedIndexTimeZone;
            } else {
                timeZoneStr = "GMT+" + selectedIndexTimeZone;
            }

        }

        timeZoneStr = timeZoneStr + ":" + hourStr;

        return timeZoneStr;

    }



    /**
     * 时区变为String显示
     */
    public static String getTimeZoneStr(byte hour, byte timeZone) {

        int hourInt = ByteUtils.toUnsignedInt(hour);
        String hourStr;
        if (hourInt < 10) {
            hourStr = "0" + hourInt;
        } else {
            hourStr = "" + hourInt;
        }


        String timeZoneStr = "GMT+00";

        // Decodes exactly as getTimeZoneNfcStr does, so both return the same string for the same
        // pair of bytes.
        String timeZonesTwoByte = ByteUtils.toBinary(timeZone);

        timeZonesTwoByte = timeZonesTwoByte.substring(3, 8);

        int selectedIndexTimeZone = ByteUtils.parseRadix(timeZonesTwoByte, 2);

        if (selectedIndexTimeZone > 12) {

            int offsetHours = 24 - selectedIndexTimeZone;

            if (offsetHours < 10) {
                timeZoneStr = "GMT-0" + offsetHours;
            } else {
                timeZoneStr = "GMT-" + offsetHours;
            }

        } else {

            if (selectedIndexTimeZone < 10) {
                timeZoneStr = "GMT+0" + selectedIndexTimeZone;
            } else {
                timeZoneStr = "GMT+" + selectedIndexTimeZone;
            }

        }

        timeZoneStr = timeZoneStr + ":" + hourStr;

        return timeZoneStr;

    }


    /**
     * 时区变为String显示
     */
    public static String getTimeZoneStr(int hour,int selectedIndexTimeZone) {

        String hourStr;
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }

        String timeZoneStr = "GMT+00";

        // Takes an index that is already decoded instead of a packed byte: hour 0 with index 13
        // gives "GMT-11:00", and index 12 stays "GMT+12:00".
        if (selectedIndexTimeZone > 12) {

            int offsetHours = 24 - selectedIndexTimeZone;

            if (offsetHours < 10) {
                timeZoneStr = "GMT-0" + offsetHours;
            } else {
                timeZoneStr = "GMT-" + offsetHours;
            }

        } else {

            if (selectedIndexTimeZone < 10) {
                timeZoneStr = "GMT+0" + selectedIndexTimeZone;
            } else {
                timeZoneStr = "GMT+" + selectedIndexTimeZone;
            }

        }

        timeZoneStr = timeZoneStr + ":" + hourStr;

        return timeZoneStr;

    }



    /**
     * 时区变为String显示
     */
    public static String getTimeZoneStr(byte selectedIndexTimeZoneByte) {

        String timeZoneStr = "GMT+00";

        // The whole byte is used as the index, with no bit masking, and the minutes are always
        // ":00"; index 20 gives "GMT-04:00".
        int selectedIndexTimeZone = ByteUtils.toUnsignedInt(selectedIndexTimeZoneByte);

        int offSet = 0;

        if (selectedIndexTimeZone > 12) {

            offSet = 24 - selectedIndexTimeZone;

            if (offSet < 10) {
                timeZoneStr = "GMT-0" + offSet ;
            } else {
                timeZoneStr = "GMT-" + offSet ;
            }

        } else {

            if (selectedIndexTimeZone < 10) {
                timeZoneStr = "GMT+0" + selectedIndexTimeZone;
            } else {
                timeZoneStr = "GMT+" + selectedIndexTimeZone;
            }

        }

        timeZoneStr = timeZoneStr + ":00";

        return timeZoneStr;

    }


    public static int INDEX_1 = 36;
    public static int INDEX_2 = 47;

    /**
     * 获取时区对应的Byte
     */
    public static byte getByteTimezone(int timeZone) {
        // The cast keeps only the low eight bits: 19 stays 19, while 200 becomes -56.
        return (byte) timeZone;
    }


}
