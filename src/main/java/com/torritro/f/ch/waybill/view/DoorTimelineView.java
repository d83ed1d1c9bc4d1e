/*
 * Draws a horizontal bar for a time window. The whole view is filled with the closed colour. Then
 * each door-open period, parsed from its "yyyy-MM-dd HH:mm:ss" strings, is clipped to the window
 * and painted over it in the open colour. setTimelineData stores the window in epoch milliseconds,
 * copies the periods into a list the view owns, and calls invalidate so onDraw repaints from that
 * state.
 */
package com.torritro.f.ch.waybill.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torritro.f.ch.network.newModel.DoorOpenPeriod;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DoorTimelineView extends View {

    private static final int COLOR_CLOSE = Color.parseColor("#32C87D");
    private static final int COLOR_OPEN = Color.parseColor("#FF8A22");

    private final Paint closePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint openPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * With no time zone set, parsing uses the device's default zone, so period strings are read as
     * local time before being compared with startTime and endTime.
     */
    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private final List<DoorOpenPeriod> periods = new ArrayList<>();

    private long startTime;
    private long endTime;

    public DoorTimelineView(Context context) {
        super(context);
        init();
    }

    public DoorTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoorTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        closePaint.setStyle(Paint.Style.FILL);
        closePaint.setColor(COLOR_CLOSE);
        openPaint.setStyle(Paint.Style.FILL);
        openPaint.setColor(COLOR_OPEN);
    }

    public void setTimelineData(long startTime, long endTime, List<DoorOpenPeriod> openPeriods) {
        this.startTime = startTime;
        this.endTime = endTime;
        // Clearing first replaces any earlier periods; a null list leaves the bar fully in the
        // closed colour.
        periods.clear();
        if (openPeriods != null) {
            periods.addAll(openPeriods);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }

        // The base fill is drawn before the validity checks, so an unset or inverted window still
        // shows a solid closed bar.
        canvas.drawRect(0, 0, width, height, closePaint);
        if (startTime <= 0 || endTime <= startTime || periods.isEmpty()) {
            return;
        }

        long totalDuration = endTime - startTime;
        for (DoorOpenPeriod period : periods) {
            if (period == null) {
                continue;
            }
            long openStart = parseTime(period.getStartTime());
            long openEnd = parseTime(period.getEndTime());
            if (openStart <= 0 || openEnd <= openStart) {
                continue;
            }

            // Clipping example: with a window of 10:00 to 11:00, a period from 09:30 to 10:15
            // becomes 10:00 to 10:15.
            long visibleStart = Math.max(startTime, openStart);
            long visibleEnd = Math.min(endTime, openEnd);
            if (visibleEnd <= visibleStart) {
                continue;
            }

            // Positions scale linearly with time: on a 600 px view, that 15 minute slice of a 60
            // minute window spans from left 0 to right 150.
            float left = (visibleStart - startTime) * width * 1.0f / totalDuration;
            float right = (visibleEnd - startTime) * width * 1.0f / totalDuration;
            canvas.drawRect(left, 0, right, height, openPaint);
        }
    }

    /**
     * Null, empty or unparseable text yields 0, which onDraw treats as invalid and skips.
     */
    private long parseTime(String text) {
        if (text == null || text.length() == 0) {
            return 0;
        }
        try {
            Date date = dateFormat.parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException ignored) {
            return 0;
        }
    }
}
