/*
 * Converts a cache retention period between whole days and hours, keeping the period within 1 to
 * 365 days at 24 hours per day.
 */
package com.torritro.f.ch.eliWatch.newui;

public final class EliwatchCachePeriod {
    public static final EliwatchCachePeriod INSTANCE = new EliwatchCachePeriod();
    public static final int $stable = 0;
    public static final int MIN_DAYS = 1;
    public static final int MAX_DAYS = 365;
    public static final int DEFAULT_DAYS = 30;
    public static final int HOURS_PER_DAY = 24;

    private EliwatchCachePeriod() {
    }

    /**
     * Throws IllegalArgumentException for anything outside 1..365, since 366 is MAX_DAYS plus one;
     * for example 30 days gives 720 and 365 gives 8760.
     */
    public final int daysToHours(int days) {
        boolean inRange = true;
        if (MIN_DAYS > days || days >= 366) {
            inRange = false;
        }
        if (!inRange) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return days * HOURS_PER_DAY;
    }

    /**
     * Accepts only 24..8760 hours and returns null otherwise instead of throwing; for example 25
     * hours gives (25 + 23) / 24 = 2 days.
     */
    public final Integer hoursToDays(int hours) {
        boolean inRange = true;
        if (HOURS_PER_DAY > hours || hours >= 8761) {
            inRange = false;
        }
        if (inRange) {
            // Rounds up to whole days
            return Integer.valueOf((hours + 23) / HOURS_PER_DAY);
        }
        return null;
    }
}
