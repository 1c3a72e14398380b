/*
 * Binds the item_customer_list2 layout to five typed TextViews: tv_customer_name, tv_info,
 * tv_selected, tv_type and tv_user_type. It declares the same ids, field order and checks as
 * ItemCustomerListBinding and differs only in the layout resource it inflates. Callers get an
 * instance through inflate, which inflates and then calls bind, or through bind on an existing
 * root. Either way, bind checks all five ids before constructing, so every public field is
 * non-null.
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

public final class ItemCustomerList2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvUserType;

    private ItemCustomerList2Binding(@NonNull LinearLayout rootView,
                                     @NonNull TextView tvCustomerName, @NonNull TextView tvInfo, @NonNull TextView tvSelected,
                                     @NonNull TextView tvType, @NonNull TextView tvUserType) {
        this.rootView = rootView;
        this.tvCustomerName = tvCustomerName;
        this.tvInfo = tvInfo;
        this.tvSelected = tvSelected;
        this.tvType = tvType;
        this.tvUserType = tvUserType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerList2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root take layout params from
        // the parent while the attach decision stays with the code below.
        View root = inflater.inflate(R.layout.item_customer_list2, parent, false);
        if (attachToParent) {
            // parent is annotated nullable, yet it is dereferenced here when attachToParent is
            // true, so that combination needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerList2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups follow the field order; id is rewritten before each lookup, so after a break it
        // identifies the earliest missing view. For example, if tv_info and tv_type are both
        // absent, only tv_info is reported.
        missingId: {
            id = R.id.tv_customer_name;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_selected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // tv_user_type is searched only when the four earlier ids were all found.
            id = R.id.tv_user_type;
            TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
            if (tvUserType == null) {
                break missingId;
            }

            // The root cast happens only after all five lookups succeed, so a non-LinearLayout
            // root throws ClassCastException rather than the missing-view exception.
            return new ItemCustomerList2Binding((LinearLayout) rootView, tvCustomerName, tvInfo,
                    tvSelected, tvType, tvUserType);
        }
        // Only a break reaches this line, because the block above otherwise returns; the resource
        // name of the failed id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
