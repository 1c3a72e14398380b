// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): an axis: its range (from the data or set by hand), the values
// it puts labels at, and how those labels are formatted.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an axis range, the label values computed from it and a default formatter whose decimals
 * follow the label step; calculate or setRange must run before getEntries returns any labels.
 */
public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean customAxisMin;
    private boolean customAxisMax;
    protected float axisMinimum;
    protected float axisMaximum;
    private float[] entries = new float[0];
    private int decimals;

    private final IAxisValueFormatter defaultFormatter = (value, axis) ->
            new BigDecimal(value).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The formatter set, else a plain number with as many decimals as the label step needs. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : defaultFormatter;
    }

    /** Smallest step between two labels; also switches the granularity on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** About count labels (2 to 25); force: exactly count labels, evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, Math.min(25, count));
        this.forceLabels = force;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    /** The values labels are drawn at. */
    public float[] getEntries() {
        return entries;
    }

    /** Sets the range from the data (min, max), unless set by hand, and works out the label values. */
    public void calculate(float dataMin, float dataMax) {
        setRange(customAxisMin ? axisMinimum : dataMin, customAxisMax ? axisMaximum : dataMax);
    }

    protected void setRange(float min, float max) {
        // A flat range is widened by 0.5 each way here; MPAndroidChart widens it by 1.
        if (min == max) {
            max += 0.5f;
            min -= 0.5f;
        }
        axisMinimum = min;
        axisMaximum = max;
        computeEntries();
    }

    private void computeEntries() {
        double min = axisMinimum;
        double max = axisMaximum;
        double range = max - min;
        List<Float> values = new ArrayList<>();
        double interval;
        if (forceLabels) {
            interval = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) {
                values.add((float) (min + i * interval));
            }
        } else {
            interval = niceStep(range / labelCount);
            if (granularityEnabled && interval < granularity) {
                interval = granularity;
            }
            double first = Math.ceil(min / interval) * interval;
            for (double v = first; v <= max + interval * 1e-6 && values.size() < 100; v += interval) {
                values.add((float) (v == 0 ? 0 : v));
            }
        }
        entries = new float[values.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = values.get(i);
        }
        decimals = interval > 0 && interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    /** Rounds a raw step to 1, 2, 5 or 10 times a power of ten. */
    private static double niceStep(double raw) {
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) {
            return 1;
        }
        // MPAndroidChart rounds the step to one significant digit and only turns steps above 5
        // into 10, so it can also give steps of 3 or 4, which this stub never does.
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double nice = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
        return nice * magnitude;
    }
}
