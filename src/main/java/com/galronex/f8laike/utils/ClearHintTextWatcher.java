/*
 * Hides an EditText's hint while the field holds text and shows it again when the field is
 * emptied; only afterTextChanged does anything.
 */
package com.galronex.f8laike.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Hides an EditText's hint while it holds text and shows it again when it is emptied.
 */
public class ClearHintTextWatcher implements TextWatcher {

    private final EditText editText;
    private final String hint;

    public ClearHintTextWatcher(EditText editText, String hint) {
        this.editText = editText;
        this.hint = hint;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty string rather than null is set to hide the hint. Whenever the field becomes
        // empty again, the saved hint comes back.
        editText.setHint(s.length() == 0 ? hint : "");
    }
}
