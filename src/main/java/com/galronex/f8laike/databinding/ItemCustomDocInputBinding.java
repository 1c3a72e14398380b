/*
 * Wraps the item_custom_doc_input layout so callers reach its edit field and title through typed
 * fields instead of id lookups. Both inflate overloads build the view tree and pass it to bind,
 * which checks each required id before constructing the binding. A binding therefore only exists
 * once every required view was found. The root LinearLayout is exposed through getRoot and also as
 * llMain, and both refer to the same object.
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

public final class ItemCustomDocInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtCustom;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvTitle;

    private ItemCustomDocInputBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCustom,
                                      @NonNull LinearLayout llMain, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edtCustom = edtCustom;
        this.llMain = llMain;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomDocInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomDocInputBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params for the root;
        // attaching is done by the addView below, so the root is added at most once.
        View root = inflater.inflate(R.layout.item_custom_doc_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomDocInputBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its id before searching, so after a break, id names the first required
        // view that was not found, e.g. edt_custom when both are absent.
        missingId: {
            id = R.id.edt_custom;
            EditText edtCustom = ViewBindings.findChildViewById(rootView, id);
            if (edtCustom == null) {
                break missingId;
            }

            // llMain is the root itself rather than a child, so a root that is not a LinearLayout
            // fails with ClassCastException here.
            LinearLayout llMain = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCustomDocInputBinding((LinearLayout) rootView, edtCustom, llMain, tvTitle);
        }
        // The numeric id is turned into its resource name so the message shows the missing entry,
        // such as id/tv_title, rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
