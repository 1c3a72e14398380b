/*
 * Gives typed, non-null access to the twelve views of the edit cooperation layout: a search input
 * and container, two radio buttons and their group, a RecyclerView inside a SmartRefreshLayout,
 * five text views and one ImageView. The one-argument inflate calls the three-argument inflate,
 * which calls bind. bind can also wrap a view inflated elsewhere. It resolves each id in a fixed
 * order and either builds the object with all twelve views or throws naming the first id it could
 * not find. The object holds only these final references.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEditCooperationBinding implements ViewBinding {
    /**
     * getRoot returns this view, which is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final LinearLayout llSearch;

    /**
     * radioOne and radioTwo are looked up from the root by their own ids, not through radiogroup.
     * This class does not check that they are children of the group.
     */
    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final RadioGroup radiogroup;

    @NonNull
    public final RecyclerView rcvResult;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvDrawCancel;

    @NonNull
    public final TextView tvDrawEnsure;

    @NonNull
    public final TextView tvLine;

    /**
     * The field tvSearch is declared as an ImageView, and bind casts the view at tv_search to
     * ImageView. A TextView at that id would throw ClassCastException.
     */
    @NonNull
    public final ImageView tvSearch;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, after all twelve lookups have
     * returned non-null.
     */
    private ActivityEditCooperationBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
                                           @NonNull LinearLayout llSearch, @NonNull RadioButton radioOne,
                                           @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup,
                                           @NonNull RecyclerView rcvResult, @NonNull SmartRefreshLayout refreshLayout,
                                           @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure,
                                           @NonNull TextView tvLine, @NonNull ImageView tvSearch,
                                           @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.llSearch = llSearch;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radiogroup = radiogroup;
        this.rcvResult = rcvResult;
        this.refreshLayout = refreshLayout;
        this.tvDrawCancel = tvDrawCancel;
        this.tvDrawEnsure = tvDrawEnsure;
        this.tvLine = tvLine;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditCooperationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and root layout attributes are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditCooperationBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. When attachToParent is true, the addView call below
        // attaches the root before bind runs.
        View root = inflater.inflate(R.layout.activity_edit_cooperation, parent, false);
        // Requesting an attach with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditCooperationBinding bind(@NonNull View rootView) {
        // id stays in scope after the labeled block, so the failure path can read the id of the
        // failed lookup.
        int id;
        // Lookups run in field order and stop at the first null. Example: if the first six views
        // exist but refresh_layout does not, id is R.id.refresh_layout when the block exits, and
        // that id is reported.
        missingId: {
            id = R.id.edt_search;
            // The search covers the root's descendants, not the root. The found view is cast to
            // the local's declared type.
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.radio_one;
            RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.radio_two;
            RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

            id = R.id.radiogroup;
            RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
            if (radiogroup == null) {
                break missingId;
            }

            id = R.id.rcv_result;
            RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
            if (rcvResult == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // This searches for refresh_layout. The deposit list binding uses refreshLayout, so
            // each layout's own spelling of the id must match.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_draw_cancel;
            TextView tvDrawCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDrawCancel == null) {
                break missingId;
            }

            id = R.id.tv_draw_ensure;
            TextView tvDrawEnsure = ViewBindings.findChildViewById(rootView, id);
            if (tvDrawEnsure == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_search;
            ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The constructor call needs rootView to be a LinearLayout, or the cast throws.
            return new ActivityEditCooperationBinding((LinearLayout) rootView, edtSearch, llSearch, radioOne,
                    radioTwo, radiogroup, rcvResult, refreshLayout, tvDrawCancel, tvDrawEnsure, tvLine, tvSearch,
                    tvTitle);
        }
        // The integer id becomes its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no partially bound object ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
