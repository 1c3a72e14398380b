// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a text drawn at the chart's bottom right (none by default).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * The library's Description starts with the text "Description Label" at 8 dp; this stub starts
     * with neither.
     */
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
