/*
 * Binds the four child views of the member guide code layout to final fields of one object. Both
 * inflate methods end in bind, which finds each view by id beneath the root, throws
 * NullPointerException naming the first id it cannot find, and otherwise builds the instance with
 * the root cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityMemberGuideCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGuideCode;

    /**
     * Declared as a plain View, so any widget class the layout uses for layout_empty is accepted;
     * callers that need more than View methods must cast.
     */
    @NonNull
    public final View layoutEmpty;

    @NonNull
    public final LinearLayout llCodeLayout;

    @NonNull
    public final TextView tvCodeSave;

    private ActivityMemberGuideCodeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGuideCode, @NonNull View layoutEmpty,
            @NonNull LinearLayout llCodeLayout, @NonNull TextView tvCodeSave) {
        this.rootView = rootView;
        this.ivGuideCode = ivGuideCode;
        this.layoutEmpty = layoutEmpty;
        this.llCodeLayout = llCodeLayout;
        this.tvCodeSave = tvCodeSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberGuideCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberGuideCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the root gets layout params, but never attaches through the
        // inflater, so the returned view is the new root; a true attachToParent then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_member_guide_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberGuideCodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On a null lookup, the break leaves id naming the absent view; for example, a layout
        // without tv_code_save passes the first three checks and reports tv_code_save.
        missingId: {
            id = R.id.iv_guide_code;
            ImageView ivGuideCode = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideCode == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.ll_code_layout;
            LinearLayout llCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (llCodeLayout == null) {
                break missingId;
            }

            id = R.id.tv_code_save;
            TextView tvCodeSave = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeSave == null) {
                break missingId;
            }

            // Runs only after all four views were found; rootView must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ActivityMemberGuideCodeBinding((LinearLayout) rootView, ivGuideCode,
                    layoutEmpty, llCodeLayout, tvCodeSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
