/*
 * Wraps R.layout.activity_print_document, whose LinearLayout root must contain a RecyclerView with
 * id rv_print_type. inflate builds the tree and calls bind, which returns both in one instance or
 * throws when the RecyclerView is absent.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Only bind constructs it, after the lookup succeeds, so rvPrintType is never null on an instance.
 */
public final class ActivityPrintDocumentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvPrintType;

    private ActivityPrintDocumentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvPrintType) {
        this.rootView = rootView;
        this.rvPrintType = rvPrintType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, which throws NullPointerException when
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_print_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintDocumentBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, report it by its id.
        int id;
        // With a single lookup the label still serves: a null result breaks past the return to the
        // throw.
        missingId: {
            id = R.id.rv_print_type;
            RecyclerView rvPrintType = ViewBindings.findChildViewById(rootView, id);
            if (rvPrintType == null) {
                break missingId;
            }

            return new ActivityPrintDocumentBinding((LinearLayout) rootView, rvPrintType);
        }
        // getResourceName yields the package:type/entry form, so the message ends in
        // :id/rv_print_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
