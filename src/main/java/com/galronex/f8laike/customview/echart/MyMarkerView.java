/*
 * Fills a chart marker with the highlighted entry's label and value. The entry's x is rounded to
 * an index into the shared labels list, and y is formatted with NumberUtils.fromat2. MarkerView
 * then lays the marker out.
 */
package com.galronex.f8laike.customview.echart;

import android.content.Context;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.NumberUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Bubble shown over a tapped bar: the bar's label and its value. labels is the same list the axis
 * formatter reads, so the bar index (entry x) picks the matching label even after the chart
 * helpers reversed that list in place. The layout needs a TextView with id tvContent.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    private final List<String> labels;

    public MyMarkerView(Context context, int layoutResource, List<String> labels) {
        super(context, layoutResource);
        this.labels = labels;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = Math.round(e.getX());
        // A null list or an index outside it gives no label, so only the value is shown. For
        // example, x = 2.0 with three labels shows labels.get(2) above the value.
        String label = labels != null && index >= 0 && index < labels.size() ? labels.get(index) : "";
        String value = NumberUtils.fromat2(e.getY());
        tvContent.setText(label == null || label.isEmpty() ? value : label + "\n" + value);
        super.refreshContent(e, highlight);
    }

    /** Centred above the touched point. */
    @Override
    public MPPointF getOffset() {
        // Negative offsets move the marker left by half its width and up by its full height, so
        // its bottom centre sits on the touched point.
        MPPointF offset = new MPPointF();
        offset.x = -(getWidth() / 2f);
        offset.y = -getHeight();
        return offset;
    }
}
