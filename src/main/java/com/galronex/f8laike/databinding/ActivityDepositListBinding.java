/*
 * Provides typed references to the six views of the deposit list layout: a search input, two
 * search icons, a search container, a RecyclerView and a SmartRefreshLayout. Inflation through
 * either inflate method ends in bind, and bind can also wrap a view inflated elsewhere. bind looks
 * up the ids one after another and builds the object only if every view exists; otherwise it
 * throws with the first absent id's name.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDepositListBinding implements ViewBinding {
    /**
     * This is the root that bind receives, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView ivSearchBtn;

    @NonNull
    public final ImageView ivSearchCancel;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rcvDaogou;

    /**
     * Bound as SmartRefreshLayout, so the view at refreshLayout must be that class or a subclass.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The constructor is private and runs only after bind has confirmed that all six views exist,
     * which keeps every field non-null.
     */
    private ActivityDepositListBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
                                       @NonNull ImageView ivSearchBtn, @NonNull ImageView ivSearchCancel,
                                       @NonNull LinearLayout llSearch, @NonNull RecyclerView rcvDaogou,
                                       @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.ivSearchBtn = ivSearchBtn;
        this.ivSearchCancel = ivSearchCancel;
        this.llSearch = llSearch;
        this.rcvDaogou = rcvDaogou;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDepositListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the result is unattached, and its root layout_* attributes are not
        // applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDepositListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. The parent only shapes the layout params, and attaching is
        // done by the check below.
        View root = inflater.inflate(R.layout.activity_deposit_list, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDepositListBinding bind(@NonNull View rootView) {
        // id outlives the labeled block so that the code after it can name the id whose lookup
        // failed.
        int id;
        // Each step stores id, searches, and breaks on null. Example: if edt_search is present but
        // iv_search_btn is missing, the break leaves id as R.id.iv_search_btn, and that is the
        // name thrown.
        missingId: {
            id = R.id.edt_search;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_btn;
            ImageView ivSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchBtn == null) {
                break missingId;
            }

            id = R.id.iv_search_cancel;
            ImageView ivSearchCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchCancel == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rcv_daogou;
            RecyclerView rcvDaogou = ViewBindings.findChildViewById(rootView, id);
            if (rcvDaogou == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // This looks up the id refreshLayout. Elsewhere in these bindings the refresh id is
            // written refresh_layout, so each layout's own id spelling applies.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast means bind only accepts a root that is a LinearLayout.
            return new ActivityDepositListBinding((LinearLayout) rootView, edtSearch, ivSearchBtn, ivSearchCancel,
                    llSearch, rcvDaogou, refreshLayout);
        }
        // getResourceName turns the integer id into its full name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
