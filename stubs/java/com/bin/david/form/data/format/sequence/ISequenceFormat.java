// Stand-in for SmartTable (com.bin.david.form, not served): formats and draws the row-number column
// (sequence 1 is the first content row).
package com.bin.david.form.data.format.sequence;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.format.IFormat;

public interface ISequenceFormat extends IFormat<Integer> {
    void draw(Canvas c, int sequence, Rect rect, TableConfig config);
}
