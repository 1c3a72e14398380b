/*
 * Binds the item_group_color layout to typed view references. inflate turns the layout into a view
 * tree, and bind looks up seven required children by ID in a fixed order. The resulting object
 * holds the root LinearLayout together with those children. Both inflate overloads end in bind, so
 * every instance goes through the same lookup, and a missing child makes bind throw instead of
 * returning a partly filled object.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemGroupColorBinding implements ViewBinding {
    /**
     * Held privately and handed out only through getRoot. bind casts the view it receives to
     * LinearLayout, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgMeau;

    @NonNull
    public final ImageView ivAddColorIcon;

    @NonNull
    public final LinearLayout llColorSwitch;

    @NonNull
    public final RelativeLayout rlAddColorFold;

    @NonNull
    public final RecyclerView rvAddColorList;

    @NonNull
    public final TextView tvAddColor;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found.
     */
    private ItemGroupColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMeau,
            @NonNull ImageView ivAddColorIcon, @NonNull LinearLayout llColorSwitch,
            @NonNull RelativeLayout rlAddColorFold, @NonNull RecyclerView rvAddColorList,
            @NonNull TextView tvAddColor, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgMeau = imgMeau;
        this.ivAddColorIcon = ivAddColorIcon;
        this.llColorSwitch = llColorSwitch;
        this.rlAddColorFold = rlAddColorFold;
        this.rvAddColorList = rvAddColorList;
        this.tvAddColor = tvAddColor;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams
        // until the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes are resolved against it.
        // Attaching is left to the explicit addView below, so the inflater returns the layout root
        // itself rather than the parent.
        View root = inflater.inflate(R.layout.item_group_color, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupColorBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when a lookup returns null and breaks out of
        // this block, id still names the first missing view.
        missingId: {
            id = R.id.img_meau;
            ImageView imgMeau = ViewBindings.findChildViewById(rootView, id);
            if (imgMeau == null) {
                break missingId;
            }

            id = R.id.iv_add_color_icon;
            ImageView ivAddColorIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAddColorIcon == null) {
                break missingId;
            }

            id = R.id.ll_color_switch;
            LinearLayout llColorSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llColorSwitch == null) {
                break missingId;
            }

            id = R.id.rl_add_color_fold;
            RelativeLayout rlAddColorFold = ViewBindings.findChildViewById(rootView, id);
            if (rlAddColorFold == null) {
                break missingId;
            }

            id = R.id.rv_add_color_list;
            RecyclerView rvAddColorList = ViewBindings.findChildViewById(rootView, id);
            if (rvAddColorList == null) {
                break missingId;
            }

            id = R.id.tv_add_color;
            TextView tvAddColor = ViewBindings.findChildViewById(rootView, id);
            if (tvAddColor == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new ItemGroupColorBinding((LinearLayout) rootView, imgMeau, ivAddColorIcon,
                    llColorSwitch, rlAddColorFold, rvAddColorList, tvAddColor, tvName);
        }
        // Example: if rv_add_color_list is absent, id is R.id.rv_add_color_list here, and the
        // message ends in its full resource name, '<package>:id/rv_add_color_list'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
