/*
 * Binds the print info layout, exposing its RecyclerView list and TextView add control as typed
 * fields. inflate loads R.layout.activity_print_info and passes the root to bind, which requires
 * both children and the LinearLayout root. It throws with the resource name of the first missing
 * child, so a returned binding always has both views set.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * 打印信息界面的viewbinding实现
 */
public final class ActivityPrintInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvPrintInfo;

    @NonNull
    public final TextView tvPrintAdd;

    private ActivityPrintInfoBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvPrintInfo, @NonNull TextView tvPrintAdd) {
        this.rootView = rootView;
        this.rvPrintInfo = rvPrintInfo;
        this.tvPrintAdd = tvPrintAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind receives the layout's own root; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_print_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_print_info;
            RecyclerView rvPrintInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPrintInfo == null) {
                break missingId;
            }
            id = R.id.tv_print_add;
            TextView tvPrintAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrintAdd == null) {
                break missingId;
            }
            // Reached only when both lookups succeeded; the cast requires the layout root to be a
            // LinearLayout, otherwise ClassCastException.
            return new ActivityPrintInfoBinding((LinearLayout) rootView, rvPrintInfo, tvPrintAdd);
        }
        // Converts the failing integer ID to its resource name for a readable NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
