/*
 * Text view that hides itself (GONE) when its text becomes null or empty and shows itself again
 * when text is present, so callers control its visibility only through setText.
 */
package cn.cyvotor.library.widegts;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public final class SmartTextView extends AppCompatTextView {
    public SmartTextView(Context context) {
        this(context, null);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

        if (TextUtils.isEmpty(text)) {
            // Visibility is only set when it differs, which avoids redundant calls.
            if (getVisibility() != View.GONE) {
                this.setVisibility(View.GONE);
            }
        } else if (getVisibility() != View.VISIBLE) {
            this.setVisibility(View.VISIBLE);
        }
    }
}
