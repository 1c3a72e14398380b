/*
 * Binds the item_custom_doc_list layout to three typed fields: the ImageView iv_custom_yes and the
 * TextViews tv_name and tv_value. inflate produces the view tree from the layout resource and then
 * defers to bind, so both entry points enforce the same checks. bind looks up the ids in a fixed
 * order and either returns a fully populated instance or throws, so none of the public fields can
 * be null.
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

public final class ItemCustomDocListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCustomYes;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvValue;

    private ItemCustomDocListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCustomYes,
                                     @NonNull TextView tvName, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivCustomYes = ivCustomYes;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomDocListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomDocListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is inflated detached and added
        // below only on request.
        View root = inflater.inflate(R.layout.item_custom_doc_list, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this line throws NullPointerException,
            // so callers passing true must also pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomDocListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block works as a single exit for failures: any missing view breaks out with
        // id still holding that view's id. For example, if tv_name is absent, tv_value is never
        // searched.
        missingId: {
            id = R.id.iv_custom_yes;
            ImageView ivCustomYes = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomYes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root cast happens only after all three children were found, so a missing child
            // is reported before a wrong root type is.
            return new ItemCustomDocListBinding((LinearLayout) rootView, ivCustomYes, tvName, tvValue);
        }
        // getResourceName can itself throw if the id is unknown to these resources; otherwise the
        // message carries the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
