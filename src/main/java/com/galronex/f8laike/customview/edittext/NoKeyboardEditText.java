/*
 * Sets up an EditText at construction so that focusing it shows the cursor but no soft keyboard.
 */
package com.galronex.f8laike.customview.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field filled from an on-screen keypad of the app: it shows its cursor and takes focus,
 * but never opens the system keyboard.
 */
public class NoKeyboardEditText extends AppCompatEditText {
    public NoKeyboardEditText(Context context) {
        super(context);
        init();
    }

    public NoKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setShowSoftInputOnFocus(false);
        setCursorVisible(true);
    }

    /**
     * Reporting that this view is not a text editor keeps the input method from treating it as
     * one, even while it has focus.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return false;
    }
}
