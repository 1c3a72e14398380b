/*
 * Binds the three child views of the item_add_price_form_object layout to final fields. inflate
 * creates the layout and passes its root to bind. bind looks up img_delete_ob, tv_form_code and
 * tv_form_name in that order and builds the binding only when all three exist; otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class ItemAddPriceFormObjectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgDeleteOb;

    @NonNull
    public final TextView tvFormCode;

    @NonNull
    public final TextView tvFormName;

    private ItemAddPriceFormObjectBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView imgDeleteOb,
                                          @NonNull TextView tvFormCode,
                                          @NonNull TextView tvFormName) {
        this.rootView = rootView;
        this.imgDeleteOb = imgDeleteOb;
        this.tvFormCode = tvFormCode;
        this.tvFormName = tvFormName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddPriceFormObjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddPriceFormObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call so that bind always gets the layout root. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_add_price_form_object, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddPriceFormObjectBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Example: if tv_form_code is absent, the first lookup succeeds and the second returns
            // null. id stays R.id.tv_form_code for the message below, and tv_form_name is never
            // checked.
            id = R.id.img_delete_ob;
            ImageView imgDeleteOb = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteOb != null) {
                id = R.id.tv_form_code;
                TextView tvFormCode = ViewBindings.findChildViewById(rootView, id);
                if (tvFormCode != null) {
                    id = R.id.tv_form_name;
                    TextView tvFormName = ViewBindings.findChildViewById(rootView, id);
                    if (tvFormName != null) {
                        // The cast requires the layout root to be a LinearLayout, otherwise a
                        // ClassCastException is thrown instead of the missing-id error.
                        return new ItemAddPriceFormObjectBinding((LinearLayout) rootView, imgDeleteOb, tvFormCode, tvFormName);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, for example with
        // "com.galronex.f8laike:id/tv_form_code".
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
