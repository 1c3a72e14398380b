// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> dataSets;

    public ChartData() {
        this.dataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        return index >= 0 && index < sets.size() ? sets.get(index) : null;
    }

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    /** Recomputes every data set's min/max after entries changed. */
    public void notifyDataChanged() {
        for (T set : getDataSets()) {
            set.notifyDataSetChanged();
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : getDataSets()) {
            set.setDrawValues(enabled);
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Smallest y among the data sets on this axis (null: all), NaN if there are none. */
    public float getYMin(YAxis.AxisDependency axis) {
        // With no data set on the asked axis this stub gives NaN, while the library's ChartData
        // falls back to the other axis's value.
        float min = Float.NaN;
        for (T set : getDataSets()) {
            if (set.getEntryCount() > 0 && (axis == null || set.getAxisDependency() == axis)) {
                min = Float.isNaN(min) ? set.getYMin() : Math.min(min, set.getYMin());
            }
        }
        return min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = Float.NaN;
        for (T set : getDataSets()) {
            if (set.getEntryCount() > 0 && (axis == null || set.getAxisDependency() == axis)) {
                max = Float.isNaN(max) ? set.getYMax() : Math.max(max, set.getYMax());
            }
        }
        return max;
    }

    public float getXMin() {
        // With no entries this gives NaN here, where the library's ChartData returns
        // Float.MAX_VALUE for the minimum.
        float min = Float.NaN;
        for (T set : getDataSets()) {
            if (set.getEntryCount() > 0) {
                min = Float.isNaN(min) ? set.getXMin() : Math.min(min, set.getXMin());
            }
        }
        return min;
    }

    public float getXMax() {
        float max = Float.NaN;
        for (T set : getDataSets()) {
            if (set.getEntryCount() > 0) {
                max = Float.isNaN(max) ? set.getXMax() : Math.max(max, set.getXMax());
            }
        }
        return max;
    }
}
