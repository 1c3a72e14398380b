/*
 * Binds the item_crash_bank layout, a LinearLayout root with a nested LinearLayout, ll_detail, and
 * three TextViews. Inflation always ends in bind, which looks up the four children in order. bind
 * throws on the first one it cannot find, so every field of a returned binding is set.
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

public final class ItemCrashBankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A child LinearLayout found by id, distinct from rootView; bind requires it to exist, just
     * like the text views.
     */
    @NonNull
    public final LinearLayout llDetail;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRetailJunkedanjia;
    @NonNull
    public final TextView tvRetailMendianzongshu;

    private ItemCrashBankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetail,
            @NonNull TextView tvName, @NonNull TextView tvRetailJunkedanjia,
            @NonNull TextView tvRetailMendianzongshu) {
        this.rootView = rootView;
        this.llDetail = llDetail;
        this.tvName = tvName;
        this.tvRetailJunkedanjia = tvRetailJunkedanjia;
        this.tvRetailMendianzongshu = tvRetailMendianzongshu;
    }

    /**
     * Returns the root narrowed to LinearLayout, so callers get the concrete type while the
     * ViewBinding contract holds.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCrashBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCrashBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but not attached here; addView
        // below does that only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_crash_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCrashBankBinding bind(@NonNull View rootView) {
        int id;
        // ll_detail is checked first, so if it is absent the block breaks at once with id equal to
        // R.id.ll_detail, whichever text views exist.
        missingId: {
            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_retail_junkedanjia;
            TextView tvRetailJunkedanjia = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailJunkedanjia == null) {
                break missingId;
            }

            id = R.id.tv_retail_mendianzongshu;
            TextView tvRetailMendianzongshu = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailMendianzongshu == null) {
                break missingId;
            }

            // The cast assumes the root view is a LinearLayout; any other type throws
            // ClassCastException after all four lookups succeed.
            return new ItemCrashBankBinding((LinearLayout) rootView, llDetail, tvName,
                    tvRetailJunkedanjia, tvRetailMendianzongshu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
