/*
 * Binds the views of the activity_syftzb layout to typed final fields, with a LinearLayout as
 * root. inflate builds the tree from the layout and hands it to bind, which looks up each required
 * child in order and passes them all to the private constructor. bind throws a
 * NullPointerException naming the first missing id, and a view whose class differs from its
 * declared type fails its cast instead.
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
 * Only bind can build an instance, so each field is non-null and of its declared type whenever a
 * binding exists.
 */
public final class ActivitySyftzbBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvRzbDydm;

    @NonNull
    public final TextView tvRzbConfirm;

    @NonNull
    public final TextView tvRzbFt;

    @NonNull
    public final TextView tvSyDate;

    @NonNull
    public final TextView tvSyRzb;

    private ActivitySyftzbBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRzbDydm,
            @NonNull TextView tvRzbConfirm, @NonNull TextView tvRzbFt, @NonNull TextView tvSyDate,
            @NonNull TextView tvSyRzb) {
        this.rootView = rootView;
        this.rvRzbDydm = rvRzbDydm;
        this.tvRzbConfirm = tvRzbConfirm;
        this.tvRzbFt = tvRzbFt;
        this.tvSyDate = tvSyDate;
        this.tvSyRzb = tvSyRzb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySyftzbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySyftzbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the root itself; parent, if given,
        // supplies layout parameters and is attached to only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_syftzb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySyftzbBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each null lookup breaks out with id holding that view's id; for example, if tv_rzb_ft is
        // absent, the lookups for tv_sy_date and tv_sy_rzb never run.
        missingId: {
            id = R.id.rv_rzb_dydm;
            RecyclerView rvRzbDydm = ViewBindings.findChildViewById(rootView, R.id.rv_rzb_dydm);
            if (rvRzbDydm == null) {
                break missingId;
            }

            id = R.id.tv_rzb_confirm;
            TextView tvRzbConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_rzb_confirm);
            if (tvRzbConfirm == null) {
                break missingId;
            }

            id = R.id.tv_rzb_ft;
            TextView tvRzbFt = ViewBindings.findChildViewById(rootView, R.id.tv_rzb_ft);
            if (tvRzbFt == null) {
                break missingId;
            }

            id = R.id.tv_sy_date;
            TextView tvSyDate = ViewBindings.findChildViewById(rootView, R.id.tv_sy_date);
            if (tvSyDate == null) {
                break missingId;
            }

            id = R.id.tv_sy_rzb;
            TextView tvSyRzb = ViewBindings.findChildViewById(rootView, R.id.tv_sy_rzb);
            if (tvSyRzb == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all children were found.
            return new ActivitySyftzbBinding((LinearLayout) rootView, rvRzbDydm, tvRzbConfirm, tvRzbFt, tvSyDate,
                    tvSyRzb);
        }
        // Reached only after a break; the id is turned into its package:id/entry resource name for
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
