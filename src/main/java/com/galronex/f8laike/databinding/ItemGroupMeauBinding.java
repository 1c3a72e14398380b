/*
 * Ties the item_group_meau layout to typed references for its LinearLayout root and five children,
 * among them a LabelsView and a RecyclerView. Both inflate overloads produce the view tree and
 * pass it to bind. bind resolves the children one after another and either returns a fully
 * populated binding or throws, naming the first absent ID.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.galronex.f8laike.R;

public final class ItemGroupMeauBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgMeau;

    @NonNull
    public final LabelsView meauLabels;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final TextView tvName;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private ItemGroupMeauBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
            @NonNull ImageView imgMeau, @NonNull LabelsView meauLabels, @NonNull RecyclerView rcv,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.imgMeau = imgMeau;
        this.meauLabels = meauLabels;
        this.rcv = rcv;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMeauBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller places getRoot() in a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMeauBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the returned view the
        // layout's own root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_group_meau, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupMeauBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below, with id
        // left at the failing ID.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_meau;
            ImageView imgMeau = ViewBindings.findChildViewById(rootView, id);
            if (imgMeau == null) {
                break missingId;
            }

            id = R.id.meau_labels;
            // meau_labels must resolve to a LabelsView. findChildViewById is generic, so a view of
            // another type under this ID fails with ClassCastException at this assignment.
            LabelsView meauLabels = ViewBindings.findChildViewById(rootView, id);
            if (meauLabels == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all five
            // lookups have run.
            return new ItemGroupMeauBinding((LinearLayout) rootView, imgIcon, imgMeau, meauLabels,
                    rcv, tvName);
        }
        // Example: with img_icon absent, the first lookup breaks at once, none of the other four
        // IDs are checked, and the message names img_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
