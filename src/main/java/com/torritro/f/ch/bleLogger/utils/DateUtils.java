/*
 * Static helpers that format and parse date and time strings, convert between epoch seconds and
 * milliseconds, do arithmetic on "HH:mm" clock strings, and build duration labels from Android
 * string resources. The class keeps no mutable state: each call builds its own SimpleDateFormat or
 * Calendar, so methods can be called in any order. Units differ by method: formatDate(long...),
 * timeStampToStr and getTime take epoch seconds, while getDate, formatDate1, convertTimeToFormat
 * and calculateDifference(long, long, int) take milliseconds. Zones also differ: some methods fix
 * GMT+8, some take a caller zone with "UTC" rewritten to "GMT", and the rest use the device
 * default zone.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.log.AppLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Pattern strings for SimpleDateFormat, passed by callers to the format and parse methods
     * below; letters follow the java.text rules, so "MM" is month and "mm" is minute.
     */
    public static final String PATTEN_FORMAT_YYMMDD = "yyyy-MM-dd";

    public static final String PATTEN_FORMAT_HHMMSS = "HH:mm:ss";

    public static final String PATTEN_FORMAT_MMDDHHMM = "MM-dd HH:mm";
    public static final String PATTEN_FORMAT_YYMM = "yyyy-MM";

    public static final String PATTEN_FORMAT_MMDDYY = "MM-dd-yyyy";

    public static final String PATTEN_FORMAT_YYMMDDHHMM = "yyyy-MM-dd HH:mm";

    public static final String PATTEN_FORMAT_YY = "yyyy";

    public static final String PATTEN_FORMAT_YYMMDDHHMMSS2 = "yyyyMMddHHmmss";

    /**
     * "EE" inserts the day-of-week name between month and day; its text depends on the formatter's
     * locale.
     */
    public static final String PATTEN_FORMAT_YYMMEEDDHHMMSS = "yyyy-MM-EE-dd HH:mm:ss";

    public static final String PATTEN_FORMAT_YYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";

    /**
     * These two variants write the time with hyphens instead of colons; the second also joins date
     * and time with a hyphen, leaving no spaces in the result.
     */
    public static final String PATTEN_FORMAT_YYMMDDHHMMSS_NEW = "yyyy-MM-dd HH-mm-ss";

    public static final String PATTEN_FORMAT_YYMMDDHHMMSS_NEW_FILE = "yyyy-MM-dd-HH-mm-ss";

    public static final String PATTEN_FORMAT_MMDDYYHHMMSS = "MM-dd-yyyy HH:mm:ss";

    public static final String PATTEN_FORMAT_YYMMDDHH = "yyyy-MM-dd HH";

    /**
     * Removes every colon and reads the rest as one integer, so "08:30" gives 830 and "23:59"
     * gives 2359. Values from the same "HH:mm" form therefore sort like clock times. A string with
     * other non-digit characters throws NumberFormatException.
     */
    public static int getNewValue(String str) {
        return Integer.parseInt(str.replace(":", ""));
    }

    /**
     * Converts "HH:mm" to minutes since midnight, e.g. "08:30" gives 8 * 60 + 30 = 510. The string
     * must contain a colon, or indexing the second part throws ArrayIndexOutOfBoundsException.
     */
    public static int getMinuteValue(String str) {
        return Integer.parseInt(str.split(":")[0]) * 60 + Integer.parseInt(str.split(":")[1]);
    }

    public static String getTodayDate(String patten) {

        SimpleDateFormat formatter = getLocaleSDF(patten);
        Date curDate = new Date();
        return formatter.format(curDate);
    }

    /**
     * Calendar.add moves back one day, crossing month and year boundaries as needed, and keeps the
     * current time of day.
     */
    public static String getYesterdayDate(String patten) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat formatter = getLocaleSDF(patten);
        return formatter.format(c.getTime());
    }

    /**
     * All four arguments are reduced to integers with getNewValue, then one of three boolean
     * expressions is chosen. Example: new start "08:00", new end "12:00", start "09:00", end
     * "13:00" give 800, 1200, 900 and 1300. Both differences are negative, so the first branch
     * applies: its first group is true because 1200 >= 800, but its second group is false because
     * neither 1200 < 900 nor 1300 <= 900, so the result is false.
     */
    public static boolean checkDate(String startNewSupport, String endNewSupport, String starttime, String endTime) {
        int startNewSupportValue = getNewValue(startNewSupport);
        int startValue = getNewValue(starttime);
        int endNewSupportValue = getNewValue(endNewSupport);
        int endValue = getNewValue(endTime);

        if (startNewSupportValue - startValue <= 0 && endNewSupportValue - endValue <= 0) {
            return (endNewSupportValue >= startNewSupportValue || endValue > startNewSupportValue)
                    && (endNewSupportValue < startValue || endValue <= startValue);
        }
        // Reached only when the first test fails; this branch covers a new start later than the
        // start.
        if (startNewSupportValue - startValue > 0) {
            return endNewSupportValue >= startNewSupportValue || endValue > startNewSupportValue
                    || endNewSupportValue < startValue || endValue <= startValue;
        }
        // The remaining case: the new start is at or before the start, and the new end is after
        // the end.
        return endNewSupportValue - endValue <= 0 || startNewSupportValue >= endNewSupportValue
                || startValue > endNewSupportValue || startNewSupportValue < endValue || startValue <= endValue;
    }

    /**
     * Formats the current instant with the device default zone and locale; the gmt argument takes
     * no part in the result.
     */
    public static String getCurrentTimeGMT1(float gmt, String patten) {
        Calendar mCalendar = Calendar.getInstance();
        long noTime = mCalendar.getTimeInMillis();
        Date nowTime = new Date(noTime);
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        return sdf.format(nowTime);
    }

    /**
     * getCurrentTimeGMTLong shifts the instant, then a default-zone formatter prints it. When the
     * default zone has no daylight saving in effect, the printed wall time is that of the zone
     * offset by gmt hours.
     */
    public static String getCurrentTimeGMT(float gmt, String patten) {

        long noTime1 = getCurrentTimeGMTLong(gmt);
        Date nowTime = new Date(noTime1);

        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        return sdf.format(nowTime);
    }

    /**
     * Removes the default zone's raw offset (daylight saving excluded) from the current epoch
     * millis, then adds gmt hours. Example: gmt 5.5 adds 5.5 * 3600 * 1000 = 19,800,000 ms. The
     * result is a shifted value for display formatting, not a true epoch instant.
     */
    public static long getCurrentTimeGMTLong(float gmt) {
        long noTime;
        Calendar mCalendar = Calendar.getInstance();
        noTime = mCalendar.getTimeInMillis();

        TimeZone currentTimeZone = TimeZone.getDefault();
        int offsetSec = currentTimeZone.getRawOffset();
        noTime -= offsetSec;

        return noTime + (long) (gmt * 3600 * 1000);
    }

    /**
     * Builds "a - b" labels from the old range's end to the now range's start, and from the old
     * start to the now end. A label is left out when its two ends would be the same time. Example:
     * now "08:00"-"12:00" and old "12:00"-"20:00" share a boundary, so the only label is "20:00 -
     * 08:00". When both boundaries match, the list is empty. Matching is exact string equality.
     */
    public static List<String> getFengList(String nowRunStartTime, String nowRunEndTime, String oldRunStartTime, String oldRunEndTime) {
        List<String> mList = new ArrayList<>();
        if (oldRunStartTime.equals(nowRunEndTime) && oldRunEndTime.equals(nowRunStartTime)) {
            return mList;
        } else if (oldRunStartTime.equals(nowRunEndTime)) {
            mList.add(oldRunEndTime + " - " + nowRunStartTime);
            return mList;
        } else if (oldRunEndTime.equals(nowRunStartTime)) {
            mList.add(oldRunStartTime + " - " + nowRunEndTime);
            return mList;
        } else {
            mList.add(oldRunEndTime + " - " + nowRunStartTime);
            mList.add(oldRunStartTime + " - " + nowRunEndTime);
        }
        return mList;
    }

    /**
     * Minutes from start to end, wrapping past midnight when end is earlier. Example: "22:00" to
     * "06:00" gives 1320 and 360, so the result is 360 + 1440 - 1320 = 480. Equal times give 0,
     * not 1440.
     */
    public static int getMinuteLength(String startTime, String endTime) {
        int start = getMinuteValue(startTime);
        int end = getMinuteValue(endTime);
        if (start - end <= 0) {
            return end - start;
        } else {
            return end + 24 * 60 - start;
        }
    }

    /**
     * Selectors for calculateDifference's type argument; any value other than Minute, Hour or Day
     * selects seconds.
     */
    public static final int Second = 0;

    public static final int Minute = 1;

    public static final int Hour = 2;

    public static final int Day = 3;

    /**
     * Pads one digit to two, e.g. 7 gives "07"; values of 10 or more print unchanged.
     */
    public static String fillZero(int num) {
        return (num < 10 ? "0" : "") + num;
    }

    /**
     * Epoch milliseconds to whole seconds; integer division drops the sub-second part.
     */
    public static long dateToLong(Date date) {
        return date.getTime() / 1000;
    }

    /**
     * TimeZone.getTimeZone recognises custom IDs like "GMT+8" but not "UTC+8", and falls back to
     * GMT for unknown IDs, so "UTC" is rewritten first.
     */
    public static String getNowDateByTimezone(String datefmt, String simpleDateorTimeZone) {
        String timezone = simpleDateorTimeZone;
        if (timezone.contains("UTC"))
            timezone = timezone.replace("UTC", "GMT");
        SimpleDateFormat formatter = new SimpleDateFormat(datefmt);
        formatter.setTimeZone(TimeZone.getTimeZone(timezone));
        Date date = new Date();
        return formatter.format(date);
    }

    /**
     * timeStamp is in milliseconds; 0 is treated as "no value" and gives an empty string.
     */
    public static String getDate(String style, long timeStamp) {
        SimpleDateFormat formatter = new SimpleDateFormat(style);
        if (timeStamp == 0) {
            return "";
        }
        return formatter.format(new Date(timeStamp));
    }

    /**
     * Whole days between two instants, truncated toward zero, e.g. 47 hours gives 1. The long goes
     * through Integer.parseInt, which throws NumberFormatException outside the int range.
     */
    public static int daysBetween(Date smdate, Date bdate) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(smdate);
        long time1 = cd.getTimeInMillis();
        cd.setTime(bdate);
        long time2 = cd.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * Parses the text as wall time in the fixed GMT+8 zone, whatever the device zone is; the
     * default locale is used for text fields.
     */
    public static Date stringToDate(String time, String patten) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.parse(time);
    }

    /**
     * Current time as epoch seconds, formatted by the seconds-based overload below.
     */
    public static String formatDate() {
        return formatDate(new Date().getTime() / 1000);
    }

    public static String formatDate(long unixtime) {
        return formatDate(unixtime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * unixtime is in seconds and is multiplied by 1000 for Date; 0 gives an empty string rather
     * than the epoch.
     */
    public static String formatDate(long unixtime, String pattern) {
        SimpleDateFormat formats = getLocaleSDF(pattern);
        if (unixtime == 0) {
            return "";
        }
        return formats.format(new Date(unixtime * 1000));
    }

    /**
     * Unlike formatDate, this takes milliseconds and always formats in GMT+8.
     */
    public static String formatDate1(long unixtime, String pattern) {
        SimpleDateFormat formats = getLocaleSDF(pattern);
        formats.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        if (unixtime == 0) {
            return "";
        }
        return formats.format(new Date(unixtime));
    }

    /**
     * Parses in GMT+8 through stringToDate and returns epoch seconds.
     */
    public static long stringToLong(String strTime, String patten) throws ParseException {
        Date date = stringToDate(strTime, patten);
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date);
        }
    }

    /**
     * Same as stringToLong, but the string is read in the device default zone and locale.
     */
    public static long stringToLongLocal(String strTime, String patten) throws ParseException {
        Date date = new SimpleDateFormat(patten).parse(strTime);
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date);
        }
    }

    /**
     * An empty or null zone selects device-local parsing; otherwise the caller's zone is used,
     * with "UTC" rewritten as in stringToDate(String, String, String).
     */
    public static long stringToLong(String strTime, String patten, String timeZone) throws ParseException {
        if (TextUtils.isEmpty(timeZone)) {
            return stringToLongLocal(strTime, patten);
        }
        Date date = stringToDate(strTime, patten, timeZone);
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date);
        }
    }

    /**
     * Epoch seconds to "yyyy-MM-dd HH:mm:ss" in the default zone; format(Object) accepts the long
     * as milliseconds.
     */
    public static String timeStampToStr(long unixtime) {
        SimpleDateFormat formats = getLocaleSDF(PATTEN_FORMAT_YYMMDDHHMMSS);
        return formats.format(unixtime * 1000);
    }

    /**
     * Formats the full date-time and returns only the part after the first whitespace, i.e. the
     * "HH:mm:ss" clock time.
     */
    public static String getTime(long unixtime) {
        SimpleDateFormat formats = getLocaleSDF(PATTEN_FORMAT_YYMMDDHHMMSS);
        String time = formats.format(unixtime * 1000);
        String[] timestr = time.split("\\s");
        if (timestr.length > 1) {
            return timestr[1];
        }
        return null;
    }

    /**
     * Failures are logged and turned into null, so callers must check for null instead of catching
     * ParseException. Locale.PRC fixes how month and day names are read.
     */
    public static Date parseDate(String strTime, String patten) {
        SimpleDateFormat format = new SimpleDateFormat(patten, Locale.PRC);
        try {
            Date date = format.parse(strTime);
            // Returns a new Date built from the parsed millis.
            return new Date(date.getTime());
        } catch (ParseException e) {
            AppLogger.w("DateUtils", e);
            return null;
        }
    }

    /**
     * Formats with Locale.PRC in the default zone; text fields such as "EE" come out in Chinese.
     */
    public static String formatDate(Date time, String patten) {
        SimpleDateFormat format = new SimpleDateFormat(patten, Locale.PRC);
        return format.format(time);
    }

    public static String formatDate(String patten) {
        // Calendar.getInstance(Locale.CHINA).getTime() is just the current instant; the locale
        // does not shift it.
        return formatDate(Calendar.getInstance(Locale.CHINA).getTime(), patten);
    }

    /**
     * Minutes elapsed since unixtime (epoch seconds), truncated and returned as text; e.g. 150
     * seconds ago gives "2".
     */
    public static String timeStampToFormat(long unixtime) {
        long time = (getUnixStamp() - unixtime) / 60;
        return time + "";
    }

    /**
     * Drops one leading zero before parsing, e.g. "08" gives 8. Empty or non-numeric input is
     * logged and gives 0.
     */
    public static int trimZero(String str) {

        try {

            return Integer.parseInt(str.startsWith("0") ? str.substring(1) : str);
        } catch (NumberFormatException e) {
            AppLogger.w("DateUtils", e);
            return 0;
        }
    }

    /**
     * Dates are parsed at local midnight, and the difference is rounded instead of truncated. A
     * span shortened to 23 hours by daylight saving therefore still counts as 1 day (23 / 24 ≈
     * 0.96 rounds to 1).
     */
    public static int daysBetween(String smdate, String bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cd = Calendar.getInstance();
        cd.setTime(sdf.parse(smdate));
        long time1 = cd.getTimeInMillis();
        cd.setTime(sdf.parse(bdate));
        long time2 = cd.getTimeInMillis();
        long between_days = Math.round((time2 - time1) / (1000d * 3600 * 24));
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * Unlike the string-only overload, this truncates, and smdate keeps its time of day. A smdate
     * at 18:00 before a bdate midnight one day later spans 6 hours and gives 0.
     */
    public static int daysBetween(Date smdate, String bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cd = Calendar.getInstance();
        cd.setTime(smdate);
        long time1 = cd.getTimeInMillis();
        cd.setTime(sdf.parse(bdate));
        long time2 = cd.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * Same truncating difference as above, but both strings are parsed with the caller's pattern
     * in the default zone.
     */
    public static int daysBetween(String smdate, String bdate, String patten) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        Calendar cd = Calendar.getInstance();
        cd.setTime(sdf.parse(smdate));
        long time1 = cd.getTimeInMillis();
        cd.setTime(sdf.parse(bdate));
        long time2 = cd.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * time is epoch milliseconds, reduced to seconds and compared with now. The buckets are: under
     * a minute, minutes, hours, days under 30, months counted as 30 days, and years counted as 360
     * days. Each count is truncated, e.g. 7,200 seconds gives 2 in the hour bucket. A time in the
     * future has a negative gap and falls through to the same label as under a minute.
     */
    public static String convertTimeToFormat(long time) {
        long curTime = getUnixStamp();
        long oldTime = time / 1000;
        long between_time = curTime - oldTime;

        if (between_time < 60 && between_time >= 0) {
            return "刚刚";
        } else if (between_time >= 60 && between_time < 60 * 60) {
            return (between_time / 60) + "分钟前";
        } else if (between_time >= 60 * 60 && between_time < 60 * 60 * 24) {
            return (between_time / 3600) + "小时前";
        } else if (between_time >= (60 * 60 * 24) && between_time < (3600 * 24 * 30)) {
            return ((between_time / 3600) / 24) + "天前";
        } else if (between_time >= (3600 * 24 * 30) && between_time < (3600 * 24 * 30 * 12)) {
            return ((between_time / 3600) / 24) / 30 + "个月前";
        } else if (between_time >= (3600 * 24 * 30 * 12)) {
            return (((between_time / 3600) / 24) / 30) / 12 + "年前";
        } else {
            return "刚刚";
        }
    }

    /**
     * "UTC" is rewritten to "GMT" so that offsets such as "UTC+8" resolve through
     * TimeZone.getTimeZone instead of falling back to GMT.
     */
    public static Date stringToDate(String strTime, String patten, String timeZone) throws ParseException {
        String timezone = timeZone;
        if (timeZone.contains("UTC"))
            timezone = timeZone.replace("UTC", "GMT");
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        sdf.setTimeZone(TimeZone.getTimeZone(timezone));
        return sdf.parse(strTime);
    }

    /**
     * unixtime is in epoch seconds; the zone string gets the same "UTC" to "GMT" rewrite, and 0
     * gives an empty string.
     */
    public static String formatDate(long unixtime, String pattern, String timeZone) {
        String timezone = timeZone;
        if (timeZone.contains("UTC"))
            timezone = timeZone.replace("UTC", "GMT");
        SimpleDateFormat formats = getLocaleSDF(pattern);
        formats.setTimeZone(TimeZone.getTimeZone(timezone));
        if (unixtime == 0) {
            return "";
        }
        return formats.format(new Date(unixtime * 1000));
    }

    /**
     * Shorthand for the Locale.PRC parser with "yyyy-MM-dd HH:mm:ss"; null on failure.
     */
    public static Date parseDate(String strTime) {
        return parseDate(strTime, PATTEN_FORMAT_YYMMDDHHMMSS);
    }

    /**
     * Month is 1-based. Any month not in the two lists, including 2 and out-of-range values, takes
     * the February branch. Gregorian leap rule: a year divisible by 4 but not 100, or one
     * divisible by 400, gets 29; a year divisible by 100 but not 400 gets 28.
     */
    public static int calculateDaysInMonth(int year, int month) {
        String[] maxOne = {"1", "3", "5", "7", "8", "10", "12"};
        String[] maxTwo = {"4", "6", "9", "11"};
        List<String> listMaxOne = Arrays.asList(maxOne);
        List<String> listMaxTwo = Arrays.asList(maxTwo);
        if (listMaxOne.contains(String.valueOf(month))) {
            return 31;
        } else if (listMaxTwo.contains(String.valueOf(month))) {
            return 30;
        } else if (year > 0) {
            if ((year % 4 == 0) && (!(year % 100 == 0)) || (year % 400 == 0)) {
                return 29;
            } else {
                return 28;
            }
        } else {
            //如果没传年份进来，默认二月29天
            return 29;
        }
    }

    /**
     * Passes year 0, so February always gives 29.
     */
    public static int calculateDaysInMonth(int month) {
        return calculateDaysInMonth(0, month);
    }

    /**
     * Seconds to zero-padded hours and minutes, each followed by its string-resource label.
     * Leftover seconds are dropped. Example: 3,725 gives hour 1, shown as "01" plus the hour label
     * and a space; the remainder 125 gives minute 2, shown as "02" plus the minute label. Hours
     * are not wrapped into days, so 100 hours shows "100".
     */
    public static String getTimeDifferenceNFC(Context mContext, int times) {
        StringBuffer sb = new StringBuffer();
        int hour = times / 3600;
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
                sb.append(hour);
                sb.append(mContext.getString(R.string.logger_hour));
                sb.append(" ");
            } else {
                sb.append(hour);
                sb.append(mContext.getString(R.string.logger_hour));
                sb.append(" ");
            }
            times = times - hour * 3600;
        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_hour));
            sb.append(" ");
        }
        int minute = times / 60;
        if (minute > 0) {
            if (minute < 10) {
                sb.append("0");
                sb.append(minute);
                sb.append(mContext.getString(R.string.logger_minute));
            } else {
                sb.append(minute);
                sb.append(mContext.getString(R.string.logger_minute));
            }
        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_minute));
        }
        return sb.toString();
    }

    /**
     * Like getTimeDifferenceNFC, but it first takes whole days of 86,400 seconds and always prints
     * a day field, "00" when there is less than a day. Seconds are dropped.
     */
    public static String getTimeDifferenceNFCNew(Context mContext, int times) {
        StringBuffer sb = new StringBuffer();

        int day = times / (3600 * 24);
        if (day > 0) {
            if (day < 10) {
                sb.append("0");
                sb.append(day);
                sb.append(mContext.getString(R.string.logger_day));
                sb.append(" ");
            } else {
                sb.append(day);
                sb.append(mContext.getString(R.string.logger_day));
                sb.append(" ");
            }
            times = times - day * 3600 * 24;
        } else {
            sb.append("00");

            sb.append(mContext.getString(R.string.logger_day));
            sb.append(" ");
        }

        int hour = times / 3600;
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
                sb.append(hour);
                sb.append(mContext.getString(R.string.logger_hour));
                sb.append(" ");
            } else {
                sb.append(hour);
                sb.append(mContext.getString(R.string.logger_hour));
                sb.append(" ");
            }
            times = times - hour * 3600;
        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_hour));
            sb.append(" ");
        }
        int minute = times / 60;
        if (minute > 0) {
            if (minute < 10) {
                sb.append("0");
                sb.append(minute);
                sb.append(mContext.getString(R.string.logger_minute));
            } else {
                sb.append(minute);
                sb.append(mContext.getString(R.string.logger_minute));
            }
        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_minute));
        }
        return sb.toString();
    }

    /**
     * Hours, minutes and seconds, each two-digit padded with its label; hours are not split into
     * days. Example: 3,725 gives "01", "02" and "05" with their labels, separated by spaces, with
     * none after the seconds.
     */
    public static String getTimeDifference(Context mContext, int times) {

        StringBuffer sb = new StringBuffer();

        int hour = times / 3600;
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
                sb.append(hour);
                sb.append(mContext.getString(R.string.logger_hour));
                sb.append(" ");
            } else {
                sb.append(hour);
                sb.append(mContext.getString(R.string.logger_hour));
                sb.append(" ");
            }
            times = times - hour * 3600;
        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_hour));
            sb.append(" ");
        }

        int minute = times / 60;
        if (minute > 0) {
            if (minute < 10) {
                sb.append("0");
                sb.append(minute);
                sb.append(mContext.getString(R.string.logger_minute));
                sb.append(" ");
            } else {
                sb.append(minute);
                sb.append(mContext.getString(R.string.logger_minute));
                sb.append(" ");
            }
        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_minute));
            sb.append(" ");
        }
        // minute * 60 is removed here, after the minute branch, so the remainder is the seconds
        // even when minute is 0.
        times = times - minute * 60;
        if (times > 0) {
            if (times < 10) {
                sb.append("0");
                sb.append(times);
                sb.append(mContext.getString(R.string.logger_second));
            } else {
                sb.append(times);
                sb.append(mContext.getString(R.string.logger_second));
            }

        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_second));
        }
        return sb.toString();
    }

    /**
     * The day field appears only when there is at least one full day; hours, minutes and seconds
     * always appear. Example: 90,061 gives "01" days, "01" hours, "01" minutes and "01" seconds.
     */
    public static String getDurationTimeDifference(Context mContext, int times) {

        StringBuffer sb = new StringBuffer();

        int day = times / (3600 * 24);
        if (day > 0) {
            if (day < 10) {
                sb.append("0");
                sb.append(day);
                sb.append(mContext.getString(R.string.logger_day));
                sb.append(" ");
            } else {
                sb.append(day);
                sb.append(mContext.getString(R.string.logger_day));
                sb.append(" ");
            }
            times = times - day * 3600 * 24;
        }

        int hour = times / 3600;
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
                sb.append(hour);
                sb.append(mContext.getString(R.string.logger_hour));
                sb.append(" ");
            } else {
                sb.append(hour);
                sb.append(mContext.getString(R.string.logger_hour));
                sb.append(" ");
            }
            times = times - hour * 3600;
        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_hour));
            sb.append(" ");
        }

        int minute = times / 60;
        if (minute > 0) {
            if (minute < 10) {
                sb.append("0");
                sb.append(minute);
                sb.append(mContext.getString(R.string.logger_minute));
                sb.append(" ");
            } else {
                sb.append(minute);
                sb.append(mContext.getString(R.string.logger_minute));
                sb.append(" ");
            }
            times = times - minute * 60;
        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_minute));
            sb.append(" ");
        }
        if (times > 0) {
            if (times < 10) {
                sb.append("0");
                sb.append(times);
                sb.append(mContext.getString(R.string.logger_second));
            } else {
                sb.append(times);
                sb.append(mContext.getString(R.string.logger_second));
            }

        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_second));
        }
        return sb.toString();
    }

    /**
     * Long variant that always prints days (including "00"), hours and minutes, each followed by a
     * space; leftover seconds are dropped.
     */
    public static String getDurationTimeDifference2(Context mContext, long times) {

        StringBuffer sb = new StringBuffer();

        long day = times / (3600 * 24);
        if (day > 0) {
            if (day < 10) {
                sb.append("0");
                sb.append(day);
                sb.append(mContext.getString(R.string.logger_day));
                sb.append(" ");
            } else {
                sb.append(day);
                sb.append(mContext.getString(R.string.logger_day));
                sb.append(" ");
            }
            times = times - day * 3600 * 24;
        } else if (day == 0) {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_day));
            sb.append(" ");
        }

        long hour = times / 3600;
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
                sb.append(hour);
                sb.append(mContext.getString(R.string.logger_hour));
                sb.append(" ");
            } else {
                sb.append(hour);
                sb.append(mContext.getString(R.string.logger_hour));
                sb.append(" ");
            }
            times = times - hour * 3600;
        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_hour));
            sb.append(" ");
        }

        long minute = times / 60;
        if (minute > 0) {
            if (minute < 10) {
                sb.append("0");
                sb.append(minute);
                sb.append(mContext.getString(R.string.logger_minute));
                sb.append(" ");
            } else {
                sb.append(minute);
                sb.append(mContext.getString(R.string.logger_minute));
                sb.append(" ");
            }
        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_minute));
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Prints days only when non-zero, then hours with no trailing space; minutes and seconds are
     * dropped. Example: 90,061 gives "01" days and "01" hours.
     */
    public static String getConfigDurationTimeDifference(Context mContext, long times) {

        StringBuffer sb = new StringBuffer();

        long day = times / (3600 * 24);
        if (day > 0) {
            if (day < 10) {
                sb.append("0");
                sb.append(day);
                sb.append(mContext.getString(R.string.logger_day));
                sb.append(" ");
            } else {
                sb.append(day);
                sb.append(mContext.getString(R.string.logger_day));
                sb.append(" ");
            }
            times = times - day * 3600 * 24;
        }

        long hour = times / 3600;
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
                sb.append(hour);
                sb.append(mContext.getString(R.string.logger_hour));
            } else {
                sb.append(hour);
                sb.append(mContext.getString(R.string.logger_hour));
            }
        } else {
            sb.append("00");
            sb.append(mContext.getString(R.string.logger_hour));
        }
        return sb.toString();
    }

    /**
     * Current epoch time in whole seconds, shared by the relative-time methods.
     */
    public static long getUnixStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Calendar.add keeps the day of month where possible and clamps it otherwise, so the 31st
     * moves to the last day of a shorter previous month.
     */
    public static String getLastMonthDate(String patten) {

        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        SimpleDateFormat formatter = getLocaleSDF(patten);
        return formatter.format(c.getTime());
    }

    /**
     * Builds a formatter for the device default locale, using English if no default is returned.
     */
    public static SimpleDateFormat getLocaleSDF(String patten) {
        Locale locale = Locale.getDefault();
        if (locale == null)
            locale = Locale.ENGLISH;
        return new SimpleDateFormat(patten, locale);
    }

    /**
     * month is 1-based; with Calendar's 0-based MONTH it selects the next month, whose first day
     * minus one day is the last day of the requested month. Example: month 2 sets March, and one
     * day back gives the end of February. Month 12 rolls over to January of the next year, giving
     * the end of December.
     */
    public static String getSupportEndDayofMonth(int year, int month, String patten) {
        Calendar cal = Calendar.getInstance();
        // 年
        cal.set(Calendar.YEAR, year);
        // 月，Calendar里的月从0开始，传入的月份即为下个月
        cal.set(Calendar.MONTH, month);
        // 日，设为一号
        cal.set(Calendar.DATE, 1);
        // The end-of-month value is stamped 23:59:59 so that patterns with a time show the end of
        // that day.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.add(Calendar.DATE, -1);
        // 下个月一号减一天为本月最后一天
        Date dt = cal.getTime();
        // Formats in the default zone and locale; only dt, captured above, is formatted.
        SimpleDateFormat formatter = new SimpleDateFormat(patten);

        cal.set(Calendar.DATE, 1);
        cal.getTime();
        return formatter.format(dt);
    }

    /**
     * Minutes to days plus hours with one decimal, rounded half-up, once the value exceeds a full
     * day. Example: 1,530 gives 1 day, and the remainder 90 becomes 1.5 hours. A value of exactly
     * 1,440 is not over a day, so it prints as "24.0" hours.
     */
    public static String getTimeDifferenceMinute(int minute) {
        StringBuffer sb = new StringBuffer();
        if (minute > 60 * 24) {
            sb.append(minute / (60 * 24));
            sb.append("天");
            minute = minute % (60 * 24);
            if (minute > 0) {
                BigDecimal bg = BigDecimal.valueOf((double) minute / 60);
                sb.append(bg.setScale(1, BigDecimal.ROUND_HALF_UP).toString());
                sb.append("小时");
            } else {
                sb.append("0");
                sb.append("小时");
            }
            return sb.toString();
        } else {
            return BigDecimal.valueOf((double) minute / 60).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "小时";
        }
    }

    /**
     * (int) hour / 24 casts before dividing, giving whole days. The remainder is then rounded
     * half-up to one decimal, e.g. 26.25 gives 1 day and 2.25 rounds to 2.3. At 24 or below, the
     * raw double is concatenated, e.g. 5.0 prints as "5.0".
     */
    public static String getTimeDifferenceHour(double hour) {

        StringBuffer sb = new StringBuffer();
        if (hour > 24) {
            sb.append((int) hour / 24);
            sb.append("天");
            hour = hour % 24;
            if (hour > 0) {
                BigDecimal bg = BigDecimal.valueOf(hour);
                sb.append(bg.setScale(1, RoundingMode.HALF_UP));
                sb.append("小时");
            } else {
                sb.append("0");
                sb.append("小时");
            }
            return sb.toString();
        } else {
            return hour + "小时";
        }

    }

    /**
     * Both arguments are epoch milliseconds.
     */
    public static long calculateDifference(long timeA, long timeB, int type) {
        return calculateDifference(new Date(timeA), new Date(timeB), type);
    }

    /**
     * Returns one component of b minus a, not a total. Example: 90,061,000 ms splits into 1 day, 1
     * hour, 1 minute and 1 second, so Hour returns 1, not 25. The index order is days, hours,
     * minutes, seconds.
     */
    public static long calculateDifference(Date a, Date b, int type) {
        long[] diff = calculateDifference(a, b);

        if (type == Minute)
            return diff[2];
        else if (type == Hour)
            return diff[1];
        else if (type == Day)
            return diff[0];
        else // Second
            return diff[3];
    }

    private static long[] calculateDifference(Date a, Date b) {
        long diffMillis = b.getTime() - a.getTime();
        return calculateDifference(diffMillis);
    }

    /**
     * Each step takes the remainder of the larger unit before dividing by the smaller one, so
     * every field stays below its unit. Java's remainder keeps the sign, so a negative difference
     * gives non-positive fields.
     */
    private static long[] calculateDifference(long diffMillis) {

        long days = diffMillis / (24 * 60 * 60 * 1000); // 24 * 60 * 60 * 1000 = 86400000毫秒 = 1天
        long hours = diffMillis % (24 * 60 * 60 * 1000) / (60 * 60 * 1000); // 减去天取不满一天的余数，看余数能多少时钟
        long minutes = diffMillis % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000); // 减去时取不满1小时的余数，看余数能多少分钟
        long millis = diffMillis % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000);
        long seconds = millis / 1000;
        // Logs the breakdown; the "ms" slot receives the sub-minute remainder in milliseconds.
        AppLogger.i("DateUtils", String.format(Locale.CHINA, "different: %d ms, %d days, %d hours, %d minutes, %d seconds",
                millis, days, hours, minutes, seconds));
        return new long[]{days, hours, minutes, seconds};
    }

    /**
     * Compares era, year and day of year against now, in the default zone and calendar. A null
     * date throws IllegalArgumentException.
     */
    public static boolean isSameDay(Date date) {
        if (date == null) {
            throw new IllegalArgumentException("date is null");
        }
        Calendar nowCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        return nowCalendar.get(Calendar.ERA) == dateCalendar.get(Calendar.ERA)
                && nowCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)
                && nowCalendar.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Parses a string in GMT+00:00, prints its epoch seconds, then formats those seconds again in
     * GMT+08:00 to show the zone shift.
     */
    public static void main(String args[]) {

        try {
            Date date = DateUtils.stringToDate("2000-00-00 00:00:00", DateUtils.PATTEN_FORMAT_YYMMDDHHMMSS, "GMT+00:00");
            long longtime = DateUtils.dateToLong(date);
            System.out.println(longtime);
            String str = DateUtils.formatDate(longtime, DateUtils.PATTEN_FORMAT_YYMMDDHHMMSS, "GMT+08:00");
            System.out.println(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
