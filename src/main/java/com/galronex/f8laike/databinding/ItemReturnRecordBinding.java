/*
 * Holds direct references to the RecyclerView and three TextViews of one inflated
 * item_return_record layout, so callers need not look them up again. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves each child by ID and builds the
 * binding, or fails at once with a NullPointerException naming the first required ID it cannot
 * find.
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

public final class ItemReturnRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvReturnIcon;

    @NonNull
    public final TextView tvHfContent;

    @NonNull
    public final TextView tvHfName;

    @NonNull
    public final TextView tvHfTime;

    /**
     * Private so that bind is the only way to build one, which is what guarantees every field is
     * non-null.
     */
    private ItemReturnRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvReturnIcon,
            @NonNull TextView tvHfContent, @NonNull TextView tvHfName, @NonNull TextView tvHfTime) {
        this.rootView = rootView;
        this.rvReturnIcon = rvReturnIcon;
        this.tvHfContent = tvHfContent;
        this.tvHfName = tvHfName;
        this.tvHfTime = tvHfTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReturnRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReturnRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it, and attaching
        // is done separately below; passing attachToParent as true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.item_return_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReturnRecordBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a failed lookup breaks with id still naming the missing
        // view; lookups run in the order shown, so if several views are missing only the first is
        // reported.
        missingId: {
            id = R.id.rv_return_icon;
            RecyclerView rvReturnIcon = ViewBindings.findChildViewById(rootView, id);
            if (rvReturnIcon == null) {
                break missingId;
            }

            id = R.id.tv_hf_content;
            TextView tvHfContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHfContent == null) {
                break missingId;
            }

            id = R.id.tv_hf_name;
            TextView tvHfName = ViewBindings.findChildViewById(rootView, id);
            if (tvHfName == null) {
                break missingId;
            }

            id = R.id.tv_hf_time;
            TextView tvHfTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHfTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
            // four children were found.
            return new ItemReturnRecordBinding((LinearLayout) rootView, rvReturnIcon, tvHfContent, tvHfName, tvHfTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
