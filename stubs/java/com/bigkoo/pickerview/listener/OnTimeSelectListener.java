// Stand-in for PickerView (com.bigkoo.pickerview), not served here: receives the date picked in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view the picker was shown for; null when shown with show(). */
    void onTimeSelect(Date date, View v);
}
