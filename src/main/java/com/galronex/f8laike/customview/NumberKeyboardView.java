/*
 * Builds a 4 by 3 grid of TextView keys in code, one row LinearLayout per KEYS row. Each key's
 * click is turned into a listener call: a digit, clear or delete. A 1px-scale margin between keys
 * lets the grey background show through as grid lines.
 */
package com.galronex.f8laike.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Phone-style number pad: 1-9, then 清空 (clear), 0 and 删除 (delete). Key presses go to the
 * OnKeyPressListener.
 */
public class NumberKeyboardView extends LinearLayout {
    private static final String CLEAR = "清空";
    private static final String DELETE = "删除";
    /**
     * The rows of the pad, top to bottom. Any label of length 1 is treated as a digit key.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {CLEAR, "0", DELETE}
    };

    /**
     * May be null. It is read when a key is tapped, so it can be set after the view is built.
     */
    private OnKeyPressListener onKeyPressListener;

    public NumberKeyboardView(Context context) {
        this(context, null);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This colour shows through the margins between keys and draws the grid lines.
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Half a dp, rounded, and at least 1px. Density 3 gives 2px, density 1 gives 1px, and
        // density 0.75 rounds to 0 and is raised to 1.
        int line = Math.max(1, Math.round(getResources().getDisplayMetrics().density / 2));
        int keyHeight = Math.round(52 * getResources().getDisplayMetrics().density);
        for (String[] rowKeys : KEYS) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
            // Every row, including the first, gets a top margin, so a line also runs above the top
            // row.
            rowParams.topMargin = line;
            addView(row, rowParams);
            for (int i = 0; i < rowKeys.length; i++) {
                // Zero width with weight 1 makes the three keys in a row equally wide.
                LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
                keyParams.leftMargin = i == 0 ? 0 : line;
                row.addView(createKey(context, rowKeys[i]), keyParams);
            }
        }
    }

    private TextView createKey(Context context, final String key) {
        TextView view = new TextView(context);
        view.setText(key);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        // CLEAR and DELETE are two characters long, so the length-1 test separates digits from
        // them. Digits get larger text and a white background.
        boolean digit = key.length() == 1;
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, digit ? 22 : 16);
        StateListDrawable background = new StateListDrawable();
        // The pressed state is added first because StateListDrawable uses the first matching
        // state, and the empty state set matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#D0D0D0")));
        background.addState(new int[]{}, new ColorDrawable(digit ? Color.WHITE : Color.parseColor("#F5F5F5")));
        view.setBackground(background);
        view.setOnClickListener(v -> {
            if (onKeyPressListener == null) {
                return;
            }
            // Keys are matched by their label text, so renaming CLEAR or DELETE changes which keys
            // call onClear and onDelete.
            if (CLEAR.equals(key)) {
                onKeyPressListener.onClear();
            } else if (DELETE.equals(key)) {
                onKeyPressListener.onDelete();
            } else {
                onKeyPressListener.onNumberPress(key);
            }
        });
        return view;
    }

    public void setOnKeyPressListener(OnKeyPressListener onKeyPressListener) {
        this.onKeyPressListener = onKeyPressListener;
    }

    public interface OnKeyPressListener {
        void onNumberPress(String number);

        void onClear();

        void onDelete();
    }
}
