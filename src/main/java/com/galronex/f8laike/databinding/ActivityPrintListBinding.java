/*
 * Binds the print list layout: a search bar with an EditText and search button, a RecyclerView
 * list, an empty-state hint and a print button. The inflate overloads load
 * R.layout.activity_print_list and delegate to bind, which looks up all six children in a fixed
 * order. It then builds the instance through the private constructor, or throws naming the first
 * missing ID. Callers can toggle the list and the hint themselves, since this class only holds
 * references.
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
 * 打印列表界面的viewbinding实现
 */
public final class ActivityPrintListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView, not Button, so the layout view with this ID must be a TextView or
     * subclass; bind's cast enforces that.
     */
    @NonNull
    public final TextView btnPrint;

    @NonNull
    public final EditText etSearchSku;

    @NonNull
    public final LinearLayout llSearchBar;

    @NonNull
    public final RecyclerView rvPrintList;

    @NonNull
    public final TextView tvEmptyHint;

    @NonNull
    public final TextView tvSearchBtn;

    /**
     * Private; only bind calls it, after every lookup has succeeded, so all fields are non-null.
     */
    private ActivityPrintListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnPrint, @NonNull EditText etSearchSku,
            @NonNull LinearLayout llSearchBar, @NonNull RecyclerView rvPrintList,
            @NonNull TextView tvEmptyHint, @NonNull TextView tvSearchBtn) {
        this.rootView = rootView;
        this.btnPrint = btnPrint;
        this.etSearchSku = etSearchSku;
        this.llSearchBar = llSearchBar;
        this.rvPrintList = rvPrintList;
        this.tvEmptyHint = tvEmptyHint;
        this.tvSearchBtn = tvSearchBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null; the layout is always inflated detached
     * first and then added, so bind gets the layout root rather than parent.
     */
    @NonNull
    public static ActivityPrintListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_print_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintListBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up so that the code after the labeled block can name
        // the view that was missing.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null; for example, if both
            // et_search_sku and tv_empty_hint were missing, only et_search_sku would be reported.
            id = R.id.btn_print;
            TextView btnPrint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }
            id = R.id.et_search_sku;
            EditText etSearchSku = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearchSku == null) {
                break missingId;
            }
            id = R.id.ll_search_bar;
            LinearLayout llSearchBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSearchBar == null) {
                break missingId;
            }
            id = R.id.rv_print_list;
            RecyclerView rvPrintList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPrintList == null) {
                break missingId;
            }
            id = R.id.tv_empty_hint;
            TextView tvEmptyHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyHint == null) {
                break missingId;
            }
            id = R.id.tv_search_btn;
            TextView tvSearchBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearchBtn == null) {
                break missingId;
            }
            // Argument order must match the constructor, since several parameters are TextViews
            // and a swap would compile but bind the wrong views.
            return new ActivityPrintListBinding((LinearLayout) rootView, btnPrint, etSearchSku,
                    llSearchBar, rvPrintList, tvEmptyHint, tvSearchBtn);
        }
        // Only reached after a break; the resource name gives a readable identifier for the
        // NullPointerException instead of the integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
