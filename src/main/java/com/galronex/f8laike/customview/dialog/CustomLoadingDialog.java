/*
 * Adds nothing to Dialog; the constructor only forwards the context.
 */
package com.galronex.f8laike.customview.dialog;

import android.app.Dialog;
import android.content.Context;

public class CustomLoadingDialog extends Dialog {
    public CustomLoadingDialog(Context context) {
        super(context);
    }
}
