// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): one value on a radar chart (its axis is its position in the data set).
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
