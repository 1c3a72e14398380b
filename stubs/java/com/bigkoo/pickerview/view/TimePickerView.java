// Stand-in for PickerView (com.bigkoo.pickerview), not served here: a date/time picker in a Dialog. It has
// a cancel/submit bar over one NumberPicker per field chosen with setType (year, month, day, hour, minute,
// second), kept inside setRangDate; submit passes the picked Date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout dialogContainer;
    private final NumberPicker[] pickers = new NumberPicker[6];
    /** Year, month (1-12), day, hour, minute, second; fields without a wheel keep the start date's values. */
    private final int[] values = new int[6];
    private final int[] start;
    private final int[] end;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Calendar startDate = options.startDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar endDate = options.endDate;
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = fieldsOf(startDate);
        end = fieldsOf(endDate);
        System.arraycopy(fieldsOf(options.date != null ? options.date : Calendar.getInstance()), 0, values, 0, 6);

        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(options.context);
        dialogContainer = new LinearLayout(options.context);
        dialogContainer.setOrientation(LinearLayout.VERTICAL);
        dialogContainer.setBackgroundColor(options.bgColor);
        dialogContainer.addView(buildBar());
        dialogContainer.addView(buildWheels());
        root.addView(dialogContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        updateRanges();
    }

    /** The picker's dialog when built with isDialog(true), else null. */
    public Dialog getDialog() {
        return options.isDialog ? dialog : null;
    }

    /** The picker's panel; its parent is a FrameLayout, so it takes FrameLayout.LayoutParams. */
    public ViewGroup getDialogContainerLayout() {
        return dialogContainer;
    }

    public void show() {
        dialog.show();
    }

    private LinearLayout buildBar() {
        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barButton(options.textCancel, options.textColorCancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = barButton(options.textSubmit, options.textColorSubmit);
        submit.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            if (options.timeSelectListener != null) {
                // The view argument is always null here, because this picker has only show().
                options.timeSelectListener.onTimeSelect(picked.getTime(), null);
            }
            dialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(new FrameLayout(options.context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        return bar;
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dp(14);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private LinearLayout buildWheels() {
        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            final int field = i;
            NumberPicker picker = new NumberPicker(options.context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (field > 0) {
                picker.setFormatter(value -> String.format(Locale.ROOT, "%02d", value));
            }
            // The size is applied only on Android 10 and later, where NumberPicker.setTextSize
            // exists; on older devices the default size stays, unlike PickerView, whose wheels
            // take the size on any version.
            if (options.textSizeContent > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                        options.context.getResources().getDisplayMetrics()));
            }
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                values[field] = newVal;
                updateRanges();
            });
            pickers[field] = picker;
            wheels.addView(picker);
            if (options.labels != null && field < options.labels.length && options.labels[field] != null) {
                TextView label = new TextView(options.context);
                label.setText(options.labels[field]);
                label.setTextColor(0xFF333333);
                label.setPadding(dp(2), 0, dp(8), 0);
                wheels.addView(label);
            }
        }
        return wheels;
    }

    /** Clamps every field into the range allowed by the fields above it, and updates the wheels. */
    private void updateRanges() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? start[i] : naturalMin(i);
            int max = atEnd ? end[i] : naturalMax(i);
            max = Math.min(max, naturalMax(i));
            min = Math.min(min, max);
            values[i] = Math.max(min, Math.min(max, values[i]));
            atStart = atStart && values[i] == start[i];
            atEnd = atEnd && values[i] == end[i];
            NumberPicker picker = pickers[i];
            if (picker != null) {
                picker.setMinValue(0);
                picker.setMaxValue(max);
                picker.setMinValue(min);
                picker.setValue(values[i]);
                picker.setWrapSelectorWheel(options.cyclic);
            }
        }
    }

    private int naturalMin(int field) {
        return field == 1 || field == 2 ? 1 : field == 0 ? start[0] : 0;
    }

    private int naturalMax(int field) {
        switch (field) {
            case 0:
                return end[0];
            case 1:
                return 12;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static int[] fieldsOf(Calendar calendar) {
        int[] fields = new int[6];
        for (int i = 0; i < 6; i++) {
            fields[i] = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return fields;
    }

    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                options.context.getResources().getDisplayMetrics()));
    }
}
