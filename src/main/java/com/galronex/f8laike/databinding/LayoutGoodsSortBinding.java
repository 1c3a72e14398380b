/*
 * Binds the layout_goods_sort layout: a LinearLayout root with a required RecyclerView and two
 * TextViews for cancel and confirm. inflate creates the tree from the resource and may add it to a
 * parent before calling bind. bind resolves the RecyclerView first, then the two text views, and
 * returns a holder only when all three exist, otherwise it throws naming the first missing id.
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

public final class LayoutGoodsSortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSortCondition;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private LayoutGoodsSortBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvSortCondition, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.rvSortCondition = rvSortCondition;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGoodsSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGoodsSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the inflater only takes layout parameters from the parent; the
        // flag is honored by the addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_goods_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGoodsSortBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The block returns when all lookups succeed, so the code after it handles only the
        // missing-view case. Example: if rv_sort_condition is absent, neither text view is
        // searched and that id is reported.
        missingId: {
            id = R.id.rv_sort_condition;
            RecyclerView rvSortCondition = ViewBindings.findChildViewById(rootView, id);
            if (rvSortCondition == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; otherwise ClassCastException is
            // thrown after all three children were found.
            return new LayoutGoodsSortBinding((LinearLayout) rootView, rvSortCondition, tvCancel,
                    tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
