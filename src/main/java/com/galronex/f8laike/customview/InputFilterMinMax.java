/*
 * Checks each edit by building the text the field would hold after it and then testing that text.
 * It rejects the edit when the decimals exceed the limit, the value exceeds max, or the value
 * cannot grow into min.
 */
package com.galronex.f8laike.customview;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a number field between min and max with at most the given number of decimals. An edit
 * that would leave a value above max, too many decimals or text that is not a number is refused.
 * A value below min is refused only when more typing could not bring it into range (so with min 1
 * a "0" is refused, while with min 10 a "1" may still become "12").
 */
public class InputFilterMinMax implements InputFilter {
    private final double min;
    private final double max;
    private final int decimals;

    public InputFilterMinMax(float min, float max, int decimals) {
        // Going through Float.toString keeps a bound such as 0.1f as 0.1 rather than
        // 0.10000000149….
        this.min = Double.parseDouble(Float.toString(min));
        this.max = Double.parseDouble(Float.toString(max));
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The field's text as it would be after the edit: the kept prefix, the inserted text, and
        // the kept suffix.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning null accepts the edit as typed. An empty field, or a lone "-" when negatives
        // are allowed, is accepted so the user can keep typing.
        if (result.isEmpty() || (min < 0 && result.equals("-"))) {
            return null;
        }
        int dot = result.indexOf('.');
        // Rejects any dot when decimals is 0 or less. With decimals 2, "3.456" has 3 digits after
        // the dot and is refused.
        if (dot >= 0 && (decimals <= 0 || result.length() - dot - 1 > decimals)) {
            return "";
        }
        // A lone "." is allowed only when a fraction below 1 could still fit, meaning max is above
        // 0 and min is below 1.
        if (result.equals(".")) {
            return max > 0 && min < 1 ? null : "";
        }
        double value;
        try {
            value = Double.parseDouble(result);
        } catch (NumberFormatException e) {
            return "";
        }
        if (value > max) {
            return "";
        }
        // With min 10 and max 100, "1" parses to 1, which is below 10. canGrowInto sees 1 > 0, no
        // dot and 1 × 10 = 10 ≤ 100, so the edit is kept. "0" fails because it is not greater than
        // 0.
        if (value < min && !canGrowInto(result, value)) {
            return "";
        }
        return null;
    }

    /** True while appending digits to a positive whole number could still reach min. */
    private boolean canGrowInto(String text, double value) {
        return value > 0 && text.indexOf('.') < 0 && value * 10 <= max;
    }
}
