/*
 * Binds the views of the activity_sygkjcd_use layout, whose root is a LinearLayout, to typed final
 * fields. inflate builds the tree from the layout and passes it to bind; bind looks up its
 * required child views in a fixed order and constructs the binding only when all of them exist.
 * When one is absent, bind throws a NullPointerException naming the first missing id and no
 * binding is created.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * The private constructor is reached only from bind, so every public field is non-null for as long
 * as the binding exists.
 */
public final class ActivitySygkjcdUseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etJcdBz;

    @NonNull
    public final RecyclerView rvJcdDetail;

    @NonNull
    public final TextView tvRecordCancel;

    @NonNull
    public final TextView tvRecordConfirm;

    private ActivitySygkjcdUseBinding(@NonNull LinearLayout rootView, @NonNull EditText etJcdBz,
            @NonNull RecyclerView rvJcdDetail, @NonNull TextView tvRecordCancel, @NonNull TextView tvRecordConfirm) {
        this.rootView = rootView;
        this.etJcdBz = etJcdBz;
        this.rvJcdDetail = rvJcdDetail;
        this.tvRecordCancel = tvRecordCancel;
        this.tvRecordConfirm = tvRecordConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySygkjcdUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySygkjcdUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the inflated root rather than the parent because attachToRoot is false; any
        // attaching is done by the explicit addView that follows.
        View root = inflater.inflate(R.layout.activity_sygkjcd_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySygkjcdUseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null lookup breaks out to the error code with id naming that view; if et_jcd_bz is
        // missing, none of the later views are checked.
        missingId: {
            id = R.id.et_jcd_bz;
            EditText etJcdBz = ViewBindings.findChildViewById(rootView, R.id.et_jcd_bz);
            if (etJcdBz == null) {
                break missingId;
            }

            id = R.id.rv_jcd_detail;
            RecyclerView rvJcdDetail = ViewBindings.findChildViewById(rootView, R.id.rv_jcd_detail);
            if (rvJcdDetail == null) {
                break missingId;
            }

            id = R.id.tv_record_cancel;
            TextView tvRecordCancel = ViewBindings.findChildViewById(rootView, R.id.tv_record_cancel);
            if (tvRecordCancel == null) {
                break missingId;
            }

            id = R.id.tv_record_confirm;
            TextView tvRecordConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_record_confirm);
            if (tvRecordConfirm == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the lookups succeed; a different root
            // type fails here with ClassCastException.
            return new ActivitySygkjcdUseBinding((LinearLayout) rootView, etJcdBz, rvJcdDetail, tvRecordCancel,
                    tvRecordConfirm);
        }
        // Converts the id of the first missing view into its package:id/entry name so that the
        // error message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
