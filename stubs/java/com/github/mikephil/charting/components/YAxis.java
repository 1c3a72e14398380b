// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a value axis, left or right. Its range gets 10% room above the data,
// and below it only when the data goes below zero.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private static final float SPACE = 0.1f;
    private final AxisDependency axisDependency;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0) {
            range = Math.max(1f, Math.abs(dataMax));
        }
        // The library's YAxis always adds its 10% bottom space and widens a flat range by 1 each
        // way; this stub does neither.
        float min = dataMin < 0 ? dataMin - range * SPACE : dataMin;
        float max = dataMax + range * SPACE;
        setRange(isAxisMinCustom() ? axisMinimum : min, isAxisMaxCustom() ? axisMaximum : max);
    }

    /** Takes the other axis's range (for an axis without data of its own), keeping any range set by hand. */
    public void calculateLike(YAxis other) {
        setRange(isAxisMinCustom() ? axisMinimum : other.getAxisMinimum(), isAxisMaxCustom() ? axisMaximum : other.getAxisMaximum());
    }
}
