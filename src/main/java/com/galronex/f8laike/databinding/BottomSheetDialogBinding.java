/*
 * Binds the bottom_sheet_dialog layout, whose LinearLayout root holds three TextViews: btnMonth,
 * btnToday and btnWeek. Each factory path ends in bind, which looks these up and then builds the
 * binding. The fields are final, so a binding always refers to the same three views.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * 底部弹出框
 */
public final class BottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnMonth;
    @NonNull
    public final TextView btnToday;
    @NonNull
    public final TextView btnWeek;

    private BottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMonth,
            @NonNull TextView btnToday, @NonNull TextView btnWeek) {
        this.rootView = rootView;
        this.btnMonth = btnMonth;
        this.btnToday = btnToday;
        this.btnWeek = btnWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no parent-derived LayoutParams.
     */
    @NonNull
    public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach the view. Attaching is done manually below, so
        // inflate returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order btn_month, btn_today, btn_week. id always holds the ID being
        // tried, so a failed lookup breaks out with the name of the first view that is absent.
        missingId: {
            id = R.id.btn_month;
            TextView btnMonth = ViewBindings.findChildViewById(rootView, id);
            if (btnMonth == null) {
                break missingId;
            }

            id = R.id.btn_today;
            TextView btnToday = ViewBindings.findChildViewById(rootView, id);
            if (btnToday == null) {
                break missingId;
            }

            id = R.id.btn_week;
            TextView btnWeek = ViewBindings.findChildViewById(rootView, id);
            if (btnWeek == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the supplied view has
            // a different root type.
            return new BottomSheetDialogBinding((LinearLayout) rootView, btnMonth, btnToday, btnWeek);
        }
        // Reached only through a break. The message names one resource, for example
        // com.galronex.f8laike:id/btn_today when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
