/*
 * Holds one chart axis's settings and computed range: drawing flags, colours, dash effects, label
 * count, granularity, limit lines, and the label values in entries. calculate sets axisMinimum,
 * axisMaximum and axisRange from the data bounds. It pads any free end with spaceMin or spaceMax
 * and keeps any end fixed through setAxisMinimum or setAxisMaximum. Labels are made by formatting
 * entries, and the formatter falls back to a DecimalValueFormatter that matches decimals.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartAxis extends ChartComponent {
    public float axisMaximum;
    public float axisMinimum;
    public boolean drawAxisLine;
    public boolean drawLabels;
    public float granularity;
    public boolean granularityEnabled;
    public AxisValueFormatter mAxisValueFormatter;
    public int entryCount;
    public int decimals;
    public DashPathEffect zeroLineDashEffect;
    public int gridColor = -7829368;
    public float gridLineWidth = 1.0f;
    public int textColor = -7829368;
    public float textSize = 1.0f;
    public int labelCount = 6;
    public boolean forceLabels = false;
    public boolean drawGridLines = true;
    public boolean spanEnabled = false;
    public DashPathEffect gridDashEffect = null;
    public boolean zeroLineEnabled = false;
    public float spaceMin = 0.0f;
    public float spaceMax = 0.0f;
    public boolean minFixed = false;
    public boolean maxFixed = false;
    public float axisRange = 0.0f;
    /**
     * Values shown as labels, read by index in getFormattedLabel; empty by default.
     */
    public float[] entries = new float[0];
    public float[] secondaryEntries = new float[0];
    public List<LimitLine> limitlines = new ArrayList();

    public ChartAxis() {
        this.granularity = 1.0f;
        this.granularityEnabled = false;
        this.drawLabels = true;
        this.drawAxisLine = true;
        // Text size and offsets are converted from dp to pixels at construction.
        this.labelTextSize = DisplayUtils.dpToPx(10.0f);
        this.xOffset = DisplayUtils.dpToPx(5.0f);
        this.yOffset = DisplayUtils.dpToPx(5.0f);
    }

    public void addLimitLine(LimitLine limitLine) {
        this.limitlines.add(limitLine);
        this.limitlines.size();
    }

    /**
     * Example: data 2..8 with spaceMin 1, spaceMax 0.5 and no fixed ends gives 1..8.5 and range
     * 7.5; a fixed minimum ignores dataMin entirely.
     */
    public void calculate(float dataMin, float dataMax) {
        float f;
        if (this.minFixed) {
            dataMin = this.axisMinimum;
        } else {
            dataMin -= this.spaceMin;
        }
        if (this.maxFixed) {
            f = this.axisMaximum;
        } else {
            f = dataMax + this.spaceMax;
        }
        // Avoid an empty range when minimum and maximum coincide
        if (Math.abs(f - dataMin) == 0.0f) {
            // Equal ends widen by one on each side, so 5..5 becomes 4..6 with range 2.
            f += 1.0f;
            dataMin -= 1.0f;
        }
        this.axisMinimum = dataMin;
        this.axisMaximum = f;
        this.axisRange = Math.abs(f - dataMin);
    }

    public List<LimitLine> getLimitLines() {
        return this.limitlines;
    }

    /**
     * Longest by character count, not by drawn width; ties keep the earlier label, null labels are
     * skipped, and no entries give an empty string.
     */
    public String getLongestLabel() {
        String str = "";
        for (int i = 0; i < this.entries.length; i++) {
            String formattedLabel = getFormattedLabel(i);
            if (formattedLabel != null && str.length() < formattedLabel.length()) {
                str = formattedLabel;
            }
        }
        return str;
    }

    public AxisValueFormatter getValueFormatter() {
        AxisValueFormatter formatter = this.mAxisValueFormatter;
        // The cached formatter is rebuilt when it is missing or is a DecimalValueFormatter with
        // other decimals; a formatter of any other type is kept.
        if (formatter == null || ((formatter instanceof DecimalValueFormatter) && ((DecimalValueFormatter) formatter).getDecimals() != this.decimals)) {
            this.mAxisValueFormatter = new DecimalValueFormatter(this.decimals);
        }
        return this.mAxisValueFormatter;
    }

    public boolean isSpanEnabled() {
        // With no entries, span stays off even when spanEnabled is set.
        return this.spanEnabled && this.entryCount > 0;
    }

    public boolean isDrawLabels() {
        return this.drawLabels;
    }

    public boolean isDrawAxisLine() {
        return this.drawAxisLine;
    }

    public boolean isDrawGridLines() {
        return this.drawGridLines;
    }

    public boolean isZeroLineEnabled() {
        return this.zeroLineEnabled;
    }

    public boolean isForceLabels() {
        return this.forceLabels;
    }

    public boolean isGranularityEnabled() {
        return this.granularityEnabled;
    }

    public void removeAllLimitLines() {
        this.limitlines.clear();
    }

    public void removeLimitLine(LimitLine limitLine) {
        this.limitlines.remove(limitLine);
    }

    /**
     * The next calculate derives the maximum from data again; axisMaximum keeps its value until
     * then.
     */
    public void resetMaxFixed() {
        this.maxFixed = false;
    }

    public void resetMinFixed() {
        this.minFixed = false;
    }

    /**
     * Fixes the maximum so that calculate keeps it; the range uses the current minimum, which a
     * later calculate may change.
     */
    public void setAxisMaximum(float max) {
        this.maxFixed = true;
        this.axisMaximum = max;
        this.axisRange = Math.abs(max - this.axisMinimum);
    }

    public void setAxisMinimum(float min) {
        this.minFixed = true;
        this.axisMinimum = min;
        this.axisRange = Math.abs(this.axisMaximum - min);
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    /**
     * Setting a value also turns granularity on.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setZeroLineDashEffect(DashPathEffect effect) {
        this.zeroLineDashEffect = effect;
    }

    /**
     * Clamped to 2..25, so 30 becomes 25 and 0 becomes 2. Clearing forceLabels here is why
     * setLabelCountForced sets it afterwards.
     */
    public void setLabelCount(int count) {
        if (count > 25) {
            count = 25;
        }
        if (count < 2) {
            count = 2;
        }
        this.labelCount = count;
        this.forceLabels = false;
    }

    public void setLabelCountForced(int count, boolean force) {
        setLabelCount(count);
        this.forceLabels = force;
    }

    public void setSpaceMax(float spaceMax) {
        this.spaceMax = spaceMax;
    }

    public void setSpaceMin(float spaceMin) {
        this.spaceMin = spaceMin;
    }

    public void setValueFormatter(AxisValueFormatter formatter) {
        // Null restores the default decimal formatter instead of leaving none.
        if (formatter == null) {
            this.mAxisValueFormatter = new DecimalValueFormatter(this.decimals);
        } else {
            this.mAxisValueFormatter = formatter;
        }
    }

    /**
     * The pattern has one dash and one gap, shifted by the phase.
     */
    public void setZeroLineDash(float mLineLength, float mSpaceLength, float mPhase) {
        this.zeroLineDashEffect = new DashPathEffect(new float[]{mLineLength, mSpaceLength}, mPhase);
    }

    public int getTextColor() {
        return this.textColor;
    }

    public DashPathEffect getGridDashPathEffect() {
        return this.gridDashEffect;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public float getAxisMaximum() {
        return this.axisMaximum;
    }

    public float getAxisMinimum() {
        return this.axisMinimum;
    }

    public String getFormattedLabel(int index) {
        // Out-of-range indexes give an empty string instead of throwing.
        if (index < 0 || index >= this.entries.length) {
            return "";
        }
        return getValueFormatter().getFormattedValue(this.entries[index], this);
    }

    public float getGranularity() {
        return this.granularity;
    }

    public int getGridColor() {
        return this.gridColor;
    }

    public DashPathEffect getZeroLineDashEffect() {
        return this.zeroLineDashEffect;
    }

    public float getGridLineWidth() {
        return this.gridLineWidth;
    }

    public int getLabelCount() {
        return this.labelCount;
    }
}
