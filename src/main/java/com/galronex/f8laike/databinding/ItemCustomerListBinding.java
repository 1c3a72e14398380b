/*
 * Binds the item_customer_list layout to five typed TextViews: tv_customer_name, tv_info,
 * tv_selected, tv_type and tv_user_type. Both inflate overloads inflate item_customer_list and
 * pass the root to bind. bind searches for each id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding therefore always
 * has all five fields set, and the root LinearLayout is available through getRoot.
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

public final class ItemCustomerListBinding implements ViewBinding {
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

    private ItemCustomerListBinding(@NonNull LinearLayout rootView,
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
    public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached; attaching happens only through the explicit
        // addView below.
        View root = inflater.inflate(R.layout.item_customer_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If a lookup returns null, the break skips the remaining lookups and the constructor, and
        // id keeps the id that failed.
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

            // tv_selected is required like the other fields; if it is missing, the exception names
            // it even when tv_type or tv_user_type are also absent.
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

            id = R.id.tv_user_type;
            TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
            if (tvUserType == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of another type throws
            // ClassCastException even though all five children were found.
            return new ItemCustomerListBinding((LinearLayout) rootView, tvCustomerName, tvInfo, tvSelected,
                    tvType, tvUserType);
        }
        // The numeric id becomes a readable resource name for the message; an id unknown to the
        // resources would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
