/*
 * Builds and shows a two-button confirmation dialog, then replaces the positive button's click
 * handling once the dialog is on screen so that the callback runs only after the dialog is closed.
 */
package com.galronex.f8laike.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirmation dialogs.
 */
public class DialogUtil {

    /**
     * Shows title and message with 取消 and 确定. Only 确定 runs the listener, which receives
     * the button view; both buttons close the dialog.
     */
    public static void showConfirmDialog(Context context, String title, String message, View.OnClickListener onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // AlertDialog creates its buttons only when it is shown, so the positive button can be
        // fetched here and not before show.
        dialog.setOnShowListener(d -> {
            View ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // This listener replaces the button's default handling, so it must dismiss the dialog
            // itself.
            ok.setOnClickListener(v -> {
                // The dialog is already dismissed when the callback runs, so whatever the callback
                // opens is not covered by it.
                dialog.dismiss();
                if (onConfirm != null) {
                    onConfirm.onClick(v);
                }
            });
        });
        dialog.show();
    }
}
