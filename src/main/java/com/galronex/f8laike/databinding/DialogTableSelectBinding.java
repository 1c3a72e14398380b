/*
 * Binds the dialog_table_select layout. The LinearLayout root contains a close ImageView, a header
 * LinearLayout, a RecyclerView and three TextViews. The inflate overloads route into bind, which
 * resolves the six children in declaration order. bind stops at the first missing child and
 * otherwise passes all of them to the private constructor. The fields are final and all checked
 * for null, so code that uses this binding can dereference any field without a check.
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

import com.galronex.f8laike.R;

/**
 * 表格选择对话框
 */
public final class DialogTableSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    /**
     * Found by ID among the root's descendants. It is a separate view from the root LinearLayout.
     */
    @NonNull
    public final LinearLayout llTableHeader;
    /**
     * Only the view is bound. The caller must supply the adapter and layout manager.
     */
    @NonNull
    public final RecyclerView rvTable;
    @NonNull
    public final TextView tvTableCancel;
    @NonNull
    public final TextView tvTableConfirm;
    @NonNull
    public final TextView tvTableTitle;

    /**
     * Private so that bind is the only way to build an instance, after every child has been
     * checked for null.
     */
    private DialogTableSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llTableHeader, @NonNull RecyclerView rvTable, @NonNull TextView tvTableCancel,
            @NonNull TextView tvTableConfirm, @NonNull TextView tvTableTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llTableHeader = llTableHeader;
        this.rvTable = rvTable;
        this.tvTableCancel = tvTableCancel;
        this.tvTableConfirm = tvTableConfirm;
        this.tvTableTitle = tvTableTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the root has no parent-derived LayoutParams.
     */
    @NonNull
    public static DialogTableSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTableSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always done by hand below. This way bind always receives the layout root
        // and never the parent.
        View root = inflater.inflate(R.layout.dialog_table_select, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTableSelectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run iv_close, ll_table_header, rv_table, tv_table_cancel, tv_table_confirm,
        // tv_table_title. id keeps whichever ID is being tried, so a break carries the first
        // missing one to the throw below.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_table_header;
            LinearLayout llTableHeader = ViewBindings.findChildViewById(rootView, id);
            if (llTableHeader == null) {
                break missingId;
            }

            id = R.id.rv_table;
            RecyclerView rvTable = ViewBindings.findChildViewById(rootView, id);
            if (rvTable == null) {
                break missingId;
            }

            id = R.id.tv_table_cancel;
            TextView tvTableCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvTableCancel == null) {
                break missingId;
            }

            id = R.id.tv_table_confirm;
            TextView tvTableConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvTableConfirm == null) {
                break missingId;
            }

            id = R.id.tv_table_title;
            TextView tvTableTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTableTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all six lookups succeed. It throws
            // ClassCastException for any other root type.
            return new DialogTableSelectBinding((LinearLayout) rootView, ivClose, llTableHeader, rvTable,
                    tvTableCancel, tvTableConfirm, tvTableTitle);
        }
        // For example, a layout lacking rv_table and tv_table_title reports only rv_table, because
        // that lookup comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
