/*
 * Chart highlight marker that shows the selected point's time, the localized temperature label,
 * the value and its unit. The entry's x value is used as an index into the supplied points list,
 * so entries must be plotted with x equal to their position in that list. The content view and the
 * date format are set up once in the constructor, and each highlight refreshes only the text.
 */
package com.torritro.f.ch.eliWatch.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.view.fragment.MarkerViewNew;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import com.github.mikephil.charting.highlight.Highlight;
import kotlin.jvm.internal.Intrinsics;
import com.github.mikephil.charting.utils.MPPointF;
import kotlin.collections.CollectionsKt;

/**
 * Temperature chart highlight marker:
 * shows the time and the temperature of the selected point.
 */
public final class TemperatureMarkerView extends MarkerViewNew {

    private final TextView tvContent;
    private final SimpleDateFormat sdf;
    private final List<ChartPoint> points;

    public TemperatureMarkerView(Context context, LineChart chart, int layoutResource, List<ChartPoint> points) {
        super(context, layoutResource);
        this.points = points;

        TextView contentView = findViewById(R.id.tvContent);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
        this.tvContent = contentView;

        this.sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        setChartView(chart);
    }

    @Override
    public MPPointF getOffset() {
        // Minus half the width and minus the full height put the marker centered horizontally,
        // with its bottom edge at the highlighted point.
        return new MPPointF(-(getWidth() / 2.0f), -getHeight());
    }

    @Override
    public MPPointF getOffsetRight() {
        // Shifts the marker by its whole width so its right edge sits on the point, for points
        // near the right side.
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is truncated to an int index, and a null entry falls back to index 0. An
        // index outside the list gives null from getOrNull, which leaves the previous text in
        // place.
        int index = e != null ? (int) e.getX() : 0;
        ChartPoint chartPoint = (ChartPoint) CollectionsKt.getOrNull(this.points, index);
        if (chartPoint != null) {
            String formattedTime = this.sdf.format(Long.valueOf(chartPoint.getTimestamp()));
            // Always shows one decimal place; for example, 4 becomes 4.0.
            String temperature = new DecimalFormat("0.0").format(Float.valueOf(chartPoint.getTemperature()));
            String temperatureLabel = getContext().getString(R.string.logger_graph_temperature);
            Intrinsics.checkNotNullExpressionValue(temperatureLabel, "getString(...)");
            String unit = chartPoint.getUnit();
            this.tvContent.setText(formattedTime + "\n" + temperatureLabel + ": " + temperature + unit);
        }
        super.refreshContent(e, highlight);
    }
}
