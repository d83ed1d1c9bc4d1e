/*
 * Formats business-mode data for display: a trimmed increment, or trimmed start and end times
 * joined by a hyphen, falling back to "--" for a null object or any missing field.
 */
package com.torritro.f.ch.fridge;

import com.torritro.f.ch.network.newModel.BusinessModelResponse;

final class BusinessModeDisplayFormatter {

    private BusinessModeDisplayFormatter() {
    }

    public static String increment(BusinessModelResponse.DataDTO data) {
        if (data == null || isMissing(data.getSetIncreValue())) {
            return "--";
        }
        return data.getSetIncreValue().trim();
    }

    public static String timeRange(BusinessModelResponse.DataDTO data) {
        if (data == null || isMissing(data.getStartTime()) || isMissing(data.getEndTime())) {
            return "--";
        }
        return data.getStartTime().trim() + "-" + data.getEndTime().trim();
    }

    /**
     * Missing means null, blank, or the literal text "null" in any letter case.
     */
    private static boolean isMissing(String value) {
        return value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim());
    }
}
