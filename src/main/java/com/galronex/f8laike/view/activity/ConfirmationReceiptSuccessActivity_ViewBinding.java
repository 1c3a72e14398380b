/*
 * Connects ConfirmationReceiptSuccessActivity to its layout: it finds the ima_scan ImageView and
 * the print and back views in a source view. Clicks on both are routed to target.onClick through
 * debouncing listeners. unbind undoes all of this once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class ConfirmationReceiptSuccessActivity_ViewBinding implements Unbinder {
    private ConfirmationReceiptSuccessActivity target;
    private View viewTvBack;
    private View viewTvPrint;

    /**
     * The window's decor view serves as the root for the id lookups.
     */
    public ConfirmationReceiptSuccessActivity_ViewBinding(ConfirmationReceiptSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmationReceiptSuccessActivity_ViewBinding(final ConfirmationReceiptSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is absent or
        // the view has the wrong type.
        target.imageScan = Utils.findRequiredViewAsType(source, R.id.ima_scan, "field 'imageScan'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.tv_print, "method 'onClick'");
        viewTvPrint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmationReceiptSuccessActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageScan = null;

        // Clearing the listeners drops their references to the activity before the view fields are
        // released.
        viewTvPrint.setOnClickListener(null);
        viewTvPrint = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
    }
}
