/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager taken from a view's
 * context; a null view or a missing service makes each call do nothing.
 */
package cn.cyvotor.library.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

public interface KeyboardAction {

    default void showKeyboard(@Nullable View v) {
        if (v == null) return;

        InputMethodManager inputMethodManager =
                (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (null != inputMethodManager) {
            // Flag 0 asks for an ordinary, non-forced show for this view.
            inputMethodManager.showSoftInput(v, 0);
        }
    }

    default void hideKeyboard(View v) {
        if (v == null) return;

        InputMethodManager inputMethodManager =
                (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (null != inputMethodManager) {
            // Hides against the view's window token; HIDE_NOT_ALWAYS leaves open a keyboard that
            // was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(
                v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    default void toggleSoftInput(View v) {
        if (v == null) return;
        InputMethodManager inputMethodManager =
                (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The view only supplies the context here; the toggle itself takes no view.
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }
}
