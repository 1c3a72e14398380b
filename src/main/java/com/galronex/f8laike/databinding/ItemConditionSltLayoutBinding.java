/*
 * Binds the item_condition_slt_layout layout, a LinearLayout root holding an EditText, a nested
 * LinearLayout and two TextViews. Callers either inflate it, which always ends in bind, or call
 * bind on a view they already inflated. Either way every public field is non-null once an instance
 * exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemConditionSltLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etConditionInput;
    @NonNull
    public final LinearLayout llConditionSlt;
    @NonNull
    public final TextView tvConditionTitle;
    @NonNull
    public final TextView tvConditionValue;

    private ItemConditionSltLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etConditionInput, @NonNull LinearLayout llConditionSlt,
            @NonNull TextView tvConditionTitle, @NonNull TextView tvConditionValue) {
        this.rootView = rootView;
        this.etConditionInput = etConditionInput;
        this.llConditionSlt = llConditionSlt;
        this.tvConditionTitle = tvConditionTitle;
        this.tvConditionValue = tvConditionValue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConditionSltLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConditionSltLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false resolves the root's layout params without adding
        // it; the add happens only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_condition_slt_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConditionSltLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById is generic, so each result is cast to the variable's type on
            // assignment; a view with this id that is not an EditText throws ClassCastException
            // instead of breaking out.
            id = R.id.et_condition_input;
            EditText etConditionInput = ViewBindings.findChildViewById(rootView, id);
            if (etConditionInput == null) {
                break missingId;
            }

            // ll_condition_slt is a child found by id, unlike the root, so it is a separate
            // LinearLayout from rootView.
            id = R.id.ll_condition_slt;
            LinearLayout llConditionSlt = ViewBindings.findChildViewById(rootView, id);
            if (llConditionSlt == null) {
                break missingId;
            }

            id = R.id.tv_condition_title;
            TextView tvConditionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionTitle == null) {
                break missingId;
            }

            id = R.id.tv_condition_value;
            TextView tvConditionValue = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionValue == null) {
                break missingId;
            }

            return new ItemConditionSltLayoutBinding((LinearLayout) rootView, etConditionInput,
                    llConditionSlt, tvConditionTitle, tvConditionValue);
        }
        // id holds whichever of the four lookups came back null first; the views after it are not
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
